/*
 * Runs the FFmpeg command lines carried by a ProcessModel in the "process_model" extra and shows
 * the run against its total duration. If Ads.commandAd holds an interstitial when the screen
 * opens, that ad is shown first and the commands wait for it. Otherwise runCommands starts
 * straight from onCreate, so only one of the two paths starts the run. The completion and progress
 * callbacks are given this activity and its public text views. scannerClient moves on to a preview
 * screen once a path has been scanned, and onDestroy cancels FFmpeg when the screen goes away.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.RunCommandsCallback;
import app.listeners.PerformBackClickListener;
import app.listeners.PerformWarningCallback;
import app.listeners.PerformCancelTaskCallback;
import app.listeners.PerformCommandCallback;
import app.listeners.PerformProgressListener;
import app.ads.Ads;
import app.ads.CommandAdContinueCallback;
import app.ads.ProgressAdLoadListener;
import app.media.SongRepository;
import app.ui.dialogs.ConfirmDialog;
import app.process.ProcessModel;
import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class PerformCommand extends AppCompatActivity {

    /**
     * These views start at 00:00:00.00 and 0% and are public, so the listeners given this activity
     * can reach them.
     */
    public TextView progressTextView;
    public TextView percentageTextView;
    public ProcessModel processModel;
    public AdView adView;
    public static final int defaultValue = 0;
    /**
     * After a scan completes, the song at that path is looked up. The matching preview screen
     * opens with that song and processModel.saveAsType, and this screen finishes. Only a user who
     * is not premium and can be shown ads goes to SongPreviewActivity; every other case goes to
     * SongPreviewProActivity.
     */
    public MediaScannerConnection.MediaScannerConnectionClient scannerClient = new MediaScannerConnection.MediaScannerConnectionClient() {
        public void onScanCompleted(String path, Uri uri) {
            SongModel song = SongRepository.getSongByPath(path, PerformCommand.this);
            if (!Mp3EditorApplication.isPremiumUser(PerformCommand.this)) {
                if (AppUtils.canShowAds(PerformCommand.this)) {
                    Intent intent = new Intent(PerformCommand.this, SongPreviewActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    intent.putExtra("saveastype", PerformCommand.this.processModel.saveAsType);
                    PerformCommand.this.startActivity(intent);
                    PerformCommand.this.finish();
                } else {
                    Intent intent = new Intent(PerformCommand.this, SongPreviewProActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    intent.putExtra("saveastype", PerformCommand.this.processModel.saveAsType);
                    PerformCommand.this.startActivity(intent);
                    PerformCommand.this.finish();
                }
            } else {
                Intent intent = new Intent(PerformCommand.this, SongPreviewProActivity.class);
                intent.putExtra("songmodel", (Serializable) song);
                intent.putExtra("saveastype", PerformCommand.this.processModel.saveAsType);
                PerformCommand.this.startActivity(intent);
                PerformCommand.this.finish();
            }
        }

        public void onMediaScannerConnected() {
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        // The display stays on during long encodes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extra is required, since a missing model makes the duration read below throw.
        this.processModel = (ProcessModel) getIntent().getSerializableExtra("process_model");
        InterstitialAd interstitialAd = Ads.commandAd;
        // Decided once, from whatever ad is held when the screen opens.
        boolean showInterstitial = interstitialAd != null;
        if (showInterstitial) {
            // The commands are started by the dismiss listener once the ad is closed
            RunCommandsCallback dismissListener = new RunCommandsCallback(this);
            interstitialAd.setFullScreenContentCallback(new CommandAdContinueCallback(dismissListener));
            Ads.commandAd.show(this);
        }
        setContentView(R.layout.activity_perform_command);
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
        ImageView backButton = (ImageView) findViewById(R.id.ToolbarBackImageView);
        this.progressTextView = (TextView) findViewById(R.id.ProgressTextView);
        this.percentageTextView = (TextView) findViewById(R.id.PercentageTextView);
        TextView totalTextView = (TextView) findViewById(R.id.TotalTextView);
        if (AppUtils.canShowAds(this)) {
            this.adView = Ads.createBanner(this);
            if (this.adView != null) {
                findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                bannerLayout.addView(this.adView);
            }
            // A new interstitial is loaded here only for non-premium users, and
            // ProgressAdLoadListener receives the result.
            if (!Mp3EditorApplication.isPremiumUser(this)) {
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new ProgressAdLoadListener());
            }
        }
        this.progressTextView.setText("00:00:00.00");
        this.percentageTextView.setText("0%");
        long duration = this.processModel.duration;
        String totalTime = null;
        try {
            // SimpleDateFormat treats the number as a time of day in the default zone, and
            // subtracting the zone's raw offset makes it count from midnight. For example, a
            // duration of 95000 ms gives 00:01:35.00. SS prints milliseconds with at least two
            // digits, so 250 ms shows as 250.
            totalTime = new SimpleDateFormat("HH:mm:ss.SS", Locale.ENGLISH).format(duration - TimeZone.getDefault().getRawOffset());
        } catch (Exception ignored) {
        }
        // If formatting failed, totalTime is still null and the view shows no text.
        totalTextView.setText(totalTime);
        backButton.setOnClickListener(new PerformBackClickListener(this));
        if (!showInterstitial) {
            runCommands();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // Cancels with id 0, which is not tied to a single session, so FFmpeg work still running
        // is stopped when the screen goes away.
        FFmpegKitConfig.nativeFFmpegCancel(0L);
    }

    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Being static, it can be shown over any activity. With no cancel button and
     * setCancelable(false), the OK button, handled by PerformWarningCallback, is the only way out.
     */
    public static void showWarningDialog(Activity activity, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.callback = new PerformWarningCallback(confirmDialog, activity);
        confirmDialog.title = activity.getResources().getString(R.string.warning_label);
        confirmDialog.message = message;
        confirmDialog.showCancelButton = false;
        confirmDialog.cancelText = activity.getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.confirmText = activity.getResources().getString(R.string.alert_ok_button);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Does not call super, so back never closes the screen by itself. It opens a yes/no dialog,
     * and PerformCancelTaskCallback acts on the answer.
     */
    public void onBackPressed() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.callback = new PerformCancelTaskCallback(this);
        confirmDialog.title = getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.message = getResources().getString(R.string.cancel_task_message);
        confirmDialog.cancelText = getResources().getString(R.string.no_text);
        confirmDialog.confirmText = getResources().getString(R.string.yes_text);
        confirmDialog.show();
    }

    public final void runCommands() {
        CmdModel cmdModel = this.processModel.cmdModel;
        // A missing or empty command list shows the warning and starts nothing.
        if (cmdModel == null) {
            showWarningDialog(this, getResources().getString(R.string.wrong_warning));
            return;
        }
        if (cmdModel.getLines().size() == 0) {
            showWarningDialog(this, getResources().getString(R.string.wrong_warning));
            return;
        }
        ArrayList<String> commands = cmdModel.getLines();
        // Each entry of getLines is passed as one FFmpeg argument, so paths with spaces need no
        // quoting. The call returns at once and the run goes on off the main thread.
        FFmpegKit.executeWithArgumentsAsync(commands.toArray(new String[commands.size()]), new PerformCommandCallback(this), new PerformProgressListener(this), null);
    }
}
