/*
 * Runs when the save button in the convert dialog is clicked. With a non-empty name, it builds an
 * FFmpeg-style command that re-encodes the chosen song to the selected format and bitrate. Codec
 * options depend on the format, and title, artist and album metadata are attached. The command
 * goes to PerformCommand in a ProcessModel, and the selector closes. An empty name keeps the
 * dialog open with a validation message.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppDirectories;
import app.storage.AppUtils;
import app.process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

public final class SongSaveListener implements View.OnClickListener {
    public final SongSelector activity;
    public final EditText filenameInput;
    public final Spinner formatSpinner;
    public final Spinner bitrateSpinner;
    public final Spinner typeSpinner;
    public final Dialog dialog;
    public final SongModel songModel;
    public final TextView errorText;

    public SongSaveListener(SongSelector songSelector, EditText filenameInput, Spinner formatSpinner, Spinner bitrateSpinner, Spinner typeSpinner, Dialog dialog, SongModel song, TextView errorText) {
        this.activity = songSelector;
        this.filenameInput = filenameInput;
        this.formatSpinner = formatSpinner;
        this.bitrateSpinner = bitrateSpinner;
        this.typeSpinner = typeSpinner;
        this.dialog = dialog;
        this.songModel = song;
        this.errorText = errorText;
    }

    /**
     * on click listener for save button
     */
    @Override
    public final void onClick(View view) {
        String fileName = filenameInput.getText().toString().trim();
        String format = formatSpinner.getSelectedItem().toString();
        String bitrate = bitrateSpinner.getSelectedItem().toString();
        // Unlike the mute save, the position is shifted by one, so the first type entry gives save
        // type 1.
        int type = typeSpinner.getSelectedItemPosition() + 1;
        if (fileName.length() != 0) {
            dialog.dismiss();
            ProcessModel processModel = new ProcessModel();
            String outputDir = AppDirectories.convertDirectory;
            // The extension comes from the chosen format, e.g. "mp3" gives fileName plus ".mp3" in
            // the convert directory.
            String outputPath = FileNames.compose(outputDir, fileName, "." + format);
            CmdModel.CommandBuilder command = CmdParts.newCommand("-y");
            command.addOptionWithValue("-i", songModel.getPath());
            // Only mp3, m4a, wav and aac add codec options; any other format text leaves the
            // encoder choice to the tool's defaults.
            if (format.contentEquals("mp3")) {
                command.addOptionWithValue(CmdParts.appendTag("cnvrt_tag", CmdParts.addTaggedFlagArg("cnvrt_catag", CmdParts.builder("-"), command, "libmp3lame", "-")),
                        Mp3EditorApplication.getFfmpegToken("cnvrt_tag_value"));
            } else if (format.contentEquals("m4a")) {
                command.addOptionWithValue(CmdParts.appendTag("cnvrt_catag", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("cnvrt_aactag_value"));
                // For m4a, -vn drops any video stream so the output holds audio only.
                command.addArgument("-vn");
                command.addOptionWithValue(CmdParts.appendTag("cnvrt_tag", new StringBuilder().append("-")),
                        Mp3EditorApplication.getFfmpegToken("cnvrt_tag_value"));
            } else if (format.contentEquals("wav")) {
                command.addOptionWithValue(CmdParts.appendTag("cnvrt_tag", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("cnvrt_tag_value"));
            } else if (format.contentEquals("aac")) {
                command.addOptionWithValue(CmdParts.appendTag("cnvrt_tag", CmdParts.addTaggedFlagArg("cnvrt_catag", CmdParts.builder("-"), command, "aac", "-")),
                        Mp3EditorApplication.getFfmpegToken("cnvrt_tag_value"));
            }
            // The innermost bitrate part is evaluated first, then the title. The resulting key
            // receives the artist, taken from the song's artist text.
            command.addOptionWithValue(CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", fileName, command,
                    CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("", bitrate, command, CmdParts.appendTag("bitrate_tag", CmdParts.builder("-")), "-")), "-")),
                    CmdParts.builder("artist=").append(songModel.getArtist()).toString());
            // Album metadata is added as a separate option after the artist.
            command.addOptionWithValue(CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")),
                    CmdParts.builder("album=").append(songModel.getAlbum()).toString());
            // The location returned by exportToMediaStore, not outputPath, becomes the command's
            // final argument and the recorded output.
            String output = AppUtils.exportToMediaStore(activity, outputDir, outputPath, fileName, songModel.getArtist(), songModel.getAlbum(), songModel.duration, processModel);
            command.addArgument(output);
            processModel.cmdModel = command.build();
            processModel.outputPath = output;
            processModel.saveAsType = type;
            processModel.duration = songModel.duration;
            // The finished ProcessModel goes to PerformCommand as the "process_model" extra, and
            // the selector then finishes.
            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            activity.finish();
        } else {
            errorText.setText(activity.getResources().getString(R.string.filename_validation));
            filenameInput.requestFocus();
        }
    }
}
