/*
 * Same flow as the ad-supported preview without any ad code: it reads the SongModel passed as
 * songmodel, prepares a MediaPlayer on its path in onCreate and sizes the seek bar to the track in
 * milliseconds. progressRunnable reposts itself every 100 ms while the player plays, user drags on
 * the seek bar move the player, and play plus all three set-as buttons are handled by listener
 * objects given this activity. onDestroy cancels the loop and releases the player.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PreviewCompletionListener;
import app.listeners.SetAlarmClickListener;
import app.listeners.SetNotificationClickListener;
import app.listeners.SetRingtoneClickListener;
import app.listeners.SongPreviewPlayClickListener;
import app.listeners.SongPreviewProBackListener;
import app.listeners.DismissOnClickListener;
import app.listeners.WriteSettingsClickListener;
import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Result screen for premium users and for users without ads: plays the new file and sets it as
 * ringtone, alarm or notification.
 */
public class SongPreviewProActivity extends AppCompatActivity {

    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public boolean playing;
    public boolean wasPaused;
    public SeekBar durationSeekBar;
    public TextView currentTimeTextView;
    public ImageView playButton;
    public SongModel songModel;
    public static final int SAVE_AS_DEFAULT = 0;

    /** Moves the seek bar and the time with the player while it plays. */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops reposting as soon as the player is not playing, so a paused track ends the
            // loop.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                durationSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                currentTimeTextView.setText(AppUtils.formatDuration((long) mediaPlayer.getCurrentPosition()));
                // Posted on the seek bar so removeCallbacks on the same view in onDestroy can
                // cancel it.
                durationSeekBar.postDelayed(progressRunnable, 100L);
            }
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        // Shares the layout of the ad-supported preview; this class never makes its ad area
        // visible.
        setContentView(R.layout.activity_song_preview);
        // Must be present; its title is shown below.
        this.songModel = (SongModel) getIntent().getSerializableExtra("songmodel");
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.durationSeekBar = findViewById(R.id.MusicProgressSeekbar);
        this.currentTimeTextView = findViewById(R.id.currentplaytime);
        this.playButton = findViewById(R.id.playpausefloating);
        ((TextView) findViewById(R.id.SongNameTextView)).setText(songModel.getTitle());
        this.currentTimeTextView.setText(AppUtils.formatDuration(0L));
        this.mediaPlayer = AppUtils.createMediaPlayer(this);
        this.mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(this));
        // If setDataSource or prepare fails, the error is only printed and the seek bar max and
        // total time stay unset.
        try {
            this.mediaPlayer.setDataSource(songModel.getPath());
            this.mediaPlayer.prepare();
            // Duration in milliseconds, the unit getCurrentPosition and seekTo use, so progress
            // maps directly to a position.
            this.durationSeekBar.setMax(mediaPlayer.getDuration());
            ((TextView) findViewById(R.id.totaltime)).setText(AppUtils.formatDuration((long) mediaPlayer.getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Filters out progressRunnable's own updates so they do not seek the player.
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
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new SongPreviewProBackListener(this));
        this.playButton.setOnClickListener(new SongPreviewPlayClickListener(this));
        findViewById(R.id.RingtoneButton).setOnClickListener(new SetRingtoneClickListener(this));
        findViewById(R.id.AlarmButton).setOnClickListener(new SetAlarmClickListener(this));
        // Unlike the ad-supported screen, notification uses a listener object just as ringtone and
        // alarm do.
        findViewById(R.id.NotificationButton).setOnClickListener(new SetNotificationClickListener(this));
    }

    /** Shows pause while playing and play otherwise. */
    public void updatePlayButton() {
        playButton.setImageResource(playing ? R.drawable.ic_paus_player : R.drawable.ic_play_player);
    }

    /** Asks to open the system page that lets this app change the ringtone settings. */
    public static void showWriteSettingsDialog(Context context) {
        // Static so listeners that only hold a Context can open it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.P.mTitle = context.getResources().getString(R.string.permission_text);
        builder.P.mMessage = context.getResources().getString(R.string.ringtone_permission_message_text);
        builder.setNegativeButton(context.getResources().getString(R.string.progress_dialog_cancel), DismissOnClickListener.instance);
        builder.setPositiveButton(context.getResources().getString(R.string.lets_grant), new WriteSettingsClickListener(context));
        builder.show();
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending progress update before the player is released.
        durationSeekBar.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
