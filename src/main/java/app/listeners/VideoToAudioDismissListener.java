/*
 * Makes any closing of the dialog it is attached to, by a button or otherwise, run the
 * video-to-audio screen's onBackPressed, so that screen's back handling follows.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioDismissListener implements DialogInterface.OnDismissListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioDismissListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
