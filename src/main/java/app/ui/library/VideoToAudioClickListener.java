/*
 * Starts audio extraction for a tapped video. It opens VideoToAudioActivity with the video as an
 * extra when the video exists, has a nonzero duration and has a path. Any other case, or an
 * exception while launching, shows the generic warning dialog.
 */
package app.ui.library;

import android.content.Intent;
import android.view.View;

import app.model.VideoFile;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioClickListener implements View.OnClickListener {
    public final VideoFile video;
    public final int position;
    public final VideoAdapter adapter;

    public VideoToAudioClickListener(VideoAdapter adapter, VideoFile video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast sits outside the try, so fileListener must be a ChooseVideoActivity.
        ChooseVideoActivity activity = (ChooseVideoActivity) adapter.fileListener;
        try {
            if (video == null) {
                AppUtils.showWarningDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning), null);
            } else if (video.duration != 0 && video.path != null) {
                Intent intent = new Intent(activity, VideoToAudioActivity.class);
                // The video travels by value as an extra under _video_model, so VideoFile must be
                // Parcelable or Serializable.
                intent.putExtra("_video_model", video);
                activity.startActivity(intent);
            } else {
                AppUtils.showWarningDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning), null);
            }
        } catch (Exception e) {
            // Covers failures such as the activity not starting, with the same message as the
            // other warning branches.
            AppUtils.showWarningDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning), null);
        }
    }
}
