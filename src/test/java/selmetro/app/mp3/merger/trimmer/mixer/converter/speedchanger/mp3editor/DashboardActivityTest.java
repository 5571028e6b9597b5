/*
 * Robolectric tests of DashboardActivity: each tool tile is clicked and the started activity and
 * its "ACTION" extra are checked, along with the store link behind share and rate and the rule
 * that only a recorded purchase makes the user premium. Purchases come from
 * BillingClientImpl.owned, a static list the test fills and then empties.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so every test has its own freshly
     * set-up dashboard.
     */
    private final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

    @Test
    public void eachTileOpensItsTool() {
        // Twelve pairs of target screen and expected ACTION value, in tile order; 0 is also the
        // default given to getIntExtra, so it stands for an extra that is missing or zero.
        Object[][] expected = {{SongSelector.class, 111}, {MergeMp3.class, 0}, {SongSelector.class, 999},
                {SongSelector.class, 1010}, {ChooseVideoActivity.class, 0}, {Mp3Mixer.class, 0},
                {MyCollectionActivity.class, 0}, {SongSelector.class, 4444}, {SongSelector.class, 5554},
                {SongSelector.class, 6666}, {SongSelector.class, 7777}, {SongSelector.class, 8888}};
        ViewGroup tiles = (ViewGroup) dashboard.findViewById(R.id.ToolRecyclerView);
        // The tiles are the recycler's laid-out children, so the count check also requires all
        // twelve to be laid out.
        assertEquals(expected.length, tiles.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            tiles.getChildAt(i).performClick();
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), started.getComponent().getClassName());
            assertEquals(expected[i][1], started.getIntExtra("ACTION", 0));
        }
    }

    @Test
    public void shareAndRateOpenTheStoreLink() {
        String link = "https://play.google.com/store/apps/details?id=" + dashboard.getPackageName();
        dashboard.findViewById(R.id.ShareAppTextView).performClick();
        // Share goes through a chooser; the text of the wrapped send intent must end with the
        // store link.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        dashboard.findViewById(R.id.RateAppTextView).performClick();
        assertEquals(link, shadowOf(dashboard).getNextStartedActivity().getDataString());
        // Back brings up rateDialog rather than leaving; its Rate now button opens the same link
        // and closes the dialog.
        dashboard.onBackPressed();
        dashboard.rateDialog.findViewById(R.id.RateNowTextView).performClick();
        assertEquals(link, shadowOf(dashboard).getNextStartedActivity().getDataString());
        assertFalse(dashboard.rateDialog.isShowing());
    }

    @Test
    public void premiumIsGrantedOnlyByARealPurchase() throws Exception {
        // Lets the startup work queued on the main thread finish before premium is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.PremiumTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing bought, pressing premium grants nothing, and the "IsPreminumVersion" key is
        // not even written.
        assertFalse(Mp3EditorApplication.isPremiumUser(dashboard));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(dashboard).contains("IsPreminumVersion"));
        // Records an owned purchase with purchaseState 0; a second dashboard finds it while
        // starting up. The check reads through the first dashboard, so the grant applies to the
        // whole app, and the finally block empties the static list so later tests do not see it.
        BillingClientImpl.owned.add(new Purchase("{\"productId\":\"best_mp3_editor_\",\"purchaseToken\":\"t1\",\"purchaseState\":0}"));
        try {
            Robolectric.buildActivity(DashboardActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            BillingClientImpl.owned.clear();
        }
        assertTrue(Mp3EditorApplication.isPremiumUser(dashboard));
    }
}
