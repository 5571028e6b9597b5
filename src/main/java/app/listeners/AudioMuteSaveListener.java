/*
 * Runs when the save button in the mute dialog is clicked. With a non-empty name, it stops and
 * releases playback and builds an FFmpeg-style command whose volume filter is zero between the
 * selected start and end. It then passes that command to PerformCommand inside a ProcessModel and
 * closes the mute screen. The command, output location, save type and song duration all travel in
 * the "process_model" extra. An empty name leaves the dialog open and shows a required-field
 * message.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppDirectories;
import app.storage.AppUtils;
import app.process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import app.text.FileNames;

public final class AudioMuteSaveListener implements View.OnClickListener {
    public final AudioMuteActivity activity;
    public final EditText filenameInput;
    public final Spinner typeSpinner;
    public final Spinner bitrateSpinner;
    public final Spinner sampleRateSpinner;
    public final Dialog dialog;
    public final TextView errorText;

    public AudioMuteSaveListener(AudioMuteActivity activity, EditText filenameInput, Spinner typeSpinner,
                                 Spinner sampleRateSpinner, Spinner bitrateSpinner,
                                 Dialog dialog, TextView errorText) {
        this.activity = activity;
        this.filenameInput = filenameInput;
        this.typeSpinner = typeSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.bitrateSpinner = bitrateSpinner;
        this.dialog = dialog;
        this.errorText = errorText;
    }

    /**
     * on click listener for save button
     */
    @Override
    public final void onClick(View view) {
        String fileName = filenameInput.getText().toString().trim();
        // The raw spinner position is used as the save type, so the first entry gives 0.
        int type = typeSpinner.getSelectedItemPosition();
        String sampleRate = sampleRateSpinner.getSelectedItem().toString();
        String bitrate = bitrateSpinner.getSelectedItem().toString();
        if (fileName.length() != 0) {
            dialog.dismiss();
            // Strips the unit from the spinner text, e.g. "44100 Hz" becomes "44100", leaving only
            // the number for the command.
            String sampleRateValue = sampleRate.replaceAll("Hz", "").trim();
            // The progress updater is removed before the player is released, so no queued update
            // runs against a released player.
            activity.progressSeekBar.removeCallbacks(activity.progressUpdater);
            MediaPlayer player = activity.mediaPlayer;
            // After release the field is nulled and the paused flag cleared, so the activity holds
            // no released player when it finishes.
            if (player != null) {
                player.stop();
                activity.mediaPlayer.reset();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
                activity.isPaused = false;
            }
            String outputDir = AppDirectories.muteDirectory;
            String outputPath = FileNames.compose(outputDir, fileName, ".mp3");
            ProcessModel processModel = new ProcessModel();
            String start = String.valueOf(activity.rangeBar.getSelectedLeftValue());
            String end = String.valueOf(activity.rangeBar.getSelectedRightValue());
            // Both range values go through AppUtils.formatSeconds to become the time strings
            // placed inside the between(t,...) filter expression.
            String startTime = AppUtils.formatSeconds(Long.valueOf(start));
            String endTime = AppUtils.formatSeconds(Long.valueOf(end));
            // The nested CmdParts calls run from the innermost outward, in Java's argument order.
            // The -af filter part is evaluated first, then sample rate, bitrate and title. The
            // string returned by the outermost call is the key under which the album entry is
            // added next.
            CmdModel.CommandBuilder command = CmdParts.newCommand("-y");
            command.addOptionWithValue("-i", activity.song.getPath());
            // the volume filter silences the audio between the selected start and end
            String albumKey = CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("title=", fileName, command,
                    CmdParts.appendTag("metadata_tag",
                    CmdParts.addValueArg("", bitrate, command,
                    CmdParts.appendTag("bitrate_tag",
                    CmdParts.addValueArg("", sampleRateValue, command,
                    CmdParts.appendTag("samplerate_tag",
                    CmdParts.addArg(command, "-af",
                    CmdParts.appendAll(new StringBuilder().append("volume=enable='between(t,'").append(startTime), "','", endTime,
                    "')':volume=0"), "-")), "-")), "-")), "-"));
            StringBuilder albumBuilder = CmdParts.builder("album=");
            // The album step returns the key for the artist entry, so album must be added before
            // artist.
            String artistKey = CmdParts.appendTag("metadata_tag", CmdParts.addAlbumArg(activity.song, albumBuilder, command, albumKey, "-"));
            StringBuilder artistBuilder = CmdParts.builder("artist=");
            CmdParts.addArtistArg(activity.song, artistBuilder, command, artistKey);
            // The location returned by exportToMediaStore, not outputPath, becomes the command's
            // final argument and the recorded output path.
            String output = AppUtils.exportToMediaStore(activity, outputDir, outputPath, fileName, activity.song.getArtist(), activity.song.getAlbum(), activity.song.duration, processModel);
            command.addArgument(output);
            // The command is built only after the output argument is appended, so the output is
            // its last argument.
            processModel.cmdModel = command.build();
            processModel.outputPath = output;
            processModel.saveAsType = type;
            processModel.duration = activity.song.duration;
            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            activity.finish();
        } else {
            // The error text is a leading "* " followed by the localized required-field message.
            errorText.setText(CmdParts.builder("* ").append(activity.getResources().getString(R.string.required_field)).toString());
            filenameInput.requestFocus();
        }
    }
}
