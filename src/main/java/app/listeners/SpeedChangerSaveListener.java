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

/**
 * Save button of the speed-change dialog. It checks the name, builds a tempo, pitch, sample-rate
 * and bitrate command and starts PerformCommand.
 */
public final class SpeedChangerSaveListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;
    public final EditText nameInput;
    public final Spinner formatSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner bitrateSpinner;
    public final Dialog dialog;
    public final float tempo;
    public final float pitch;
    public final TextView errorText;

    @Override
    public final void onClick(View view) {
        SpeedChangerActivity speedChangerActivity = this.activity;
        EditText editText = this.nameInput;
        Spinner spinner = this.formatSpinner;
        Spinner spinner2 = this.sampleRateSpinner;
        Spinner spinner3 = this.bitrateSpinner;
        Dialog dialog2 = this.dialog;
        float f = this.tempo;
        float f2 = this.pitch;
        TextView textView = this.errorText;
        speedChangerActivity.getClass();
        String trim = editText.getText().toString().trim();
        // Formats here start at 1: spinner position 0 gives format 1.
        int selectedItemPosition = spinner.getSelectedItemPosition() + 1;
        String obj = spinner2.getSelectedItem().toString();
        String obj2 = spinner3.getSelectedItem().toString();
        if (trim.length() != 0) {
            dialog2.dismiss();
            // For example, "44100 Hz" becomes "44100".
            String trim2 = obj.replaceAll("Hz", "").trim();
            SongModel songModel5 = speedChangerActivity.songModel;
            int i = speedChangerActivity.sampleRate;
            // Tempo left after dividing out pitch. For example, tempo 1.5 with pitch 1.2 gives
            // 1.25.
            float f3 = f / f2;
            String str = ".mp3";
            try {
                // With no dot in the path, lastIndexOf gives -1 and substring throws, so ".mp3" is
                // kept.
                str = songModel5.getPath().substring(speedChangerActivity.songModel.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            String str2 = str;
            // The output length scales inversely with tempo. For example, 60000 ms at tempo 1.5
            // gives 40000 ms.
            long j = (long) (songModel5.duration / f);
            ProcessModel processModel = new ProcessModel();
            String outputName = FileNames.compose(AppDirectories.speedDirectory, trim, str2);
            CmdModel.CommandBuilder commandBuilder = new CmdModel.CommandBuilder();
            StringBuilder sb = new StringBuilder();
            // The tempo filter only accepts factors between 0.5 and 2, so larger changes are chained
            for (; 2.0f < f3 && f3 == f3; f3 /= 2.0f) {
                sb.append(Mp3EditorApplication.getFfmpegToken("tempo_tag"));
                sb.append("2,");
            }
            // f3 == f3 is false only for NaN, which ends both loops at once.
            while (f3 < 0.5d && f3 == f3) {
                f3 *= 2.0f;
                sb.append(Mp3EditorApplication.getFfmpegToken("tempo_tag"));
                sb.append("0.5,");
            }
            // For example, 5.0 gives two factor-2 steps, then 1.25; 0.3 gives one 0.5 step, then
            // 0.6.
            StringBuilder tempoFilter = sb.append(Mp3EditorApplication.getFfmpegToken("tempo_tag")).append(f3);
            commandBuilder.addArgument("-y");
            commandBuilder.addOptionWithValue(CmdParts.appendTag("pitch_filter", CmdParts.addArg(commandBuilder, "-i", songModel5.getPath(), "-")),
                    tempoFilter + Mp3EditorApplication.getFfmpegToken("pitch_tag") + i * f2);
            // The innermost calls run first, so this nesting fixes the order in which the sample
            // rate and bitrate arguments are added.
            commandBuilder.addArgument(CmdParts.addValueArg("", obj2, commandBuilder,
                    CmdParts.appendTag("bitrate_tag",
                    CmdParts.addValueArg("", trim2, commandBuilder,
                    CmdParts.appendTag("samplerate_tag",
                    CmdParts.addTaggedArgument("mixer_fourth", commandBuilder, CmdParts.appendTag("mixer_third", new StringBuilder().append("-")), "-")),
                    "-")), "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
            commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", trim, commandBuilder, CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")), "-")),
                    CmdParts.builder("artist=").append(songModel5.getArtist()).toString());
            commandBuilder.addOptionWithValue(CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")),
                    CmdParts.builder("album=").append(songModel5.getAlbum()).toString());
            String exportToMediaStore = AppUtils.exportToMediaStore(speedChangerActivity, AppDirectories.speedDirectory, outputName, trim, songModel5.getArtist(), songModel5.getAlbum(), j, processModel);
            commandBuilder.addArgument(exportToMediaStore);
            processModel.cmdModel = commandBuilder.build();
            processModel.outputPath = exportToMediaStore;
            processModel.saveAsType = selectedItemPosition;
            // Stores the tempo-scaled length from above, not the source length.
            processModel.duration = j;
            speedChangerActivity.startActivity(new Intent(speedChangerActivity, PerformCommand.class).putExtra("process_model", processModel));
            speedChangerActivity.finish();
        } else {
            textView.setText(speedChangerActivity.getResources().getString(R.string.filename_validation));
            editText.requestFocus();
        }
    }

    public SpeedChangerSaveListener(SpeedChangerActivity speedChangerActivity, EditText editText, Spinner spinner, Spinner spinner2, Spinner spinner3, Dialog dialog2, float f, float f2, TextView textView) {
        this.activity = speedChangerActivity;
        this.nameInput = editText;
        this.formatSpinner = spinner;
        this.sampleRateSpinner = spinner2;
        this.bitrateSpinner = spinner3;
        this.dialog = dialog2;
        this.tempo = f;
        this.pitch = f2;
        this.errorText = textView;
    }
}
