package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Save button of the merge dialog: checks the file name, builds a concat command for all selected
 * songs and hands it to PerformCommand.
 */
public final class MergeSaveClickListener implements View.OnClickListener {
    public final MergeMp3 activity;
    public final EditText nameField;
    public final Spinner typeSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner bitrateSpinner;
    public final ArrayList models;
    public final Dialog dialog;

    public final TextView errorView;

    public MergeSaveClickListener(MergeMp3 mergeMp3, EditText editText, Spinner spinner, Spinner spinner2, Spinner spinner3, ArrayList arrayList, Dialog dialog, TextView textView) {
        this.activity = mergeMp3;
        this.nameField = editText;
        this.typeSpinner = spinner;
        this.sampleRateSpinner = spinner2;
        this.bitrateSpinner = spinner3;
        this.models = arrayList;
        this.dialog = dialog;
        this.errorView = textView;
    }

    @Override
    public final void onClick(View view) {
        MergeMp3 mergeMp3 = this.activity;
        EditText editText = this.nameField;
        Spinner spinner = this.typeSpinner;
        Spinner spinner2 = this.sampleRateSpinner;
        Spinner spinner3 = this.bitrateSpinner;
        ArrayList arrayList = this.models;
        Dialog dialog = this.dialog;
        TextView textView = this.errorView;
        String trim = editText.getText().toString().trim();
        // Spinner positions are 0-based and the stored type is 1-based, so Music becomes 1.
        int selectedItemPosition = spinner.getSelectedItemPosition() + 1;
        String sampleRate = spinner2.getSelectedItem().toString();
        String bitrate = spinner3.getSelectedItem().toString();
        // Album and artist metadata come from the last model in the list; an empty list throws
        // here before any name check.
        SongModel songModel = (SongModel) arrayList.get(arrayList.size() - 1);
        // An empty or blank name shows an error and leaves the dialog open so the user can correct
        // it.
        if (trim.length() == 0) {
            textView.setText("* required filed.");
            editText.requestFocus();
            return;
        }
        dialog.dismiss();
        StringBuilder sb = new StringBuilder();
        String targetPath = FileNames.compose(AppDirectories.mergeDirectory, trim, ".mp3");
        ArrayList arrayList2 = new ArrayList();
        // Inputs come from the adapter's current order, which also fixes the order of the
        // concatenated output.
        mergeMp3.selectedSongs = (ArrayList<SongModel>) mergeMp3.trackList.models;
        for (int i2 = 0; i2 < mergeMp3.selectedSongs.size(); i2++) {
            arrayList2.add(((SongModel) mergeMp3.selectedSongs.get(i2)).getPath());
        }
        // Total duration of all inputs in milliseconds
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // Summed duration in ms; a file whose duration cannot be read adds 0 instead of aborting.
        long j = 0;
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            long j2 = 0;
            MediaPlayer mediaPlayer = null;
            try {
                mediaMetadataRetriever.setDataSource((String) arrayList2.get(i3));
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                // Metadata key 9 is METADATA_KEY_DURATION.
                if (extractMetadata == null) {
                    // No duration tag: ask a muted MediaPlayer instead
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource((String) arrayList2.get(i3));
                    mediaPlayer.prepare();
                    // Volume is zeroed only after prepare(); the player starts only so that
                    // getDuration() can be read.
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    mediaPlayer.start();
                    extractMetadata = mediaPlayer.getDuration() + "";
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                j2 = Long.parseLong(extractMetadata);
            } catch (Exception unused) {
                // A player that failed to prepare or start is still released.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }
            j += j2;
        }
        try {
            mediaMetadataRetriever.release();
        } catch (Exception unused) {
        }
        // Builds a filter such as "[0:a][1:a]concat=n=2:v=0:a=1[out]" for two inputs, so input
        // indices must match the order of the -i arguments.
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            sb.append("[");
            sb.append(i4);
            sb.append(":a");
            sb.append("]");
        }
        sb.append("concat=n=");
        sb.append(arrayList2.size());
        sb.append(":v=0:a=1[out]");
        // The spinner shows, for example, "44100 Hz", and the command needs the bare "44100".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String filter = sb.toString();
        ProcessModel processModel = new ProcessModel();
        CmdModel.CommandBuilder cmdRequest = CmdParts.newCommand("-y");
        // -i pairs are added in the same order as the filter's [i:a] labels.
        for (int i5 = 0; i5 < arrayList2.size(); i5++) {
            cmdRequest.addOptionWithValue("-i", (String) arrayList2.get(i5));
        }
        cmdRequest.addArgument(CmdParts.addTaggedArgument("mixer_mapout_cmd", cmdRequest,
                CmdParts.appendTag("mixer_second",
                        CmdParts.addTaggedArg("mixer_first", CmdParts.builder("-"), cmdRequest, filter, "-")),
                "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
        String titleTag = CmdParts.appendTag("metadata_tag",
                CmdParts.addValueArg("title=", trim, cmdRequest,
                        CmdParts.appendTag("metadata_tag",
                                CmdParts.addTaggedArg("map_metatdata",
                                        CmdParts.addTaggedArg("merge_presenttype",
                                                CmdParts.addTaggedArgument("mixer_fourth", cmdRequest,
                                                        CmdParts.appendTag("mixer_third",
                                                                CmdParts.addValueArg("", bitrate, cmdRequest,
                                                                        CmdParts.appendTag("bitrate_tag",
                                                                                CmdParts.addValueArg("", sampleRateValue, cmdRequest,
                                                                                        CmdParts.appendTag("samplerate_tag", new StringBuilder().append("-")),
                                                                                        "-")),
                                                                        "-")),
                                                        "-"),
                                                cmdRequest, "veryfast", "-"),
                                        cmdRequest, "-1", "-")),
                        "-"));
        String albumTag = CmdParts.appendTag("metadata_tag",
                CmdParts.addAlbumArg(songModel, CmdParts.builder("album="), cmdRequest, titleTag, "-"));
        CmdParts.addArtistArg(songModel, CmdParts.builder("artist="), cmdRequest, albumTag);
        // exportToMediaStore may return a path different from targetPath; that returned path is
        // used as the output.
        String outputPath = AppUtils.exportToMediaStore(mergeMp3, AppDirectories.mergeDirectory, targetPath, trim, songModel.getArtist(), songModel.getAlbum(), j, processModel);
        cmdRequest.addArgument(outputPath);
        processModel.cmdModel = cmdRequest.build();
        processModel.outputPath = outputPath;
        processModel.saveAsType = selectedItemPosition;
        processModel.duration = j;
        // Finishing after the launch removes the merge screen from the back stack.
        mergeMp3.startActivity(new Intent(mergeMp3, PerformCommand.class).putExtra("process_model", processModel));
        mergeMp3.finish();
    }
}
