/*
 * Pauses the volume activity's ExoPlayer by clearing play-when-ready when audio focus is lost,
 * either briefly or for good. Every other focus change is ignored, so regaining focus never
 * resumes playback by itself.
 */
package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

public final class AudioVolumeFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioVolumeActivity activity;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // The player is read fresh from the activity on each call and may be null, in which
            // case nothing happens.
            SimpleExoPlayer player = activity.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    public AudioVolumeFocusListener(AudioVolumeActivity activity) {
        this.activity = activity;
    }
}
