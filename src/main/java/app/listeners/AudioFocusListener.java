/*
 * Pauses the speed-changer activity's player when audio focus is lost, whether for a short while
 * or for good. It keeps the activity given to its constructor and forwards each loss to it.
 */
package app.listeners;

import android.media.AudioManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final SpeedChangerActivity activity;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Ducking and gains are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            activity.pausePlayer();
        }
    }

    public AudioFocusListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }
}
