package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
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
import helpers.command.CommandText;
import helpers.text.TextJoin;

import java.util.ArrayList;

/**
 * Confirm button of the mix save dialog. It checks the name, releases both preview players, builds
 * a two-input mix command and hands it to PerformCommand.
 */
public final class MixConfirmListener implements View.OnClickListener {
    public final PreviewMixing activity;
    public final EditText nameInput;
    public final Spinner formatSpinner;
    public final Dialog dialog;
    public final TextView errorText;

    @Override
    public final void onClick(View view) {
        PreviewMixing previewMixing = this.activity;
        EditText editText = this.nameInput;
        Spinner spinner = this.formatSpinner;
        Dialog dialog2 = this.dialog;
        TextView textView = this.errorText;
        previewMixing.getClass();
        String trim = editText.getText().toString().trim();
        // Formats here start at 1: spinner position 0 gives format 1.
        int selectedItemPosition = spinner.getSelectedItemPosition() + 1;
        // Names that are empty or only whitespace are rejected. The dialog stays open and the
        // error text is shown.
        if (trim.length() != 0) {
            dialog2.dismiss();
            // mixerList must hold at least two songs. Album and artist metadata come from the
            // second one.
            SongModel songModel = previewMixing.mixerList.get(1);
            MediaPlayer mediaPlayer = previewMixing.firstPlayer;
            // Both players are stopped, released and set to null before the activity finishes, so
            // neither keeps playing or holding the decoder.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                previewMixing.firstPlayer.reset();
                previewMixing.firstPlayer.release();
                previewMixing.firstPlayer = null;
            }
            MediaPlayer mediaPlayer2 = previewMixing.secondPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                previewMixing.secondPlayer.reset();
                previewMixing.secondPlayer.release();
                previewMixing.secondPlayer = null;
            }
            // Seek bar progress is parsed back and divided by 100 below. For example, 75 becomes
            // 0.75.
            String valueOf = String.valueOf(previewMixing.firstVolumeSeekBar.getProgress());
            String valueOf2 = String.valueOf(previewMixing.secondVolumeSeekBar.getProgress());
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < previewMixing.mixerList.size(); i++) {
                arrayList.add(previewMixing.mixerList.get(i).getFilePath());
            }
            String str = "";
            String str2 = "shortest";
            boolean contentEquals = previewMixing.selectedMix.contentEquals("Shortest Audio");
            int i2 = 0;
            // i2 becomes the shorter length in milliseconds. It is the duration passed to the
            // export and to durationMs.
            if (contentEquals) {
                if (previewMixing.mixerList.get(0).year < previewMixing.mixerList.get(1).year) {
                    i2 = previewMixing.mixerList.get(0).year;
                }
                if (previewMixing.mixerList.get(1).year < previewMixing.mixerList.get(0).year) {
                    i2 = previewMixing.mixerList.get(1).year;
                }
            } else {
                str2 = str;
            }
            // After this, str is "longest", "shortest" or empty. Every value except "longest"
            // takes the shortest branch below.
            if (previewMixing.selectedMix.contentEquals("Longest Audio")) {
                if (previewMixing.mixerList.get(0).year > previewMixing.mixerList.get(1).year) {
                    i2 = previewMixing.mixerList.get(0).year;
                }
                if (previewMixing.mixerList.get(1).year > previewMixing.mixerList.get(0).year) {
                    i2 = previewMixing.mixerList.get(1).year;
                }
                str = "longest";
            } else {
                str = str2;
            }
            String outputName = TextJoin.concat(AppDirectories.mixDirectory, trim, ".mp3");
            long j = (long) previewMixing.mixerList.get(0).year;
            long j2 = (long) previewMixing.mixerList.get(1).year;
            double d = (double) j;
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            // Milliseconds to whole seconds, truncated. For example, 65500 gives 65.
            int i3 = (int) (d / 1000.0d);
            double d2 = (double) j2;
            Double.isNaN(d2);
            Double.isNaN(d2);
            Double.isNaN(d2);
            Double.isNaN(d2);
            Double.isNaN(d2);
            int i4 = (int) (d2 / 1000.0d);
            // Both inputs are trimmed from second 0 to their own full length.
            int i5 = (int) 0.0d;
            float f = 0.5f;
            float f2;
            try {
                // f is assigned only after both parses succeed, so any failure leaves both volumes
                // at 0.5.
                float parseFloat = Float.parseFloat(valueOf);
                float parseFloat2 = Float.parseFloat(valueOf2);
                // For example, progress 37 becomes 0.37.
                float firstVolume = PreviewMixing.roundToTwoDecimals(parseFloat / 100.0f);
                f2 = PreviewMixing.roundToTwoDecimals(parseFloat2 / 100.0f);
                f = firstVolume;
            } catch (Exception unused) {
                f2 = 0.5f;
            }
            ProcessModel processModel = new ProcessModel();
            CmdModel.CommandBuilder commandBuilder = CommandText.builderWith("-y");
            commandBuilder.addPair("-i", (String) arrayList.get(0));
            commandBuilder.addPair("-i", (String) arrayList.get(1));
            if (str.equals("longest")) {
                // The two branches differ only in the final token, which selects longest or
                // shortest mixing.
                commandBuilder.addPair(CommandText.appendToken("mixer_first", CommandText.builderOf("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + i5 + ":" + i3 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + i5 + ":" + i4 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + f + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + f2 + Mp3EditorApplication.getFfmpegToken("mixer_longest_cmd"));
            } else {
                commandBuilder.addPair(CommandText.appendToken("mixer_first", CommandText.builderOf("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + i5 + ":" + i3 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + i5 + ":" + i4 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + f + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + f2 + Mp3EditorApplication.getFfmpegToken("mixer_shortest_cmd"));
            }
            commandBuilder.addArg(CommandText.addTokenThenBuilder("mixer_mapout_cmd", commandBuilder, CommandText.appendToken("mixer_second", CommandText.builderOf("-")), "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
            // The innermost calls run first, so changing this nesting changes the order of the
            // arguments in the command.
            String metadataFlag = CommandText.appendToken("metadata_tag",
                    CommandText.addJoinedPair("title=", trim, commandBuilder,
                    CommandText.appendToken("metadata_tag",
                    CommandText.addTokenPair("mixer_accmd",
                    CommandText.addTokenThenBuilder("mixer_fourth", commandBuilder, CommandText.appendToken("mixer_third", new StringBuilder().append("-")), "-"),
                    commandBuilder, "2", "-")), "-"));
            String metadataFlag2 = CommandText.appendToken("metadata_tag",
                    CommandText.addAlbumPair(songModel, CommandText.builderOf("album="), commandBuilder, metadataFlag, "-"));
            CommandText.addArtistPair(songModel, CommandText.builderOf("artist="), commandBuilder, metadataFlag2);
            String exportToMediaStore = AppUtils.exportToMediaStore(previewMixing, AppDirectories.mixDirectory, outputName, trim, songModel.getArtist(), songModel.getAlbum(), (long) i2, processModel);
            commandBuilder.setOutput(exportToMediaStore);
            processModel.command = commandBuilder.build();
            processModel.outputPath = exportToMediaStore;
            processModel.format = selectedItemPosition;
            // The recorded duration is the chosen mix length, not either input's own length.
            processModel.durationMs = (long) i2;
            previewMixing.startActivity(new Intent(previewMixing, PerformCommand.class).putExtra("process_model", processModel));
            previewMixing.finish();
            return;
        }
        textView.setText(previewMixing.getResources().getString(R.string.filename_validation));
        editText.requestFocus();
    }

    public MixConfirmListener(PreviewMixing previewMixing, EditText editText, Spinner spinner, Dialog dialog2, TextView textView) {
        this.activity = previewMixing;
        this.nameInput = editText;
        this.formatSpinner = spinner;
        this.dialog = dialog2;
        this.errorText = textView;
    }
}
