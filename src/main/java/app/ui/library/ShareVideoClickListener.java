package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.model.VideoFile;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.io.File;

public final class ShareVideoClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VideoFile video;
    public final VideoAdapter adapter;

    public ShareVideoClickListener(VideoAdapter adapter, Dialog dialog, VideoFile video) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = adapter.context;
        String path = video.path;
        try {
            // Before API 24 a plain file URI is used. From API 24 a FileProvider content URI is
            // used, and its authority string must match the provider declared for the app.
            Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(new File(path))
                    : FileProvider.getUriForFile(context,
                    "selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fileprovider", new File(path));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("video/*");
            // Lets the receiving app read the content URI without needing its own storage access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser asks each time instead of using a remembered default app.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
        } catch (Exception e) {
            // Failures such as a path outside the provider roots are logged and a warning shows.
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
        }
    }
}
