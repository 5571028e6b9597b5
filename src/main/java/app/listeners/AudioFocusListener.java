package app.listeners;

import android.media.AudioManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/**
 * Pauses the speed changer whenever audio focus is lost.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final SpeedChangerActivity activity;

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        SpeedChangerActivity speedChangerActivity = this.activity;
        // -2 is AUDIOFOCUS_LOSS_TRANSIENT and -1 is AUDIOFOCUS_LOSS; ducking and gains are
        // ignored.
        if (i == -2 || i == -1) {
            speedChangerActivity.pausePlayer();
        }
    }

    public AudioFocusListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }
}
