/*
 * Sets up the cut screen, then starts TrimThread with a TrimProgressListener and
 * TrimmerPlayerThread, both handed this activity and its public fields as shared state;
 * keepLoading is set before they start and cleared in onDestroy. Positions are waveform pixels,
 * turned into seconds or milliseconds through WaveformView. updateDisplay is the hub: reached from
 * waveformDraw, marker moves and play, it eases offset towards offsetGoal, follows the player,
 * refreshes the time labels when a position changes and places or hides both markers. onPlay,
 * pausePlayback and updateDisplay are synchronized on the activity, so they never run at the same
 * time.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Locale;

import app.listeners.TrimmerZoomInListener;
import app.listeners.Mp3TrimmerCloseListener;
import app.listeners.TrimCancelListener;
import app.listeners.TrimCompletionListener;
import app.listeners.TrimProgressListener;
import app.listeners.TrimThread;
import app.listeners.TrimZoomRunnable;
import app.listeners.TrimmerZoomOutListener;
import app.listeners.TrimmerDismissListener;
import app.listeners.StartMarkerFadeInRunnable;
import app.listeners.EndMarkerFadeInRunnable;
import app.listeners.TrimmerSaveClickListener;
import app.listeners.TrimmerPlayClickListener;
import app.listeners.TrimmerPlayerThread;
import app.listeners.audio.SoundFile;
import app.media.SongRepository;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.MarkerView;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.WaveformView;

/**
 * Cut screen: loads the song given as path under "key", shows its waveform with start and end
 * markers (positions in waveform pixels), plays the selection and saves it through the options
 * dialog.
 */
