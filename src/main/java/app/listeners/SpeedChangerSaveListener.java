/*
 * Handles the save button of the speed dialog. It validates the file name and reads the format,
 * sample-rate and bitrate choices. It then builds an ffmpeg-style command with a chained tempo
 * filter, a pitch step based on the source sample rate, output options and metadata. The output
 * path from exportToMediaStore and the scaled duration go into a ProcessModel for PerformCommand,
 * and then the activity finishes.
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
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

public final class SpeedChangerSaveListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;
    public final EditText nameInput;
    public final Spinner typeSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner bitrateSpinner;
    public final Dialog dialog;
    public final float tempo;
    public final float pitch;
    public final TextView errorText;

    @Override
    public final void onClick(View view) {
        String fileName = nameInput.getText().toString().trim();
        // Save-as types start at 1: spinner position 0 gives type 1.
        int saveAsType = typeSpinner.getSelectedItemPosition() + 1;
        // Both spinner items are read before the name check, so each spinner needs a selected item
        // even when the name is empty.
        String sampleRateItem = sampleRateSpinner.getSelectedItem().toString();
        String bitrate = bitrateSpinner.getSelectedItem().toString();
        if (fileName.length() != 0) {
            dialog.dismiss();
            // For example, "44100 Hz" becomes "44100".
            String sampleRate = sampleRateItem.replaceAll("Hz", "").trim();
            SongModel songModel = activity.songModel;
            int sourceSampleRate = activity.sampleRate;
            // This is the factor the tempo chain below must produce. For example, tempo 1.5 and
            // pitch 0.5 give 3.0.
            float remainingTempo = tempo / pitch;
            String ext = ".mp3";
            try {
                // For example, "/music/a.flac" gives ".flac". A path with no dot makes lastIndexOf
                // return -1, substring throws a StringIndexOutOfBoundsException, and the catch
                // keeps ".mp3".
                ext = songModel.getPath().substring(activity.songModel.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The duration is scaled by tempo and truncated. For example, 60000 at tempo 1.5 gives
            // 40000.
            long outputDuration = (long) (songModel.duration / tempo);
            ProcessModel processModel = new ProcessModel();
            String outputName = FileNames.compose(AppDirectories.speedDirectory, fileName, ext);
            CmdModel.CommandBuilder commandBuilder = new CmdModel.CommandBuilder();
            StringBuilder tempoSteps = new StringBuilder();
            // The tempo filter only accepts factors between 0.5 and 2, so larger changes are chained
            for (; 2.0f < remainingTempo && remainingTempo == remainingTempo; remainingTempo /= 2.0f) {
                tempoSteps.append(Mp3EditorApplication.getFfmpegToken("tempo_tag"));
                tempoSteps.append("2,");
            }
            // remainingTempo == remainingTempo is false only for NaN, which ends both loops at
            // once.
            while (remainingTempo < 0.5d && remainingTempo == remainingTempo) {
                remainingTempo *= 2.0f;
                tempoSteps.append(Mp3EditorApplication.getFfmpegToken("tempo_tag"));
                tempoSteps.append("0.5,");
            }
            // The last step holds the remainder. With the 3.0 example the text is the tempo_tag
            // token, then "2,", then the token again, then "1.5".
            StringBuilder tempoFilter = tempoSteps.append(Mp3EditorApplication.getFfmpegToken("tempo_tag")).append(remainingTempo);
            commandBuilder.addArgument("-y");
            // The input option is added before the pitch filter. The pitch filter value ends with
            // the source rate times pitch, so 44100 at pitch 0.5 gives "22050.0".
            commandBuilder.addOptionWithValue(CmdParts.appendTag("pitch_filter", CmdParts.addArg(commandBuilder, "-i", songModel.getPath(), "-")),
                    tempoFilter + Mp3EditorApplication.getFfmpegToken("pitch_tag") + sourceSampleRate * pitch);
            // Inner calls run first, so the mixer_third/mixer_fourth option, the sample rate and
            // then the bitrate are added in that order, and the newvn token comes last.
            commandBuilder.addArgument(CmdParts.addValueArg("", bitrate, commandBuilder,
                    CmdParts.appendTag("bitrate_tag",
                    CmdParts.addValueArg("", sampleRate, commandBuilder,
                    CmdParts.appendTag("samplerate_tag",
                    CmdParts.addTaggedValueArg("mixer_fourth", commandBuilder, CmdParts.appendTag("mixer_third", new StringBuilder().append("-")), "-")),
                    "-")), "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
            // Title, artist and album metadata options are added in that order. Artist and album
            // come from the source song.
            commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", fileName, commandBuilder, CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")), "-")),
                    CmdParts.builder("artist=").append(songModel.getArtist()).toString());
            commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")),
                    CmdParts.builder("album=").append(songModel.getAlbum()).toString());
            // The returned path becomes both the last command argument and outputPath, and the
            // same scaled duration is recorded.
            String outputPath = AppUtils.exportToMediaStore(activity, AppDirectories.speedDirectory, outputName, fileName, songModel.getArtist(), songModel.getAlbum(), outputDuration, processModel);
            commandBuilder.addArgument(outputPath);
            processModel.cmdModel = commandBuilder.build();
            processModel.outputPath = outputPath;
            processModel.saveAsType = saveAsType;
            processModel.duration = outputDuration;
            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            activity.finish();
        } else {
            // With an empty name, only the validation message is shown and focus goes back to the
            // name field.
            errorText.setText(activity.getResources().getString(R.string.filename_validation));
            nameInput.requestFocus();
        }
    }

    public SpeedChangerSaveListener(SpeedChangerActivity activity, EditText nameInput, Spinner typeSpinner, Spinner sampleRateSpinner, Spinner bitrateSpinner, Dialog dialog, float tempo, float pitch, TextView errorText) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.typeSpinner = typeSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.bitrateSpinner = bitrateSpinner;
        this.dialog = dialog;
        this.tempo = tempo;
        this.pitch = pitch;
        this.errorText = errorText;
    }
}
