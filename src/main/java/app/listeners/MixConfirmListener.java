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
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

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
                arrayList.add(previewMixing.mixerList.get(i).getPath());
            }
            String str = "";
            String str2 = "shortest";
            boolean contentEquals = previewMixing.mixMode.contentEquals("Shortest Audio");
            int i2 = 0;
            // i2 becomes the shorter length in milliseconds. It is the duration passed to the
            // export and to durationMs.
            if (contentEquals) {
                if (previewMixing.mixerList.get(0).duration <= previewMixing.mixerList.get(1).duration) {
                    i2 = previewMixing.mixerList.get(0).duration;
                }
                if (previewMixing.mixerList.get(1).duration < previewMixing.mixerList.get(0).duration) {
                    i2 = previewMixing.mixerList.get(1).duration;
                }
            } else {
                str2 = str;
            }
            // After this, str is "longest", "shortest" or empty. Every value except "longest"
            // takes the shortest branch below.
            if (previewMixing.mixMode.contentEquals("Longest Audio")) {
                if (previewMixing.mixerList.get(0).duration >= previewMixing.mixerList.get(1).duration) {
                    i2 = previewMixing.mixerList.get(0).duration;
                }
                if (previewMixing.mixerList.get(1).duration > previewMixing.mixerList.get(0).duration) {
                    i2 = previewMixing.mixerList.get(1).duration;
                }
                str = "longest";
            } else {
                str = str2;
            }
            String outputName = FileNames.compose(AppDirectories.mixDirectory, trim, ".mp3");
            long j = (long) previewMixing.mixerList.get(0).duration;
            long j2 = (long) previewMixing.mixerList.get(1).duration;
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
            CmdModel.CommandBuilder commandBuilder = CmdParts.newCommand("-y");
            commandBuilder.addOptionWithValue("-i", (String) arrayList.get(0));
            commandBuilder.addOptionWithValue("-i", (String) arrayList.get(1));
            if (str.equals("longest")) {
                // The two branches differ only in the final token, which selects longest or
                // shortest mixing.
                commandBuilder.addOptionWithValue(CmdParts.appendTag("mixer_first", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + i5 + ":" + i3 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + i5 + ":" + i4 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + f + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + f2 + Mp3EditorApplication.getFfmpegToken("mixer_longest_cmd"));
            } else {
                commandBuilder.addOptionWithValue(CmdParts.appendTag("mixer_first", CmdParts.builder("-")), Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd") + "=" + i5 + ":" + i3 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_atrim_cmd_second") + "=" + i5 + ":" + i4 + "," + Mp3EditorApplication.getFfmpegToken("mixer_seven_cmd_second") + ";" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd") + "=" + f + "[a0];" + Mp3EditorApplication.getFfmpegToken("mixer_volume_cmd_second") + "=" + f2 + Mp3EditorApplication.getFfmpegToken("mixer_shortest_cmd"));
            }
            commandBuilder.addArgument(CmdParts.addTaggedArgument("mixer_mapout_cmd", commandBuilder, CmdParts.appendTag("mixer_second", CmdParts.builder("-")), "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
            // The innermost calls run first, so changing this nesting changes the order of the
            // arguments in the command.
            String metadataFlag = CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", trim, commandBuilder,
                    CmdParts.appendTag("metadata_tag",
                    CmdParts.addTaggedArg("mixer_accmd",
                    CmdParts.addTaggedArgument("mixer_fourth", commandBuilder, CmdParts.appendTag("mixer_third", new StringBuilder().append("-")), "-"),
                    commandBuilder, "2", "-")), "-"));
            String metadataFlag2 = CmdParts.appendTag("metadata_tag",
                    CmdParts.addAlbumArg(songModel, CmdParts.builder("album="), commandBuilder, metadataFlag, "-"));
            CmdParts.addArtistArg(songModel, CmdParts.builder("artist="), commandBuilder, metadataFlag2);
            String exportToMediaStore = AppUtils.exportToMediaStore(previewMixing, AppDirectories.mixDirectory, outputName, trim, songModel.getArtist(), songModel.getAlbum(), (long) i2, processModel);
            commandBuilder.addArgument(exportToMediaStore);
            processModel.cmdModel = commandBuilder.build();
            processModel.outputPath = exportToMediaStore;
            processModel.saveAsType = selectedItemPosition;
            // The recorded duration is the chosen mix length, not either input's own length.
            processModel.duration = (long) i2;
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
