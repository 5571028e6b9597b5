/*
 * Sets up the home screen. It shows a vertical list of tool tiles, each built from a drawable, a
 * label and an int action code, and hands them to HomeAdapter together with a DashboardHolder. It
 * also attaches click handlers for settings, share, rate, ad and premium. A rate dialog is built
 * once and shown on back. The billing client is built and connected last in onCreate. The premium
 * button launches a purchase using skuDetails, which this class never assigns.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.listeners.AppRateListener;
import app.listeners.BillingResponseHandler;
import app.listeners.DashboardAdClickListener;
import app.listeners.DashboardHolder;
import app.listeners.PremiumPurchaseListener;
import app.listeners.PurchaseUpdateListener;
import app.listeners.RateConfirmListener;
import app.listeners.SettingsClickListener;
import app.listeners.ShareAppClickListener;
import app.storage.SettingsStore;
import app.ui.dashboard.ToolItem;
import app.ui.library.HomeAdapter;

import java.util.ArrayList;

/**
 * Home screen: the tool tiles, settings, share, rate and the premium purchase.
 */
public class DashboardActivity extends AppCompatActivity {

    public BillingClient billingClient;
    public SkuDetails skuDetails;
    public Dialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it prepares applies to the layout inflated
        // below.
        Mp3EditorApplication.prepareActivity(this);
        // Called only for its side effect; the returned instance is not kept.
        SettingsStore.getInstance(this);
        setContentView(R.layout.activity_dashboard);

        ArrayList<ToolItem> items = new ArrayList<>();
        // Tiles appear in the order they are added. The action codes are not sequential, and each
        // one is what HomeAdapter receives, so changing a number changes which screen that tile
        // opens.
        items.add(tool(R.drawable.ic_tool_cut, R.string.cut_text, 111));
        items.add(tool(R.drawable.ic_tool_merge, R.string.merge_text, 222));
        items.add(tool(R.drawable.ic_tool_bitrate, R.string.bitrate_text, 999));
        items.add(tool(R.drawable.ic_tool_volume, R.string.volume_text, 1010));
        items.add(tool(R.drawable.ic_tool_video, R.string.video_audio, 1111));
        items.add(tool(R.drawable.ic_tool_mix, R.string.mix_text, 1212));
        items.add(tool(R.drawable.ic_tool_collection, R.string.collection_text, 1313));
        items.add(tool(R.drawable.ic_tool_speed, R.string.speed_text, 4444));
        items.add(tool(R.drawable.ic_tool_mute, R.string.mute_text, 5554));
        items.add(tool(R.drawable.ic_tool_convert, R.string.convert_text, 6666));
        items.add(tool(R.drawable.ic_tool_split, R.string.split_text, 7777));
        items.add(tool(R.drawable.ic_tool_reverse, R.string.reverse_text, 8888));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ToolRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HomeAdapter(this, items, new DashboardHolder(this)));

        findViewById(R.id.SettingImageView).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.ShareAppTextView).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.RateAppTextView).setOnClickListener(new AppRateListener(this));
        findViewById(R.id.AdTextView).setOnClickListener(new DashboardAdClickListener(this));
        findViewById(R.id.PremiumTextView).setOnClickListener(new PremiumClickListener());

        // Built once here and reused on every back press.
        rateDialog = new Dialog(this, R.style.Mp3EditorDialog);
        rateDialog.setContentView(R.layout.dialog_rate);
        rateDialog.findViewById(R.id.RateNowTextView).setOnClickListener(new RateConfirmListener(this, rateDialog));
        // Exit finishes this activity rather than only dismissing the dialog.
        rateDialog.findViewById(R.id.ExitTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Purchase updates go to PurchaseUpdateListener. startConnection is asynchronous, and its
        // setup result arrives later in BillingResponseHandler.
        billingClient = BillingClient.newBuilder(this).setListener(new PurchaseUpdateListener(this)).enablePendingPurchases().build();
        billingClient.startConnection(new BillingResponseHandler(this));
    }

    private ToolItem tool(int icon, int title, int action) {
        // Resources are resolved each time a tile is built, so the labels follow the locale in
        // effect during onCreate.
        return new ToolItem(getResources().getDrawable(icon), getResources().getString(title), action);
    }

    /** Back asks for a rating first; its exit button closes the app. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never leaves the screen. Leaving goes
        // through the dialog's exit button or whatever RateConfirmListener does.
        rateDialog.show();
    }

    /** Only a purchased premium product unlocks premium, through PremiumPurchaseListener. */
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PURCHASED) {
            // Purchases in a pending or any other state are skipped here without acknowledgment.
            billingClient.acknowledge(purchase.getPurchaseToken(), new PremiumPurchaseListener(this));
        }
    }

    /** Starts the purchase of the premium product whose details the billing client loaded. */
    public final class PremiumClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Uses whatever skuDetails holds at tap time, so it has to be filled by another class
            // before the tap.
            billingClient.launchBillingFlow(DashboardActivity.this, skuDetails);
        }
    }
}
