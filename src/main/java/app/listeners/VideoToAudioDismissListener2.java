package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Dismissing the dialog also navigates back, so closing it leaves the video-to-audio screen.
 */
public final class VideoToAudioDismissListener2 implements DialogInterface.OnDismissListener {
    public final VideoToAudioActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.onBackPressed();
    }

    public VideoToAudioDismissListener2(VideoToAudioActivity activity) {
        this.activity = activity;
    }
}
