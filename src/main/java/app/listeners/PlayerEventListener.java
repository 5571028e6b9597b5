package app.listeners;

import com.google.android.exoplayer2.source.TrackGroupArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

/**
 * Player event hooks for the volume screen; only the play-state change does work, the rest are
 * empty or pass to defaults.
 */
public class PlayerEventListener implements d.e.b.a.q0.a {
    public final AudioVolumeActivity audioActivity;

    public PlayerEventListener(AudioVolumeActivity audioVolumeActivity) {
        this.audioActivity = audioVolumeActivity;
    }

    @Override // d.e.b.a.q0.a
    public void B(TrackGroupArray trackGroupArray, d.e.b.a.i1.g_2 selections) {
    }

    @Override // d.e.b.a.q0.a
    public void E(boolean z) {
        d.e.b.a.p0.i(this, z);
    }

    @Override // d.e.b.a.q0.a
    public void G(d.e.b.a.n0 parameters) {
    }

    @Override // d.e.b.a.q0.a
    public void K(boolean z) {
        d.e.b.a.p0.a(this, z);
    }

    @Override // d.e.b.a.q0.a
    public void c() {
        d.e.b.a.p0.h(this);
    }

    @Override // d.e.b.a.q0.a
    public void e(int i) {
        d.e.b.a.p0.d(this, i);
    }

    /**
     * When play is requested, asks for music-stream focus (3) with transient gain (2), routed to
     * the activity's focus listener.
     */
    @Override // d.e.b.a.q0.a
    public void g(boolean z, int i) {
        if (z) {
            AudioVolumeActivity audioVolumeActivity = this.audioActivity;
            audioVolumeActivity.audioManager.requestAudioFocus(audioVolumeActivity.audioFocusListener, 3, 2);
        }
    }

    @Override // d.e.b.a.q0.a
    public void i(boolean z) {
    }

    @Override // d.e.b.a.q0.a
    public void k(int i) {
        d.e.b.a.p0.f(this, i);
    }

    @Override // d.e.b.a.q0.a
    public void n(int i) {
    }

    @Override // d.e.b.a.q0.a
    public void q(d.e.b.a.b0 error) {
    }

    @Override // d.e.b.a.q0.a
    public void s(d.e.b.a.x0 timeline, int i) {
        d.e.b.a.p0.j(this, timeline, i);
    }
}
