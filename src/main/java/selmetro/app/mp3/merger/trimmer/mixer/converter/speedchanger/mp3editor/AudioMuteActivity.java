/*
 * Plays one song taken from the intent's "songmodel" extra and lets the user choose a start and
 * end time on a range bar. Step buttons, a time counter, a play button and a mute text are each
 * wired to a listener object that receives this activity and calls back into its public fields and
 * methods. onCreate binds the views, may add a banner, loads the cover art through Glide, wires
 * the listeners and then calls startPlayback. The MediaPlayer field is shared state: startPlayback
 * creates it, setRangeTimes, pausePlayback and the focus listener act on it only when it is
 * non-null, and the back press or onDestroy releases it. If the extra is missing, a warning dialog
 * is shown and no views, listeners or player are set up.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.ads.Ads;
import app.listeners.AudioMuteStartUpListener;
import app.listeners.AudioMuteBackListener;
import app.listeners.AudioMuteCounterListener;
import app.listeners.AudioMuteDismissListener;
import app.listeners.AudioMuteStartDownListener;
import app.listeners.StartOnPreparedListener;
import app.listeners.AudioMuteEndDownListener;
import app.listeners.AudioMuteRangeListener;
import app.listeners.AudioMuteEndUpListener;
import app.listeners.AudioMuteSaveDialogOpener;
import app.listeners.MuteCoverTarget;
import app.listeners.MutePlayPauseListener;
import app.listeners.MuteProgressListener;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

import java.util.ArrayList;

/**
 * Fields are public, which lets the listener objects handed this activity in onCreate reach the
 * views, the song and the player directly.
 */
