package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.source.TrackGroupArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Player event listener for the video-to-audio screen; only the play-state callback has its own
 * logic.
 */
public class VideoPlayerListener implements d.e.b.a.q0.a {
    public final VideoToAudioActivity activity;

    public VideoPlayerListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    @Override
    public void c() {
        d.e.b.a.p0.h(this);
    }

    /**
     * When z is true, transient music audio focus is requested, using the activity's focus
     * listener, so other audio pauses while the video plays.
     */
    @Override
    public void g(boolean z, int i) {
        if (z) {
            VideoToAudioActivity videoToAudioActivity = this.activity;
            videoToAudioActivity.audioManager.requestAudioFocus(videoToAudioActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    public void i(boolean z) {
    }

    @Override
    public void k(int i) {
        d.e.b.a.p0.f(this, i);
    }

    @Override
    public void B(TrackGroupArray trackGroupArray, d.e.b.a.i1.g_2 selection) {
    }

    @Override
    public void E(boolean z) {
        d.e.b.a.p0.i(this, z);
    }

    @Override
    public void G(d.e.b.a.n0 value) {
    }

    @Override
    public void K(boolean z) {
        d.e.b.a.p0.a(this, z);
    }

    @Override
    public void n(int i) {
    }

    @Override
    public void q(d.e.b.a.b0 value) {
    }

    @Override
    public void s(d.e.b.a.x0 value, int i) {
        d.e.b.a.p0.j(this, value, i);
    }

    @Override
    public void e(int i) {
        d.e.b.a.p0.d(this, i);
    }
}
