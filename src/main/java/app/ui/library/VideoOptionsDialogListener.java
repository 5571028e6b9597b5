/*
 * Opens a bottom dialog of actions for one video when its menu is tapped. It inflates
 * video_action_dialog and attaches play, delete and share listeners. Each listener receives this
 * dialog so it can close it before acting.
 */
package app.ui.library;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.VideoFile;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class VideoOptionsDialogListener implements View.OnClickListener {
    public final VideoFile video;
    public final int position;
    public final VideoAdapter adapter;

    public VideoOptionsDialogListener(VideoAdapter adapter, VideoFile video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on each tap; nothing carries over between taps.
        Dialog dialog = new Dialog(adapter.context, R.style.Mp3EditorDialog);
        // Pins the window to the bottom; setLayout below makes it full width and as tall as its
        // content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.video_action_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView playView = (TextView) dialog.findViewById(R.id.PlaySongTextView);
        TextView deleteView = (TextView) dialog.findViewById(R.id.DeleteTextView);
        TextView shareView = (TextView) dialog.findViewById(R.id.ShareTextView);
        // These three views must exist in video_action_dialog for the setOnClickListener calls to
        // work.
        playView.setOnClickListener(new ViewVideoClickListener(adapter, dialog, video));
        // Only delete needs the position, so it can remove the right row afterwards.
        deleteView.setOnClickListener(new DeleteVideoClickListener(adapter, dialog, position, video));
        shareView.setOnClickListener(new ShareVideoClickListener(adapter, dialog, video));
        dialog.show();
    }
}
