package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    public final AudioVolumeActivity activity;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioVolumeActivity activity = this.activity;
        // Pause playback on transient or permanent focus loss.
        if (focusChange == -2 || focusChange == -1) {
            SimpleExoPlayer player = activity.player;
            // The player may not exist yet or may already be released, so a null check is needed.
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    public AudioFocusListener2(AudioVolumeActivity activity) {
        this.activity = activity;
    }
}
