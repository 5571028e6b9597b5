/*
 * Handles the confirm button of the mix save dialog. After checking the file name, it stops both
 * preview players and builds an ffmpeg-style command from the first two entries of mixerList: two
 * inputs, a filter with per-input trim lengths and volumes, a mix-length token, output mapping and
 * metadata. The output path comes from AppUtils.exportToMediaStore. That path, the built command,
 * the format and the duration go into a ProcessModel, which PerformCommand receives before this
 * activity finishes. mixerList must hold at least two songs, because indexes 0 and 1 are read
 * directly.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

import java.util.ArrayList;

public final class MixConfirmListener implements View.OnClickListener {
    public final PreviewMixing activity;
    public final EditText nameInput;
    public final Spinner formatSpinner;
    public final Dialog dialog;
    public final TextView errorText;

    @Override
    public final void onClick(View view) {
        String name = nameInput.getText().toString().trim();
        // Format positions start at 1, so spinner position 0 gives saveAsType 1.
        int saveAsType = formatSpinner.getSelectedItemPosition() + 1;
        // The name is trimmed first, so a blank or spaces-only name goes to the error branch at
        // the end and the dialog stays open.
        if (name.length() != 0) {
            dialog.dismiss();
            // The second track supplies the artist and album metadata and the values passed to
            // exportToMediaStore.
            SongModel songModel = activity.mixerList.get(1);
            // Each preview player is stopped, reset, released and then set to null before the
            // export is built, so neither preview keeps playing after the activity finishes.
            if (activity.firstPlayer != null) {
                activity.firstPlayer.stop();
                activity.firstPlayer.reset();
                activity.firstPlayer.release();
                activity.firstPlayer = null;
            }
            if (activity.secondPlayer != null) {
                activity.secondPlayer.stop();
                activity.secondPlayer.reset();
                activity.secondPlayer.release();
                activity.secondPlayer = null;
            }
            // Progress values are turned into text here and parsed back as floats further down.
            // For example, a progress of 75 becomes "75".
            String firstVolumeText = String.valueOf(activity.firstVolumeSeekBar.getProgress());
            String secondVolumeText = String.valueOf(activity.secondVolumeSeekBar.getProgress());
            // Paths keep the order of mixerList, and only indexes 0 and 1 become command inputs.
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < activity.mixerList.size(); i++) {
                paths.add(activity.mixerList.get(i).getPath());
            }
            String mode = "";
            String shortestMode = "shortest";
            boolean isShortest = activity.mixMode.contentEquals("Shortest Audio");
            int mixDuration = 0;
            // mixDuration becomes the shorter length in milliseconds. It is the duration passed to
            // the export and to durationMs.
            if (isShortest) {
                // Equal durations take the first track, because the second check below uses a
                // strict less-than. For example, 30000 and 45000 give 30000.
                if (activity.mixerList.get(0).duration <= activity.mixerList.get(1).duration) {
                    mixDuration = activity.mixerList.get(0).duration;
                }
                if (activity.mixerList.get(1).duration < activity.mixerList.get(0).duration) {
                    mixDuration = activity.mixerList.get(1).duration;
                }
            } else {
                // shortestMode becomes the empty string here, so a mixMode that matches neither
                // label ends with an empty mode and mixDuration 0.
                shortestMode = mode;
            }
            // After this, mode is "longest", "shortest" or empty. Every value except "longest"
            // takes the shortest branch below.
            if (activity.mixMode.contentEquals("Longest Audio")) {
                // For example, 30000 and 45000 give 45000. On a tie the first track wins, as
                // above.
                if (activity.mixerList.get(0).duration >= activity.mixerList.get(1).duration) {
                    mixDuration = activity.mixerList.get(0).duration;
                }
                if (activity.mixerList.get(1).duration > activity.mixerList.get(0).duration) {
                    mixDuration = activity.mixerList.get(1).duration;
                }
                mode = "longest";
            } else {
                mode = shortestMode;
            }
            // The name always gets ".mp3" here, whatever format saveAsType selects.
            String outputName = FileNames.compose(AppDirectories.mixDirectory, name, ".mp3");
            long firstDuration = (long) activity.mixerList.get(0).duration;
            long secondDuration = (long) activity.mixerList.get(1).duration;
            double firstMillis = (double) firstDuration;
            // The division truncates to whole seconds. For example, 125900 ms gives 125.
            int firstSeconds = (int) (firstMillis / 1000.0d);
            double secondMillis = (double) secondDuration;
            int secondSeconds = (int) (secondMillis / 1000.0d);
            // trimStart is 0, so each input is kept from its start up to its own whole-second
            // length.
            int trimStart = 0;
            float firstVolume = 0.5f;
            float secondVolume;
            try {
                // firstVolume is assigned only after both parses succeed, so any failure leaves both
                // volumes at 0.5.
                float firstProgress = Float.parseFloat(firstVolumeText);
                float secondProgress = Float.parseFloat(secondVolumeText);
                // A progress of 75 gives 0.75 before rounding, and firstVolume is only taken from
                // this rounded result.
                float roundedFirstVolume = PreviewMixing.roundToTwoDecimals(firstProgress / 100.0f);
                secondVolume = PreviewMixing.roundToTwoDecimals(secondProgress / 100.0f);
                firstVolume = roundedFirstVolume;
            } catch (Exception unused) {
                secondVolume = 0.5f;
            }
            ProcessModel processModel = new ProcessModel();
            CmdModel.CommandBuilder commandBuilder = CmdParts.newCommand("-y");
            commandBuilder.addOptionWithValue("-i", paths.get(0));
            commandBuilder.addOptionWithValue("-i", paths.get(1));
            // Both branches join the same tokens with trimStart, firstSeconds, secondSeconds and
            // both volumes in the same order, with the [a0] label after firstVolume. They differ
            // only in the last token: mixer_longest_cmd or mixer_shortest_cmd.
            if (mode.equals("longest")) {
                commandBuilder.addOptionWithValue(CmdParts.appendTag("mixer_first", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + trimStart + ":" + firstSeconds + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + trimStart + ":" + secondSeconds + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + firstVolume + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + secondVolume + Mp3EditorApplication.getFfmpegToken("mixer_longest_cmd"));
            } else {
                commandBuilder.addOptionWithValue(CmdParts.appendTag("mixer_first", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + trimStart + ":" + firstSeconds + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + trimStart + ":" + secondSeconds + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + firstVolume + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + secondVolume + Mp3EditorApplication.getFfmpegToken("mixer_shortest_cmd"));
            }
            // The output mapping option is added first, and the newvn token is added right after
            // it.
            commandBuilder.addArgument(CmdParts.addTaggedValueArg("mixer_mapout_cmd", commandBuilder, CmdParts.appendTag("mixer_second", CmdParts.builder("-")), "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
            // Java evaluates arguments before each call, so the innermost call runs first. The
            // mixer_third/mixer_fourth option and the mixer_accmd flag with value "2" are
            // therefore added before the title metadata.
            String metadataFlag = CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", name, commandBuilder,
                    CmdParts.appendTag("metadata_tag",
                    CmdParts.addTaggedFlagArg("mixer_accmd",
                    CmdParts.addTaggedValueArg("mixer_fourth", commandBuilder, CmdParts.appendTag("mixer_third", new StringBuilder().append("-")), "-"),
                    commandBuilder, "2", "-")), "-"));
            // Album metadata comes from the second track and is added after the title, and artist
            // metadata follows it.
            String metadataFlag2 = CmdParts.appendTag("metadata_tag",
                    CmdParts.addAlbumArg(songModel, CmdParts.builder("album="), commandBuilder, metadataFlag, "-"));
            CmdParts.addArtistArg(songModel, CmdParts.builder("artist="), commandBuilder, metadataFlag2);
            // processModel is passed in before its other fields are set. The returned path is the
            // last command argument and is also stored as outputPath, so both name one file.
            String outputPath = AppUtils.exportToMediaStore(activity, AppDirectories.mixDirectory, outputName, name, songModel.getArtist(), songModel.getAlbum(), (long) mixDuration, processModel);
            commandBuilder.addArgument(outputPath);
            processModel.cmdModel = commandBuilder.build();
            processModel.outputPath = outputPath;
            processModel.saveAsType = saveAsType;
            processModel.duration = (long) mixDuration;
            // PerformCommand receives the model under the "process_model" key. Finishing removes
            // the preview screen.
            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            activity.finish();
            return;
        }
        // In the empty-name path nothing is stopped or built. Only the message is shown, and focus
        // goes back to the name field.
        errorText.setText(activity.getResources().getString(R.string.filename_validation));
        nameInput.requestFocus();
    }

    public MixConfirmListener(PreviewMixing activity, EditText nameInput, Spinner formatSpinner, Dialog dialog, TextView errorText) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.formatSpinner = formatSpinner;
        this.dialog = dialog;
        this.errorText = errorText;
    }
}