public class AudioMuteActivity extends AppCompatActivity {
    public static final int START_OFFSET = 0;
    public AudioManager audioManager;
    public ImageView albumArt;
    public ImageView toolbarBackButton;
    public ImageView playPauseButton;
    public ImageView startDownButton;
    public ImageView startUpButton;
    public ImageView endUpButton;
    public ImageView endDownButton;
    public BMPEProgressBar rangeBar;
    public SeekBar progressSeekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView songNameText;
    public TextView songSubTitleText;
    public TextView durationGapText;
    public TextView muteAudioText;
    public AdView adView;
    public LinearLayout bannerContainer;
    /**
     * Set from the intent in onCreate; when it is null, none of the view fields are bound and no
     * player is ever created.
     */
    public SongModel song;
    /**
     * Null before startPlayback, after a failed prepare and after release; every method in this
     * class that uses it outside startPlayback checks for null first.
     */
    public MediaPlayer mediaPlayer;
    public boolean isPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_audio_mute);
        // Depends on a parcelable SongModel stored under the "songmodel" key; without it the whole
        // branch is skipped and the warning dialog below is shown instead.
        song = getIntent().getParcelableExtra("songmodel");
        if (song != null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            rangeBar = (BMPEProgressBar) findViewById(R.id.MutePointProgressSeekbar);
            albumArt = (ImageView) findViewById(R.id.AudioAlbumArt);
            progressSeekBar = (SeekBar) findViewById(R.id.MusicProgressSeekbar);
            currentTimeText = (TextView) findViewById(R.id.currentplaytime);
            totalTimeText = (TextView) findViewById(R.id.totaltime);
            playPauseButton = (ImageView) findViewById(R.id.playpausefloating);
            startTimeText = (TextView) findViewById(R.id.MuteStartPointTextview);
            endTimeText = (TextView) findViewById(R.id.MuteEndPointTextview);
            muteAudioText = (TextView) findViewById(R.id.MuteAudioTextView);
            bannerContainer = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
            songNameText = (TextView) findViewById(R.id.SongNameTextView);
            songSubTitleText = (TextView) findViewById(R.id.SongSubTitleTextView);
            durationGapText = (TextView) findViewById(R.id.DurationGapTextView);
            startDownButton = (ImageView) findViewById(R.id.MuteStartDownImageView);
            startUpButton = (ImageView) findViewById(R.id.MuteStartUpImageView);
            endUpButton = (ImageView) findViewById(R.id.MuteEndUpImageView);
            endDownButton = (ImageView) findViewById(R.id.MuteEndDownImageView);
            toolbarBackButton = (ImageView) findViewById(R.id.ToolbarBackImageView);
            // Banner ad is only added when ads may be shown
            if (AppUtils.canShowAds(AudioMuteActivity.this)) {
                adView = Ads.createBanner(AudioMuteActivity.this);
                // createBanner may return null, in which case the ad area is not made visible and
                // nothing is added to the container.
                if (adView != null) {
                    findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                    bannerContainer.addView(adView);
                }
                Ads.loadCommandAd(AudioMuteActivity.this);
            }

            songNameText.setText(song.getTitle());
            songSubTitleText.setText(song.getSubTitle());
            // The range spans the whole song in milliseconds; an int holds songs
            // shorter than about 24.8 days.
            rangeBar.setRange(0, song.duration);
            // Until the updater first runs, the elapsed-time text shows the full duration, the
            // same value as the end and total texts.
            currentTimeText.setText(AppUtils.formatDuration(Long.valueOf(song.duration)));
            rangeBar.setNotifyWhileDragging(true);
            // The start and end texts mirror the initial range, which covers the whole song from 0
            // to its duration.
            startTimeText.setText(AppUtils.formatDuration(0L));
            durationGapText.setText(AppUtils.getAdjustmentDurationLabel(AudioMuteActivity.this));
            endTimeText.setText(AppUtils.formatDuration(Long.valueOf(song.duration)));
            totalTimeText.setText(AppUtils.formatDuration(Long.valueOf(song.duration)));

            // An exception thrown while building the album-art request is logged and ignored, so
            // cover art cannot stop the screen from opening.
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(AppUtils.getAlbumArtUri(song.id, song.albumId).toString())
                        .into(new MuteCoverTarget(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressSeekBar.setOnSeekBarChangeListener(new MuteProgressListener(this));
            rangeBar.setOnRangeSeekBarChangeListener(new AudioMuteRangeListener(this));
            toolbarBackButton.setOnClickListener(new AudioMuteBackListener(this));
            durationGapText.setOnClickListener(new AudioMuteCounterListener(AudioMuteActivity.this));
            startDownButton.setOnClickListener(new AudioMuteStartDownListener(this));
            endDownButton.setOnClickListener(new AudioMuteEndDownListener(this));
            startUpButton.setOnClickListener(new AudioMuteStartUpListener(this));
            endUpButton.setOnClickListener(new AudioMuteEndUpListener(this));
            playPauseButton.setOnClickListener(new MutePlayPauseListener(this));
            muteAudioText.setOnClickListener(new AudioMuteSaveDialogOpener(this));
            // Called last because it writes to progressSeekBar and playPauseButton, which must
            // already be bound.
            startPlayback();
            return;
        }
        // Reached only when the extra was missing; the views and the player stay unset, and the
        // null checks in the back and destroy paths allow for that.
        AppUtils.showWarningDialog(AudioMuteActivity.this, getResources().getString(R.string.wrong_warning), new AudioMuteDismissListener(this));
    }

    /**
     * Builds a new player for the song's path, prepares it, starts the progress loop and requests
     * audio focus; any failure along the way leaves mediaPlayer null.
     */
    public final void startPlayback() {
        mediaPlayer = AppUtils.createMediaPlayer(AudioMuteActivity.this);
        // A partial wake lock keeps the CPU running during playback with the screen off;
        // MediaPlayer needs the WAKE_LOCK permission to take it.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        progressSeekBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.ic_paus_player);
        // The seek bar runs from 0 to the duration in milliseconds, the same unit that
        // getCurrentPosition and seekTo use, so values pass between them unchanged.
        progressSeekBar.setMax(song.duration);
        mediaPlayer.setOnPreparedListener(StartOnPreparedListener.instance);
        try {
            mediaPlayer.setDataSource(song.getPath());
            // Prepares synchronously on the UI thread; on a failure the unprepared player is let
            // go, as back and save stop a held player and stop throws on one that never prepared.
            mediaPlayer.prepare();
            // Removing first keeps a single updater loop; without it two posted loops would each
            // reschedule themselves. Posted only after prepare, which queues the callback that
            // starts playback, so the updater finds the player playing.
            progressSeekBar.removeCallbacks(progressUpdater);
            progressSeekBar.postDelayed(progressUpdater, 1L);
            // Focus is requested as transient; the focus listener pauses only on AUDIOFOCUS_LOSS,
            // so short transient losses do not pause playback here.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            // Catches failures from setDataSource and from prepare alike; nulling the field
            // afterwards makes the later null checks skip the player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Applies a new start and end pair. Both texts are updated, and when a player exists it seeks
     * to the start and is paused if it was playing. Values pass through String.valueOf, so they
     * must be whole numbers: an Integer 15000 gives "15000" and parses, while a Double 15000.0
     * gives "15000.0" and makes Long.valueOf throw NumberFormatException.
     */
    public void setRangeTimes(Number start, Number end) {
        String startStr = String.valueOf(start);
        String endStr = String.valueOf(end);
        startTimeText.setText(AppUtils.formatDuration(Long.valueOf(startStr)));
        endTimeText.setText(AppUtils.formatDuration(Long.valueOf(endStr)));

        if (mediaPlayer != null) {
            // Only the start reaches the player, and the end is display-only here; a start beyond
            // the int range makes parseInt throw, even though Long.valueOf above accepted it.
            mediaPlayer.seekTo(Integer.parseInt(startStr));
            progressSeekBar.setProgress(Integer.parseInt(startStr));
            currentTimeText.setText(AppUtils.formatDuration(Long.valueOf(mediaPlayer.getCurrentPosition())));
            if (mediaPlayer.isPlaying()) {
                pausePlayback();
                playPauseButton.setImageResource(R.drawable.ic_play_player);
            }
        }
    }

    /**
     * Acts only when a player exists; with no player, isPaused and the icon are left unchanged.
     */
    public void pausePlayback() {
        if (mediaPlayer != null) {
            isPaused = true;
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.ic_play_player);
        }
    }

    /**
     * Binds the strings to the spinner, using spinner_view_one for the closed view and
     * spinner_view_second for the dropdown rows.
     */
    public final void populateSpinner(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(AudioMuteActivity.this, R.layout.spinner_view_one, items);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * A single instance is created with the activity and passed both to requestAudioFocus and to
     * abandonAudioFocus in onDestroy; abandoning matches on the listener, so the same object must
     * be used both times.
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

    /**
     * Blurs the bitmap passed as the first execute argument on a background thread, then shows the
     * result in albumArt.
     */
    public class AlbumArtTask extends AsyncTask<Bitmap, Void, Drawable> {
        @Override
        public void onPreExecute() {}

        @Override
        public Drawable doInBackground(Bitmap[] params) {
            Drawable d = null;
            try {
                // Any exception yields a null drawable, which onPostExecute ignores, so the
                // current image stays.
                d = AppUtils.blurBitmap(params[0], AudioMuteActivity.this, 2);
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
                    // startTransition(0) shows the second layer at once with no fade.
                    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{albumArt.getDrawable(), drawable});
                    albumArt.setImageDrawable(transitionDrawable);
                    transitionDrawable.startTransition(0);
                } else {
                    albumArt.setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; it goes through onBackPressed, so the
        // updater and player are released the same way as on a back press.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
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
