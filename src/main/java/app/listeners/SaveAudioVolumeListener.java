/*
 * Save handler for the volume dialog. Given a non-blank name, it dismisses the dialog and releases
 * the player. It then builds an FFmpeg command that applies the activity's volume filter and
 * writes title, album and artist tags. The output location comes from AppUtils.exportToMediaStore,
 * and the filled ProcessModel is sent to PerformCommand before this activity finishes. A blank
 * name instead shows an inline message and keeps the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

import app.ads.Ads;
import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;

public final class SaveAudioVolumeListener implements View.OnClickListener {

    public final AudioVolumeActivity activity;
    public final EditText input;
    public final Spinner spinner;
    public final Dialog dialog;
    public final TextView label;

    @Override
    public final void onClick(View v) {
        String fileName = input.getText().toString().trim();
        // Stored one-based: the first spinner entry becomes saveAsType 1, the second 2.
        int saveAsType = spinner.getSelectedItemPosition() + 1;

        // The name was trimmed above, so a name made only of spaces counts as empty.
        if (fileName.length() != 0) {
            dialog.dismiss();
            activity.releasePlayer();
            String ext;
            try {
                String path = activity.songModel.getPath();
                // The extension keeps its dot: "/a/song.m4a" gives ".m4a". With no dot at all,
                // lastIndexOf returns -1, substring throws, and ".mp3" is used instead.
                ext = path.substring(activity.songModel.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
                ext = ".mp3";
            }

            String outputDir = AppDirectories.volumeDirectory;

            String generatedName = Ads.uniqueOutputPath(outputDir, fileName, ext);

            CmdModel.CommandBuilder cmdBuilder = new CmdModel.CommandBuilder();
            ProcessModel processModel = new ProcessModel();
            // -y tells FFmpeg to overwrite an existing output file without prompting.
            cmdBuilder.addArgument("-y");
            cmdBuilder.addOptionWithValue("-i", activity.songModel.getPath());

            // The activity's volume value goes straight into FFmpeg's volume filter, so 1.5
            // becomes "volume=1.5".
            cmdBuilder.addOptionWithValue("-af", "volume=" + activity.volume);

            // The typed name becomes the title tag, while album and artist are copied from the
            // source song.
            cmdBuilder.addOptionWithValue("-metadata_tag", "title=" + fileName);
            cmdBuilder.addOptionWithValue("-metadata_tag", "album=" + activity.songModel.getAlbum());
            cmdBuilder.addOptionWithValue("-metadata_tag", "artist=" + activity.songModel.getArtist());

            // exportToMediaStore receives processModel as well, so it may set fields on it before the
            // ones assigned below.
            String outputPath = AppUtils.exportToMediaStore(
                    activity,
                    outputDir,
                    generatedName,
                    fileName,
                    activity.songModel.getArtist(),
                    activity.songModel.getAlbum(),
                    activity.songModel.duration, processModel);

            // FFmpeg expects the output path after all options, so it is appended last, once
            // exportToMediaStore has produced it.
            cmdBuilder.addArgument(outputPath);

            // These assignments come after exportToMediaStore, so they overwrite any of the same
            // fields it may have set.
            processModel.cmdModel = cmdBuilder.build();
            processModel.outputPath = outputPath;
            processModel.saveAsType = saveAsType;
            processModel.duration = activity.songModel.duration;

            Intent intent = new Intent(activity, PerformCommand.class);

            // PerformCommand reads the model back under the "process_model" key.
            intent.putExtra("process_model", processModel);

            activity.startActivity(intent);
            // Finishing removes the volume screen from the back stack, so Back from PerformCommand
            // does not return here.
            activity.finish();
        } else {
            // On a blank name the dialog stays open, and focus returns to the name field.
            label.setText("* required filed.");
            input.requestFocus();
        }
    }

    public SaveAudioVolumeListener(AudioVolumeActivity activity, EditText input, Spinner spinner, Dialog dialog, TextView label) {
        this.activity = activity;
        this.input = input;
        this.spinner = spinner;
        this.dialog = dialog;
        this.label = label;
    }
}
