/*
 * Plays one song taken from the intent's "songmodel" extra and lets the user choose a single split
 * point. The split point is held as the range bar's right value and starts at half the duration.
 * Step buttons, a time counter, a split text and a back button are wired to listener objects that
 * receive this activity. onCreate binds the views, may add a banner, loads the cover art through
 * Glide, wires the listeners and then calls startPlayback. The MediaPlayer field is shared state:
 * startPlayback creates it, seekTo and the focus listener use it only when it is non-null,
 * pausePlayback expects it to exist, and the back press or onDestroy releases it. Two
 * media-scanner clients are held as fields; one forwards scan completion to ScanCompleteTask on
 * the main thread.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.dialogs.BusyDialog;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.listeners.SplitDownListener;
import app.listeners.AudioSplitPlayClickListener;
import app.listeners.BackOnDismissListener;
import app.listeners.BitmapImageTarget;
import app.listeners.AudioSplitRangeListener;
import app.listeners.ScanCompleteTask;
import app.listeners.AudioSplitHomeCallback;
import app.listeners.SplitBackListener;
import app.listeners.SplitClickListener;
import app.listeners.SplitCounterClickListener;
import app.listeners.SplitProgressListener;
import app.listeners.SplitUpListener;
import app.listeners.StartOnPreparedListener;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

/**
 * Fields are public, which lets the listener objects handed this activity in onCreate reach the
 * views, the song, the dialog and the player directly.
 */
