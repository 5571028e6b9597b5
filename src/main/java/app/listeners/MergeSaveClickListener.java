/*
 * Validates the merge save dialog and launches the merge. It reads the name, type, sample rate and
 * bitrate, then sums the duration of every track in the activity's track list. From these it
 * builds an ffmpeg command through CmdParts with a concat filter, and registers the output through
 * AppUtils.exportToMediaStore. The last entry of the passed models list supplies the artist and
 * album metadata. Everything travels to PerformCommand in a ProcessModel, and this activity
 * finishes once PerformCommand is started.
 */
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

public final class MergeSaveClickListener implements View.OnClickListener {
    public final MergeMp3 activity;
    public final EditText nameField;
    public final Spinner typeSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner bitrateSpinner;
    public final ArrayList models;
    public final Dialog dialog;

    public final TextView errorView;

    public MergeSaveClickListener(MergeMp3 activity, EditText nameField, Spinner typeSpinner, Spinner sampleRateSpinner, Spinner bitrateSpinner, ArrayList models, Dialog dialog, TextView errorView) {
        this.activity = activity;
        this.nameField = nameField;
        this.typeSpinner = typeSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.bitrateSpinner = bitrateSpinner;
        this.models = models;
        this.dialog = dialog;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View view) {
        String name = nameField.getText().toString().trim();
        // Spinner positions start at 0 and the saved type starts at 1, so the first entry becomes
        // type 1.
        int saveAsType = typeSpinner.getSelectedItemPosition() + 1;
        String sampleRate = sampleRateSpinner.getSelectedItem().toString();
        String bitrate = bitrateSpinner.getSelectedItem().toString();
        // This read needs a non-empty models list. Only this last entry feeds the album and artist
        // arguments and the media store export.
        SongModel songModel = (SongModel) models.get(models.size() - 1);
        // Because the name was trimmed, a name of only spaces counts as empty. In that case the
        // dialog stays open, shows the error and puts focus back on the field.
        if (name.length() == 0) {
            errorView.setText("* required filed.");
            nameField.requestFocus();
            return;
        }
        dialog.dismiss();
        StringBuilder sb = new StringBuilder();
        String targetPath = FileNames.compose(AppDirectories.mergeDirectory, name, ".mp3");
        ArrayList<String> paths = new ArrayList<>();
        // The files to merge come from trackList, not from the models list passed in.
        activity.selectedSongs = activity.trackList.models;
        for (int i = 0; i < activity.selectedSongs.size(); i++) {
            paths.add(activity.selectedSongs.get(i).getPath());
        }
        // Total duration of all inputs in milliseconds
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long totalDuration = 0;
        for (int i = 0; i < paths.size(); i++) {
            // A track whose duration can't be read adds 0, so one unreadable file lowers the total
            // instead of stopping the merge.
            long duration = 0;
            MediaPlayer mediaPlayer = null;
            try {
                mediaMetadataRetriever.setDataSource(paths.get(i));
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (durationText == null) {
                    // No duration tag: ask a muted MediaPlayer instead
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(paths.get(i));
                    mediaPlayer.prepare();
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    mediaPlayer.start();
                    // getDuration returns milliseconds, so this value matches the units of the
                    // metadata tag.
                    durationText = mediaPlayer.getDuration() + "";
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                duration = Long.parseLong(durationText);
            } catch (Exception unused) {
                // A player that failed to prepare or start is still released.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }
            // totalDuration is later stored in the ProcessModel and passed to the media store
            // export.
            totalDuration += duration;
        }
        try {
            mediaMetadataRetriever.release();
        } catch (Exception unused) {
        }
        // This builds one input label per file. For example, three files give
        // "[0:a][1:a][2:a]concat=n=3:v=0:a=1[out]", which joins their audio streams in order into
        // one stream labelled out, with no video.
        for (int i = 0; i < paths.size(); i++) {
            sb.append("[");
            sb.append(i);
            sb.append(":a");
            sb.append("]");
        }
        sb.append("concat=n=");
        sb.append(paths.size());
        sb.append(":v=0:a=1[out]");
        // The Hz suffix is stripped, so "44100 Hz" becomes "44100".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String filter = sb.toString();
        ProcessModel processModel = new ProcessModel();
        CmdModel.CommandBuilder cmdRequest = CmdParts.newCommand("-y");
        // Each path becomes its own -i input, in the same order as the [i:a] labels, so label i in
        // the filter refers to paths.get(i).
        for (int i = 0; i < paths.size(); i++) {
            cmdRequest.addOptionWithValue("-i", paths.get(i));
        }
        // Java evaluates the nested CmdParts calls from the inside out, so the "mixer_first" piece
        // carrying the filter is built before the "mixer_second" and "mixer_mapout_cmd" tags. The
        // "newvn_tag" token is then appended to the result.
        cmdRequest.addArgument(CmdParts.addTaggedValueArg("mixer_mapout_cmd", cmdRequest,
                CmdParts.appendTag("mixer_second",
                        CmdParts.addTaggedFlagArg("mixer_first", CmdParts.builder("-"), cmdRequest, filter, "-")),
                "-").append(Mp3EditorApplication.getFfmpegToken("newvn_tag")).toString());
        // This chain also runs from the inside out: the sample rate is handled first, then the
        // bitrate, the mixer, preset, metadata-map and metadata tags, and the title taken from the
        // typed name last.
        String titleTag = CmdParts.appendTag("metadata_tag",
                CmdParts.addValueArg("title=", name, cmdRequest,
                        CmdParts.appendTag("metadata_tag",
                                CmdParts.addTaggedFlagArg("map_metatdata",
                                        CmdParts.addTaggedFlagArg("merge_presenttype",
                                                CmdParts.addTaggedValueArg("mixer_fourth", cmdRequest,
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
        // The album and artist values come from the last model's metadata, while the title is the
        // name typed by the user.
        String albumTag = CmdParts.appendTag("metadata_tag",
                CmdParts.addAlbumArg(songModel, CmdParts.builder("album="), cmdRequest, titleTag, "-"));
        CmdParts.addArtistArg(songModel, CmdParts.builder("artist="), cmdRequest, albumTag);
        // exportToMediaStore may return a path different from targetPath; that returned path is
        // used as the output.
        String outputPath = AppUtils.exportToMediaStore(activity, AppDirectories.mergeDirectory, targetPath, name, songModel.getArtist(), songModel.getAlbum(), totalDuration, processModel);
        // The output path is added after every input and option, as the final argument.
        cmdRequest.addArgument(outputPath);
        processModel.cmdModel = cmdRequest.build();
        processModel.outputPath = outputPath;
        // saveAsType is the 1-based spinner position computed at the top of onClick.
        processModel.saveAsType = saveAsType;
        processModel.duration = totalDuration;
        // PerformCommand receives the ProcessModel under the "process_model" key, and the merge
        // screen finishes right after it is launched.
        activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
        activity.finish();
    }
}
