package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.source.TrackGroupArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/**
 * Player event listener for the speed changer screen; only the play-state callback does work here,
 * the rest forward or ignore.
 */
public class SpeedChangerPlayerListener implements d.e.b.a.q0.a {
    public final SpeedChangerActivity activity;

    public SpeedChangerPlayerListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        d.e.b.a.p0.h(this);
    }

    /**
     * When z is true, transient audio focus is requested for music so other apps pause or duck
     * while this player runs.
     */
    @Override
    public void g(boolean z, int i) {
        if (z) {
            SpeedChangerActivity activity = this.activity;
            activity.audioManager.requestAudioFocus(activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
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
