/*
 * Save button handler of the bitrate save dialog. With a non-empty trimmed name, it stops and
 * frees the preview player. It then builds an argument list that re-encodes the song at the
 * bitrate chosen on the range bar, with title, album and artist tags, and registers the output
 * through AppUtils. It passes the result in a ProcessModel to PerformCommand and finishes the
 * screen. An empty name leaves the dialog open and shows an error.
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
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SaveConfirmListener implements View.OnClickListener {

    public final AudioBitrateActivity activity;
    public final EditText filenameField;
    public final Spinner typeSpinner;
    public final Dialog dialog;
    public final TextView errorView;

    public SaveConfirmListener(AudioBitrateActivity activity, EditText filenameField, Spinner typeSpinner, Dialog dialog, TextView errorView) {
        this.activity = activity;
        this.filenameField = filenameField;
        this.typeSpinner = typeSpinner;
        this.dialog = dialog;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View view) {
        String mp3name = filenameField.getText().toString().trim();
        int typePosition = typeSpinner.getSelectedItemPosition();
        // A name made only of spaces trims to empty and is rejected like an empty one.
        if (mp3name.length() != 0) {
            dialog.dismiss();
            SongModel songModel = activity.song;
            // Progress updates are stopped along with the player, since the screen is being left.
            activity.progressSeekBar.removeCallbacks(activity.progressUpdater);
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.reset();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
                activity.isPaused = false;
            }
            String ext;
            try {
                // The source's extension is kept, dot included: for /music/a.song.mp3, lastIndexOf
                // finds the last dot and gives .mp3. With no dot, lastIndexOf returns -1,
                // substring throws, and .mp3 is used instead.
                ext = songModel.getPath().substring(songModel.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                ext = ".mp3";
            }
            String base = AppDirectories.bitrateDirectory;

            String outputFile = base + "/" + mp3name + ext;
            // The right thumb value of the range bar, for example 128, becomes the bitrate
            // argument 128k.
            String bit = String.valueOf(activity.bitrateRangeBar.getSelectedRightValue());
            ProcessModel processModel = new ProcessModel();
            CmdModel.CommandBuilder commandBuilder = new CmdModel.CommandBuilder().addArgument("-y");
            commandBuilder.addOptionWithValue("-i", songModel.getPath());
            commandBuilder.addOptionWithValue("-" + "bitrate_tag", bit + "k");
            commandBuilder.addOptionWithValue("-" + "metadata_tag", "title=" + mp3name);
            commandBuilder.addOptionWithValue("-" + "metadata_tag", "album=" + songModel.getAlbum());
            commandBuilder.addOptionWithValue("-" + "metadata_tag", "artist=" + songModel.getArtist());

            // The path returned by the export helper, not outputFile, is the one the command
            // writes to and the one recorded in the model.
            String output = AppUtils.exportToMediaStore(activity, base, outputFile, mp3name, songModel.getArtist(), songModel.getAlbum(), songModel.duration, processModel);

            commandBuilder.addArgument(output);

            processModel.cmdModel = commandBuilder.build();
            processModel.outputPath = output;
            // Spinner positions start at 0 while saveAsType starts at 1. With the list built in
            // SaveFileDialogListener, music at 0 becomes 1 and ringtone at 3 becomes 4.
            processModel.saveAsType = typePosition + 1;
            processModel.duration = songModel.duration;

            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            // The screen is finished because its player has already been released above.
            activity.finish();
        } else {
            errorView.setText("* required filed.");
            filenameField.requestFocus();
        }
    }
}
