/*
 * Checks the save dialog's input and starts a job that writes a reversed copy of the chosen song.
 * A click reads the name and the spinner choice. It then builds an ffmpeg command with the
 * areverse filter and title, album and artist metadata, and registers the output through
 * AppUtils.exportToMediaStore. The finished ProcessModel goes to PerformCommand, and the selector
 * then finishes.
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
import app.text.FileNames;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongSaveClickListener implements View.OnClickListener {
    public final SongSelector selector;
    public final EditText nameInput;
    public final Spinner spinner;
    public final Dialog dialog;
    public final SongModel song;
    public final TextView errorView;

    public SongSaveClickListener(SongSelector selector, EditText nameInput, Spinner spinner, Dialog dialog, SongModel song, TextView errorView) {
        this.selector = selector;
        this.nameInput = nameInput;
        this.spinner = spinner;
        this.dialog = dialog;
        this.song = song;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View v) {
        String title = nameInput.getText().toString().trim();
        // Spinner positions count from zero, so the first entry gives saveAsType 1, the second
        // gives 2, and so on.
        int type = spinner.getSelectedItemPosition() + 1;

        // A name made only of spaces trims to empty and is rejected here; the dialog stays open,
        // shows the error and puts focus on the input.
        if (title.length() == 0) {
            errorView.setText("* " + selector.getResources().getString(R.string.required_field));
            nameInput.requestFocus();
            return;
        }
        dialog.dismiss();

        ProcessModel pmodel = new ProcessModel();
        String typestring = ".mp3";

        // Output always goes to the reverse directory with an .mp3 name, whatever the source
        // format.
        String outputDir = AppDirectories.reverseDirectory;
        String outputPath = FileNames.compose(outputDir, title, typestring);

        String metaTag = "metadata_tag";
        CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder();
        builder.addArgument("-y");
        builder.addOptionWithValue("-i", song.getPath());
        builder.addOptionWithValue("-af", "areverse");
        // Option names come from getFfmpegToken by key, so the flag text is looked up at run time
        // rather than written here.
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("merge_presenttype"), "veryfast");
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "title=" + title);
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "album=" + song.getAlbum());
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "artist=" + song.getArtist());
        // exportToMediaStore receives pmodel as well as the names. Its return value, not
        // outputPath, is what ffmpeg writes to and what pmodel records.
        String outputFile = AppUtils.exportToMediaStore(selector, outputDir, outputPath, title, song.getArtist(), song.getAlbum(), song.duration, pmodel);
        // The output goes last, after every option, because ffmpeg applies the options before an
        // output to that output.
        builder.addArgument(outputFile);

        pmodel.cmdModel = builder.build();
        pmodel.outputPath = outputFile;
        pmodel.saveAsType = type;
        pmodel.duration = song.duration;
        selector.startActivity(new Intent(selector, PerformCommand.class).putExtra("process_model", pmodel));
        // The selector closes once the job is launched, so going back does not return to this
        // screen.
        selector.finish();
    }

}
