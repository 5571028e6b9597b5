// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer): plays one
// media source through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    public float audioVolume = 1.0f;
    public final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    /** The player implementation with the event listeners. */
    public final ExoPlayerImpl player = new ExoPlayerImpl(this);
    /** The view showing this player (set by SimpleExoPlayerView.setPlayer). */
    public SimpleExoPlayerView view;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private PlaybackParameters parameters = player.playbackParameters;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long startPositionMs;

    public SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** Plays or pauses once the source is ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            if (state == STATE_READY) {
                if (playWhenReady) {
                    play();
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Loads the source's uri and starts it when ready if playWhenReady is set. */
    public void prepare(ExtractorMediaSource source) {
        release();
        Uri uri = source.uri;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            state = STATE_READY;
            sendVolumeToRenderers();
            if (startPositionMs > 0) {
                mp.seekTo((int) startPositionMs);
            }
            if (playWhenReady) {
                play();
            }
            if (view != null && mp.getVideoWidth() == 0) {
                view.showArtwork(context, uri);
            }
            notifyState();
        });
        player.setOnCompletionListener(mp -> {
            state = STATE_ENDED;
            notifyState();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new IOException("MediaPlayer error " + what + " (" + extra + ")"));
            return true;
        });
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                player.setDataSource(uri.getPath());
            } else {
                player.setDataSource(context, uri);
            }
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
            state = STATE_BUFFERING;
            notifyState();
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    /** In ms. */
    public long getCurrentPosition() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getCurrentPosition() : startPositionMs;
    }

    /** The player holds a single source, window 0. */
    public int getCurrentWindowIndex() {
        // Always 0 in this stub; the library returns the index of the window being played in its
        // timeline, which is also 0 when the source has one window.
        return 0;
    }

    /** Seeks within the single window. */
    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored here; the library seeks to that window and throws
        // IllegalSeekPositionException when it lies outside a non-empty timeline.
        startPositionMs = positionMs;
        if (state == STATE_READY || state == STATE_ENDED) {
            mediaPlayer.seekTo((int) positionMs);
            if (state == STATE_ENDED) {
                state = STATE_READY;
                if (playWhenReady) {
                    play();
                }
                notifyState();
            }
        }
    }

    /** Applies audioVolume to the output. */
    public void sendVolumeToRenderers() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(audioVolume, audioVolume);
        }
    }

    /** Applies speed and pitch (the internal player's MSG_SET_PLAYBACK_PARAMETERS message). */
    public void setPlaybackParametersInternal(PlaybackParameters parameters) {
        this.parameters = parameters;
        // MediaPlayer starts playing on new parameters, so a paused player takes them on its next start.
        if (state == STATE_READY && mediaPlayer.isPlaying()) {
            applyParameters();
        }
    }

    /** setVideoSurfaceHolder: where a video track is drawn (null: none). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void play() {
        mediaPlayer.start();
        applyParameters();
    }

    private void applyParameters() {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(parameters.speed).setPitch(parameters.pitch));
    }

    private void fail(Exception cause) {
        state = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(cause);
        player.notifyListeners(listener -> listener.onPlayerError(error));
        notifyState();
    }

    private void notifyState() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.state;
        player.notifyListeners(listener -> listener.onPlayerStateChanged(playWhenReady, state));
    }
}
