// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer), minified
// d.e.b.a.w0: plays one media source through android.media.MediaPlayer. Fields: x = audio volume
// (applied by N()), g = audio listeners, c = the player implementation with the event listeners.
package d.e.b.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class w0 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    public float x = 1.0f;
    public final CopyOnWriteArraySet<com.google.android.exoplayer2.audio.AudioListener> g = new CopyOnWriteArraySet<>();
    public final d0 c = new d0(this);
    /** The view showing this player (set by SimpleExoPlayerView.setPlayer). */
    public SimpleExoPlayerView view;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private com.google.android.exoplayer2.PlaybackParameters parameters = c.t;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long startPositionMs;

    public w0(Context context) {
        this.context = context;
    }

    /** verifyApplicationThread. */
    public void U() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** setPlayWhenReady: plays or pauses once the source is ready. */
    public void e(boolean playWhenReady) {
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

    /** getPlayWhenReady. */
    public boolean l() {
        return playWhenReady;
    }

    /** prepare: loads the source's uri and starts it when ready if playWhenReady is set. */
    public void K(com.google.android.exoplayer2.source.ExtractorMediaSource source) {
        L();
        Uri uri = source.uri;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            state = STATE_READY;
            N();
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

    /** release. */
    public void L() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    /** getCurrentPosition in ms. */
    public long I() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getCurrentPosition() : startPositionMs;
    }

    /** getCurrentWindowIndex: the player holds a single source, window 0. */
    public int F() {
        return 0;
    }

    /** seekTo(windowIndex, positionMs) within the single window. */
    public void j(int windowIndex, long positionMs) {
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

    /** sendVolumeToRenderers: applies x to the output. */
    public void N() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(x, x);
        }
    }

    /** Applies speed and pitch (the internal player's SET_PLAYBACK_PARAMETERS message). */
    public void O(com.google.android.exoplayer2.PlaybackParameters parameters) {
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
        com.google.android.exoplayer2.ExoPlaybackException error = new com.google.android.exoplayer2.ExoPlaybackException(cause);
        c.K(listener -> listener.onPlayerError(error));
        notifyState();
    }

    private void notifyState() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.state;
        c.K(listener -> listener.onPlayerStateChanged(playWhenReady, state));
    }
}