public class AudioSplitActivity extends AppCompatActivity {
    public static final int START_OFFSET = 0;
    public AudioManager audioManager;
    public ImageView albumArt;
    public ImageView toolbarBackButton;
    public ImageView playPauseButton;
    public ImageView splitDownButton;
    public ImageView splitUpButton;
    public BMPEProgressBar rangeBar;
    public SeekBar progressSeekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView splitDurationText;
    public TextView songNameText;
    public TextView songSubTitleText;
    public TextView durationGapText;
    public TextView splitButtonText;
    public AdView adView;
    public LinearLayout bannerContainer;
    public SongModel song;
    public BusyDialog dialogHolder;
    /**
     * Null before startPlayback, after a failed prepare and after release; pausePlayback is the
     * one method here that uses it without a null check.
     */
    public MediaPlayer mediaPlayer;
    public boolean isPaused;
    public boolean hasStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_audio_split);
        // Depends on a parcelable SongModel stored under the "songmodel" key; without it the
        // branch is skipped and the warning dialog below is shown instead.
        song = getIntent().getParcelableExtra("songmodel");
        if (song != null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            rangeBar = (BMPEProgressBar) findViewById(R.id.SplitPointProgressSeekbar);
            albumArt = (ImageView) findViewById(R.id.AudioAlbumArt);
            progressSeekBar = (SeekBar) findViewById(R.id.MusicProgressSeekbar);
            currentTimeText = (TextView) findViewById(R.id.currentplaytime);
            totalTimeText = (TextView) findViewById(R.id.totaltime);
            toolbarBackButton = (ImageView) findViewById(R.id.ToolbarBackImageView);
            songNameText = (TextView) findViewById(R.id.SongNameTextView);
            songSubTitleText = (TextView) findViewById(R.id.SongSubTitleTextView);
            playPauseButton = (ImageView) findViewById(R.id.playpausefloating);
            splitDurationText = (TextView) findViewById(R.id.SplitPointDurationTextview);
            splitButtonText = (TextView) findViewById(R.id.SplitAudioTextView);
            durationGapText = (TextView) findViewById(R.id.DurationGapTextView);
            splitDownButton = (ImageView) findViewById(R.id.SplitPointDownImageView);
            splitUpButton = (ImageView) findViewById(R.id.SplitPointUpImageView);
            bannerContainer = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
            // Banner ad is only added when ads may be shown
            if (AppUtils.canShowAds(this)) {
                adView = Ads.createBanner(AudioSplitActivity.this);
                // createBanner may return null, in which case the ad area is not made visible and
                // nothing is added to the container.
                if (adView != null) {
                    findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                    bannerContainer.addView(adView);
                }
            }
            // Range is in milliseconds over the whole song; an int limits songs to about 24.8
            // days.
            rangeBar.setRange(0, song.duration);
            rangeBar.setNotifyWhileDragging(true);
            // The split point is the right thumb and starts at song.duration / 2 with integer
            // division; for example, a song of 181001 ms starts with its split at 90500 ms.
            rangeBar.setSelectedRightValue(song.duration / 2);
            songNameText.setText(song.getTitle());
            songSubTitleText.setText(song.getSubTitle());
            durationGapText.setText(AppUtils.getAdjustmentDurationLabel(AudioSplitActivity.this));
            // Dividing by 2L widens to long first, which gives the same value as the right thumb,
            // for example 90500 for 181001.
            splitDurationText.setText(AppUtils.formatDuration(song.duration / 2L));
            totalTimeText.setText(AppUtils.formatDuration(Long.valueOf(song.duration)));

            // An exception thrown while building the album-art request is logged and ignored, so
            // cover art cannot stop the screen from opening.
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(AppUtils.getAlbumArtUri(song.id, song.albumId).toString())
                        .into(new BitmapImageTarget(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressSeekBar.setOnSeekBarChangeListener(new SplitProgressListener(this));
            rangeBar.setOnRangeSeekBarChangeListener(new AudioSplitRangeListener(this));
            durationGapText.setOnClickListener(new SplitCounterClickListener(AudioSplitActivity.this));
            splitDownButton.setOnClickListener(new SplitDownListener(this));
            splitUpButton.setOnClickListener(new SplitUpListener(this));
            playPauseButton.setOnClickListener(new AudioSplitPlayClickListener(this));
            splitButtonText.setOnClickListener(new SplitClickListener(this));
            toolbarBackButton.setOnClickListener(new SplitBackListener(this));
            // Called last because it writes to progressSeekBar and playPauseButton, which must
            // already be bound.
            startPlayback();
            return;
        }
        // Reached only when the extra was missing; the views and the player stay unset, and the
        // back and destroy paths check for that.
        AppUtils.showWarningDialog(AudioSplitActivity.this, getResources().getString(R.string.wrong_warning), new BackOnDismissListener(this));
    }

    /**
     * Builds a new player for the song's path, prepares it, starts the progress loop and requests
     * audio focus; any failure along the way leaves mediaPlayer null.
     */
    public final void startPlayback() {
        mediaPlayer = AppUtils.createMediaPlayer(AudioSplitActivity.this);
        // A partial wake lock keeps the CPU running during playback with the screen off;
        // MediaPlayer needs the WAKE_LOCK permission to take it.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        progressSeekBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.ic_paus_player);
        // Both the seek bar and the player count in milliseconds, so split points, progress and
        // positions share one unit.
        progressSeekBar.setMax(song.duration);
        mediaPlayer.setOnPreparedListener(StartOnPreparedListener.instance);
        try {
            mediaPlayer.setDataSource(song.getPath());
            // Synchronous prepare on the UI thread; on an error the unusable player is let go, as
            // back and split stop a held player and stop throws on one that never prepared.
            mediaPlayer.prepare();
            // Posted only after prepare, which queues the callback that starts playback, so the
            // updater finds the player playing. Clearing pending posts first keeps only one loop
            // alive.
            progressSeekBar.removeCallbacks(progressUpdater);
            progressSeekBar.postDelayed(progressUpdater, 1L);
            // Focus is requested as transient; the listener below pauses only on a permanent loss,
            // so short interruptions do not pause playback here.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            mediaPlayer.release();
            // Catches failures from setDataSource and from prepare alike; nulling the field
            // afterwards makes later null checks skip the player.
            mediaPlayer = null;
        }
    }

    /**
     * Moves the split point. It updates the split text and the seek bar, then, with a player,
     * seeks there and pauses if playing. The value passes through String.valueOf, so it must be a
     * whole number within int range: Integer 90500 gives "90500", while Double 90500.0 gives
     * "90500.0" and makes Long.valueOf throw.
     */
    public void seekTo(Number splitPoint) {
        String splitPointStr = String.valueOf(splitPoint);
        splitDurationText.setText(AppUtils.formatDuration(Long.valueOf(splitPointStr)));
        int splitPointMs = Integer.parseInt(splitPointStr);
        // The seek bar moves even when there is no player; only the seek and the elapsed-time text
        // depend on one.
        progressSeekBar.setProgress(splitPointMs);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(splitPointMs);
            currentTimeText.setText(AppUtils.formatDuration(Long.valueOf(mediaPlayer.getCurrentPosition())));
            if (mediaPlayer.isPlaying()) {
                pausePlayback();
                playPauseButton.setImageResource(R.drawable.ic_play_player);
            }
        }
    }

    /**
     * Callers must make sure mediaPlayer is non-null, as the focus listener does; the flag and the
     * icon change before the pause call.
     */
    public void pausePlayback() {
        isPaused = true;
        playPauseButton.setImageResource(R.drawable.ic_play_player);
        mediaPlayer.pause();
    }

    /**
     * A single instance is created with the activity and passed both to requestAudioFocus and to
     * abandonAudioFocus in onDestroy, which must receive the same object to match.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only a permanent loss pauses playback; transient losses and ducking are ignored, and
            // regaining focus does not resume.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (mediaPlayer != null) {
                    pausePlayback();
                }
            }
        }
    };

    /**
     * Created once with the activity, so the same client instance is used every time this field is
     * passed to the media scanner.
     */
    public MediaScannerConnection.MediaScannerConnectionClient scanCompletedClient = new ScanClient();

    public class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        /**
         * ScanCompleteTask receives this client rather than the activity, and this field gives it
         * the way back to the activity.
         */
        public final AudioSplitActivity activity = AudioSplitActivity.this;
        @Override
        public void onScanCompleted(String path, Uri uri) {
            // runOnUiThread makes the task run on the main thread, whatever thread the scanner
            // reports completion on.
            runOnUiThread(new ScanCompleteTask(this));
        }
        @Override
        public void onMediaScannerConnected() {
        }
    }

    /**
     * Ignores both the connection callback and the completion callback.
     */
    public MediaScannerConnection.MediaScannerConnectionClient scannerClient = new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
        }
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    };

    // Keeps the seek bar and elapsed time in step with playback
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // With no player, this neither updates nor reschedules, so the loop ends once the
            // player is released.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // Re-posting with a 1 ms delay runs this again on almost every pass of the
                    // main loop for as long as playback lasts.
                    progressSeekBar.postDelayed(progressUpdater, 1);
                    progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                    currentTimeText.setText(AppUtils.formatDuration((long) mediaPlayer.getCurrentPosition()));
                } else {
                    // When playback is paused or has ended, the loop stops here, and only a new
                    // post of progressUpdater restarts it.
                    progressSeekBar.removeCallbacks(progressUpdater);
                }
            }
        }
    };

    /**
     * Shows a success dialog with only the confirm button visible; the cancel text is set even
     * though that button is hidden. Confirming goes to AudioSplitHomeCallback, which is built with
     * this activity, and setCancelable(false) is applied before showing.
     */
    public void showSuccessDialog(Context context, String message) {
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        alertDialog.callback = new AudioSplitHomeCallback(this);
        alertDialog.title = context.getResources().getString(R.string.alert_title_success);
        alertDialog.message = message;
        alertDialog.showCancelButton = false;
        alertDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
        alertDialog.confirmText = context.getResources().getString(R.string.alert_ok_button);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Blurs the bitmap passed as the first execute argument on a background thread, then shows the
     * result in albumArt.
     */
    public class AlbumArtTask extends AsyncTask<Bitmap, Void, Drawable> {
        @Override
        public void onPreExecute() {
        }
        @Override
        public Drawable doInBackground(Bitmap[] params) {
            Drawable d = null;
            try {
                // Any exception yields a null drawable, which onPostExecute ignores, so the
                // current image stays.
                d = AppUtils.blurBitmap(params[0], AudioSplitActivity.this, 2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return d;
        }
        @Override
        public void onPostExecute(Drawable drawable) {
            if (drawable != null) {
                if (albumArt.getDrawable() != null) {
                    // The old and blurred drawables are layered in a TransitionDrawable, and
                    // startTransition(0) shows the second layer at once with no fade; the return
                    // skips the plain set below.
                    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{albumArt.getDrawable(), drawable});
                    albumArt.setImageDrawable(transitionDrawable);
                    transitionDrawable.startTransition(0);
                    return;
                }
                albumArt.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // progressSeekBar is null when the song extra was missing, hence the check.
        if (progressSeekBar != null) {
            progressSeekBar.removeCallbacks(progressUpdater);
        }
        if (mediaPlayer != null) {
            // Stop, reset and release free the player; clearing the field afterwards makes
            // onDestroy skip a second release.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            isPaused = false;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the banner when one was created, so its ad work pauses and
        // resumes with the screen.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // Back press has already released and cleared the player; any other way out lands here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // audioManager is null only when the song extra was missing; otherwise focus is abandoned
        // even if startPlayback failed.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
}
