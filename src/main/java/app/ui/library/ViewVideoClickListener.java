package app.ui.library;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.model.VideoFile;

import java.io.File;

public final class ViewVideoClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VideoFile video;
    public final VideoAdapter adapter;

    public ViewVideoClickListener(VideoAdapter adapter, Dialog dialog, VideoFile video) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            // From API 24 a FileProvider content URI replaces the file URI; the authority must
            // match the manifest.
            Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(new File(video.path))
                    : FileProvider.getUriForFile(adapter.context,
                    "selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fileprovider", new File(video.path));
            Intent intent = new Intent("android.intent.action.VIEW");
            // Data and type are set together because setType alone clears the data and setData
            // alone clears the type.
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            // Unlike the share listener, no message is shown to the user here.
            e.printStackTrace();
        }
    }
}
