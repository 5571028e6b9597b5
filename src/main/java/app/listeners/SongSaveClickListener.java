package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.ProcessModel;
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

    public SongSaveClickListener(SongSelector activity, EditText nameInput, Spinner spinner, Dialog dialog, SongModel song, TextView errorView) {
        this.selector = activity;
        this.nameInput = nameInput;
        this.spinner = spinner;
        this.dialog = dialog;
        this.song = song;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View v) {
        SongSelector activity = this.selector;
        EditText nameInput = this.nameInput;
        Spinner spinner = this.spinner;
        Dialog dialog = this.dialog;
        SongModel song = this.song;
        TextView errorView = this.errorView;

        String title = nameInput.getText().toString().trim();
        int type = spinner.getSelectedItemPosition() + 1;

        if (title.length() == 0) {
            errorView.setText("* " + activity.getResources().getString(R.string.required_field));
            nameInput.requestFocus();
            return;
        }
        dialog.dismiss();

        ProcessModel pmodel = new ProcessModel();
        String typestring = ".mp3";

        String fullSongPath = AppDirectories.reverseDir;
        String outputPath = FileNames.compose(fullSongPath, title, typestring);

        String metaTag = "metadata_tag";
        CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder();
        builder.add("-y");
        builder.add("-i", song.getPath());
        builder.add("-af", "areverse");
        builder.add("-" + Mp3EditorApplication.lookupValue("merge_presenttype"), "veryfast");
        builder.add("-" + Mp3EditorApplication.lookupValue(metaTag), "title=" + title);
        builder.add("-" + Mp3EditorApplication.lookupValue(metaTag), "album=" + song.getAlbum());
        builder.add("-" + Mp3EditorApplication.lookupValue(metaTag), "artist=" + song.getArtist());
        String outputFile = AppUtils.prepareOutput(activity, fullSongPath, outputPath, title, song.getArtist(), song.getAlbum(), song.duration, pmodel);
        builder.output(outputFile);

        pmodel.command = builder.build();
        pmodel.outputPath = outputFile;
        pmodel.outputType = type;
        pmodel.duration = song.duration;
        activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", pmodel));
        activity.finish();
    }

}
