/*
 * Loads the SongModel passed as songmodel, prepares a MediaPlayer on its path right away and sizes
 * the seek bar to the track length in milliseconds. When AppUtils allows ads it adds a banner to
 * the top layout. progressRunnable keeps the seek bar and time label in step, seek-bar drags move
 * the player, and the play button and set-as buttons hand off to listener objects, except
 * notification, whose dialog is built inline. onDestroy stops the progress loop, releases the
 * player and destroys the banner.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.DismissOnClickListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.SongPreviewCompletionListener;
import app.listeners.SetAsRingtoneClickListener;
import app.listeners.SongPreviewBackListener;
import app.listeners.SongPreviewConfirmListener;
import app.listeners.SongPreviewSetAlarmListener;
import app.listeners.WriteSettingsClickListener;
import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Result screen for free users who may see ads: plays the new file and sets it as ringtone,
 * alarm or notification.
 */
public class SongPreviewActivity extends AppCompatActivity {

    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public boolean playing;
    public boolean wasPaused;
    public SeekBar durationSeekBar;
    public TextView currentTimeTextView;
    public ImageView playButton;
    public SongModel songModel;
    /**
     * Stays null when ads are not shown or no banner was created; onDestroy checks for that.
     */
    public AdView adView;

    /** Moves the seek bar and the time with the player while it plays. */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once the player stops, pauses or is gone, since it only
            // reposts while playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                durationSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                currentTimeTextView.setText(AppUtils.formatDuration((long) mediaPlayer.getCurrentPosition()));
                // Posted on the seek bar, the same view onDestroy removes it from, so a pending
                // run is cancelled there.
                durationSeekBar.postDelayed(progressRunnable, 100L);
            }
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_song_preview);
        // The extra must be present: its title is read just below.
        this.songModel = (SongModel) getIntent().getSerializableExtra("songmodel");
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.durationSeekBar = findViewById(R.id.MusicProgressSeekbar);
        this.currentTimeTextView = findViewById(R.id.currentplaytime);
        this.playButton = findViewById(R.id.playpausefloating);
        ((TextView) findViewById(R.id.SongNameTextView)).setText(songModel.getTitle());
        this.currentTimeTextView.setText(AppUtils.formatDuration(0L));
        if (AppUtils.canShowAds(this)) {
            this.adView = Ads.createBanner(this);
            // The ad area is made visible only when a banner was actually created.
            if (this.adView != null) {
                findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.TopBannerAdLayout)).addView(this.adView);
            }
        }
        this.mediaPlayer = AppUtils.createMediaPlayer(this);
        this.mediaPlayer.setOnCompletionListener(new SongPreviewCompletionListener(this));
        // prepare runs on the UI thread; if it fails, the error is only printed and the seek bar
        // and total time keep their defaults.
        try {
            this.mediaPlayer.setDataSource(songModel.getPath());
            this.mediaPlayer.prepare();
            // The max is the duration in milliseconds, matching getCurrentPosition, so progress
            // values are player positions.
            this.durationSeekBar.setMax(mediaPlayer.getDuration());
            ((TextView) findViewById(R.id.totaltime)).setText(AppUtils.formatDuration((long) mediaPlayer.getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek: progress set by progressRunnable arrives with fromUser false
                // and must not seek the player back.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    currentTimeTextView.setText(AppUtils.formatDuration((long) progress));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new SongPreviewBackListener(this));
        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.RingtoneButton).setOnClickListener(new SetAsRingtoneClickListener(this));
        findViewById(R.id.AlarmButton).setOnClickListener(new SongPreviewSetAlarmListener(this));
        // The notification button asks like the other two, with type 2 on yes.
        findViewById(R.id.NotificationButton).setOnClickListener(view -> {
            // Changing system sounds needs the write-settings permission from Android 6 on;
            // without it the permission dialog shows and the tap stops here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                showWriteSettingsDialog(this);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.P.mTitle = getResources().getString(R.string.set_as_text);
            // The title sits between the confirm and notification phrases, padded by a newline at
            // each end.
            builder.P.mMessage = "\n" + getResources().getString(R.string.confirm_set_text) + songModel.getTitle() + getResources().getString(R.string.as_notification) + " \n";
            // Not cancelable, so only its buttons close it.
            builder.P.mCancelable = false;
            builder.setNegativeButton(getResources().getString(R.string.no_text), DismissOnClickListener.instance);
            builder.setPositiveButton(getResources().getString(R.string.yes_text), new SongPreviewConfirmListener(this));
            builder.show();
        });
    }

    /** Shows pause while playing and play otherwise. */
    public void updatePlayButton() {
        playButton.setImageResource(playing ? R.drawable.ic_paus_player : R.drawable.ic_play_player);
    }

    /** Asks to open the system page that lets this app change the ringtone settings. */
    public static void showWriteSettingsDialog(Context context) {
        // Static and given a Context so callers without this activity can show it too.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.P.mTitle = context.getResources().getString(R.string.permission_text);
        builder.P.mMessage = context.getResources().getString(R.string.ringtone_permission_message_text);
        builder.setNegativeButton(context.getResources().getString(R.string.progress_dialog_cancel), DismissOnClickListener.instance);
        builder.setPositiveButton(context.getResources().getString(R.string.lets_grant), new WriteSettingsClickListener(context));
        builder.show();
    }

    public void onDestroy() {
        super.onDestroy();
        // The loop is cancelled before the player is released and cleared.
        durationSeekBar.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (adView != null) {
            adView.destroy();
        }
    }
}
