// Stand-in for ExoPlayer's SimpleExoPlayerView (com.google.android.exoplayer2.ui): shows the player's
// video on a SurfaceView, or for audio the file's embedded artwork when artwork is used, with the
// controller's play/pause button.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public final SurfaceView surfaceView;
    public final ImageView artworkView;
    /** The controller's play/pause button. */
    public final ImageView playPauseView;
    private boolean useArtwork = true;
    private boolean surfaceCreated;
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        artworkView = new ImageView(context);
        artworkView.setVisibility(View.GONE);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(artworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        playPauseView = new ImageView(context);
        playPauseView.setImageResource(android.R.drawable.ic_media_play);
        playPauseView.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                // The icon changes only on this tap, so playWhenReady set elsewhere, or playback
                // ending, leaves it stale; the library's controller updates its button from player
                // events.
                playPauseView.setImageResource(player.getPlayWhenReady() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        });
        addView(playPauseView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUseArtwork(boolean useArtwork) {
        this.useArtwork = useArtwork;
        if (!useArtwork) {
            artworkView.setVisibility(View.GONE);
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.view = null;
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player != null) {
            player.view = this;
            if (surfaceCreated) {
                player.setVideoSurfaceHolder(surfaceView.getHolder());
            }
        }
    }

    /** Called by the player when an audio-only source is ready. */
    public void showArtwork(Context context, Uri uri) {
        if (!useArtwork) {
            return;
        }
        byte[] picture = null;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            picture = retriever.getEmbeddedPicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (picture != null) {
            artworkView.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
            artworkView.setVisibility(View.VISIBLE);
        } else {
            artworkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