public class Mp3Trimmer extends AppCompatActivity implements MarkerView.Listener, WaveformView.Listener {
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView infoView;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageView playButton;
    public CheckBox fadeCheckBox;
    public SoundFile soundFile;
    public File inputFile;
    public SongModel song;
    /** Suggested output name handed to the save dialog. */
    public String outputName;
    public String caption;
    public String errorInfo;
    public Handler handler;
    /** The load progress dialog, later the busy dialog of the fade pass. */
    public Dialog progressDialog;
    public MediaPlayer mediaPlayer;
    /**
     * True from just before the loading threads start until onDestroy.
     */
    public boolean keepLoading;
    public boolean finishActivity;
    public boolean isCancelled;
    public boolean isPlaying;
    /**
     * While true, neither setOffsetGoal nor the easing step in updateDisplay changes the offset.
     */
    public boolean touchDragging;
    /**
     * While true, waveformDraw redraws only during playback; onMarkerFocused clears it.
     */
    public boolean keyPressed;
    public boolean startMarkerShown;
    public boolean endMarkerShown;
    /**
     * Selection bounds in waveform pixels; clampPos keeps a position within 0 to maxPos.
     */
    public int startPos;
    public int endPos;
    public int maxPos;
    /**
     * Waveform pixel shown at the left edge of the view; offsetGoal is where updateDisplay moves
     * it.
     */
    public int offset;
    public int offsetGoal;
    public int flingVelocity;
    public int lastStartPos;
    public int lastEndPos;
    public int touchInitialStart;
    public int touchInitialEnd;
    public int outputType;
    /**
     * Selection end in milliseconds; updateDisplay pauses once the player reaches it.
     */
    public int playEndMs;
    public float touchStartX;
    public float density;
    public long lastProgressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_mp3_trimmer);
        density = getResources().getDisplayMetrics().density;
        // Bound to the main looper, so runnables posted from any thread run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        waveformView = findViewById(R.id.TrimWaveformView);
        startMarker = findViewById(R.id.startmarker);
        endMarker = findViewById(R.id.endmarker);
        infoView = findViewById(R.id.TrimInfoTextView);
        startTimeView = findViewById(R.id.TrimStartTextView);
        endTimeView = findViewById(R.id.TrimEndTextView);
        playButton = findViewById(R.id.TrimPlayImageView);
        fadeCheckBox = findViewById(R.id.optionCheckBox);
        waveformView.listener = this;
        startMarker.setListener(this);
        endMarker.setListener(this);
        playButton.setOnClickListener(new TrimmerPlayClickListener(this));
        findViewById(R.id.TrimZoomInButton).setOnClickListener(new TrimmerZoomInListener(this));
        findViewById(R.id.TrimZoomOutButton).setOnClickListener(new TrimmerZoomOutListener(this));
        findViewById(R.id.TrimSaveButton).setOnClickListener(new TrimmerSaveClickListener(this));
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new Mp3TrimmerCloseListener(this));

        // The intent must carry a path under key; new File throws on null.
        String path = getIntent().getStringExtra("key");
        inputFile = new File(path);
        song = SongRepository.getSongByPath(path, this);
        outputName = AppUtils.getFileName(path, getString(R.string.cut_text));

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(R.string.trim_loading);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new TrimCancelListener(this));
        dialog.show();
        progressDialog = dialog;
        // Start point for timing load progress, in milliseconds from getCurrentTime.
        lastProgressTime = getCurrentTime();
        keepLoading = true;
        new TrimThread(this, new TrimProgressListener(this)).start();
        new TrimmerPlayerThread(this).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Once the new size is laid out, the zoom level and density are applied again.
        density = getResources().getDisplayMetrics().density;
        // The zoom level is read now and handed to TrimZoomRunnable, which runs half a second
        // later.
        handler.postDelayed(new TrimZoomRunnable(this, waveformView.getZoomLevel()), 500);
    }

    @Override
    protected void onDestroy() {
        // keepLoading goes false before the player is released; the field is shared with the
        // threads started in onCreate.
        keepLoading = false;
        // The null check covers a screen closed before any player was set.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public long getCurrentTime() {
        // Monotonic milliseconds, not wall-clock time, so only differences between two readings
        // mean anything.
        return System.nanoTime() / 1000000;
    }

    /** Waveform pixels as seconds, e.g. "15.00". */
    public String formatTime(int pixels) {
        return String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(pixels));
    }

    public int clampPos(int pos) {
        // Example with maxPos 800: -5 gives 0, 900 gives 800, 300 stays 300.
        return Math.max(0, Math.min(pos, maxPos));
    }

    private void setOffsetGoal(int goal) {
        if (!touchDragging) {
            // Clamped to 0 up to maxPos minus half the view width: width 400, maxPos 1000, goal
            // 900 gives 800. If maxPos is below half the width, the outer max makes the goal 0.
            offsetGoal = Math.max(0, Math.min(goal, maxPos - waveformView.getWidth() / 2));
        }
    }

    public void onStartMarkerMoved() {
        // Aims to centre the marker: startPos 600 in a 400-pixel view gives goal 400, putting the
        // marker 200 pixels in.
        setOffsetGoal(startPos - waveformView.getWidth() / 2);
        updateDisplay();
    }

    public void onEndMarkerMoved() {
        setOffsetGoal(endPos - waveformView.getWidth() / 2);
        updateDisplay();
    }

    public void onMarkerFocused(MarkerView marker) {
        keyPressed = false;
        if (marker == startMarker) {
            onStartMarkerMoved();
        } else {
            onEndMarkerMoved();
        }
    }

    @Override
    public void waveformDraw() {
        // Redraws while the view still trails its goal and no key is held, or on every draw while
        // playing.
        if ((offsetGoal != offset && !keyPressed) || isPlaying) {
            updateDisplay();
        }
    }

    /** Moves the view towards its offset goal, follows playback and places the markers. */
    public synchronized void updateDisplay() {
        if (isPlaying) {
            // Relies on onPlay, which sets isPlaying only once a player exists.
            int now = mediaPlayer.getCurrentPosition();
            int pos = waveformView.millisToPixels(now);
            waveformView.setPlayback(pos);
            setOffsetGoal(pos - waveformView.getWidth() / 2);
            if (now >= playEndMs) {
                pausePlayback();
            }
        }
        if (!touchDragging) {
            // A tenth of the way each step, at least one pixel.
            int delta = offsetGoal - offset;
            // Trace: offset 0 and goal 95 give steps of 9, then 8, and so on; within 10 pixels it
            // moves 1 per call, and at the goal it stays put.
            offset += Math.abs(delta) > 10 ? delta / 10 : Integer.signum(delta);
        }
        waveformView.setParameters(startPos, endPos, offset);
        waveformView.invalidate();
        // Labels are set only when a position changed since the last call, not on every frame.
        if (startPos != lastStartPos) {
            startTimeView.setText(formatTime(startPos));
            lastStartPos = startPos;
        }
        if (endPos != lastEndPos) {
            endTimeView.setText(formatTime(endPos));
            lastEndPos = endPos;
        }
        // A marker scrolled off the left edge is hidden and parked at 0; it fades in again once back.
        int startX = startPos - offset - startMarker.getWidth() / 2;
        // Visible while the marker's right edge is at or right of the view's left edge.
        if (startX + startMarker.getWidth() >= 0) {
            if (!startMarkerShown) {
                // Posted rather than run now, so the fade starts on a later pass of the main
                // thread.
                handler.post(new StartMarkerFadeInRunnable(this));
            }
        } else {
            startMarker.setAlpha(0f);
            startMarkerShown = false;
            startX = 0;
        }
        int endX = endPos - offset - endMarker.getWidth() / 2;
        if (endX + endMarker.getWidth() >= 0) {
            if (!endMarkerShown) {
                handler.post(new EndMarkerFadeInRunnable(this));
            }
        } else {
            endMarker.setAlpha(0f);
            endMarkerShown = false;
            endX = 0;
        }
        startMarker.setTranslationX(startX);
        endMarker.setTranslationX(endX);
    }

    /** Play/pause: plays the selection from its start and stops at its end. */
    public synchronized void onPlay() {
        if (isPlaying) {
            pausePlayback();
            return;
        }
        // Without a player the tap does nothing.
        if (mediaPlayer == null) {
            return;
        }
        playEndMs = waveformView.pixelsToMillis(endPos);
        mediaPlayer.setOnCompletionListener(new TrimCompletionListener(this));
        mediaPlayer.seekTo(waveformView.pixelsToMillis(startPos));
        mediaPlayer.start();
        // Set after start, so the updateDisplay call below already follows the player.
        isPlaying = true;
        playButton.setImageResource(R.drawable.ic_paus_player);
        updateDisplay();
    }

    public synchronized void pausePlayback() {
        // pause is called only on a player that is actually playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        waveformView.setPlayback(-1);
        isPlaying = false;
        playButton.setImageResource(R.drawable.ic_play_player);
    }

    /** Shows the message; closing it leaves the screen. */
    public void showError(Exception e, CharSequence message) {
        Log.e("Mp3Trimmer", message.toString(), e);
        AppUtils.showWarningDialog(this, message.toString(), new TrimmerDismissListener(this));
    }
}
