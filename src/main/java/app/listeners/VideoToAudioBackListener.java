/*
 * Click handler that hands a view click to the video-to-audio activity's back-press handling, so
 * the button acts like the device back key.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioBackListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioBackListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
