/*
 * Save button handler for the video-to-audio dialog. It checks the file name and builds an FFmpeg
 * command that cuts the selected range from the video. The command encodes the audio with the
 * chosen format, sample rate and bitrate, and adds title, album and artist tags. It registers the
 * output through AppUtils.exportToMediaStore, then passes everything in a ProcessModel to
 * PerformCommand and finishes this screen. An empty name leaves the dialog open and shows a
 * required-field error instead.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ads.Ads;
import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

public final class VideoToAudioConvertListener implements View.OnClickListener {
    /**
     * The dialog's views are captured at construction and only read when the button is clicked.
     */
    public final EditText fileNameInput;
    public final Spinner formatSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner bitrateSpinner;
    public final Dialog saveDialog;
    public final TextView errorText;
    public final VideoToAudioActivity activity;

    public VideoToAudioConvertListener(VideoToAudioActivity activity, EditText fileNameInput,
                                Spinner formatSpinner, Spinner sampleRateSpinner,
                                Spinner bitrateSpinner, Dialog saveDialog,
                                TextView errorText) {
        this.activity = activity;
        this.fileNameInput = fileNameInput;
        this.formatSpinner = formatSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.bitrateSpinner = bitrateSpinner;
        this.saveDialog = saveDialog;
        this.errorText = errorText;
    }

    @Override
    public final void onClick(View v) {
        // The name is trimmed, so a name of only spaces counts as empty.
        String fileName = fileNameInput.getText().toString().trim();
        // The format is read by position, and that position is stored later as saveAsType, while
        // rate and bitrate are taken as the items' text.
        int formatPosition = formatSpinner.getSelectedItemPosition();
        String sampleRate = sampleRateSpinner.getSelectedItem().toString();
        String bitrate = bitrateSpinner.getSelectedItem().toString();
        if (fileName.length() != 0) {
            // The unit is stripped, so an item such as "44100 Hz" becomes "44100" for the sample
            // rate option.
            String sampleRateValue = sampleRate.replaceAll("Hz", "").trim();
            // The dialog is dismissed only after the name check passes, so a failed check keeps it
            // open for another try.
            saveDialog.dismiss();
            String outputDir = AppDirectories.videoToAudioDirectory;
            // The output name takes its extension from selectedFormat before that field is mapped
            // to an encoder name, so a wav choice still gets a .wav file name.
            String outputName = Ads.uniqueOutputPath(outputDir, fileName, "." + activity.selectedFormat);
            // The seek bar values are whole milliseconds as text, so parseInt rejects any fractional
            // value.
            int start = Integer.parseInt(String.valueOf(activity.pointProgressSeekbar.getSelectedLeftValue()));
            // Length is the right value minus the left, so a left of 5000 and a right of 12000
            // give 7000; both the start and the length then go through formatSeconds for -ss and
            // -t.
            int length = Integer.parseInt(String.valueOf(activity.pointProgressSeekbar.getSelectedRightValue())) - start;
            String startTime = AppUtils.formatSeconds(activity.pointProgressSeekbar.getSelectedLeftValue().longValue());
            long duration = length;
            String durationTime = AppUtils.formatSeconds(duration);
            // Map container extensions to the encoder names the command expects
            if (activity.selectedFormat.contentEquals("wav")) {
                // This rewrites the activity's own selectedFormat field rather than a local copy,
                // so the encoder name remains there after this click.
                activity.selectedFormat = "pcm_s16le";
            }
            if (activity.selectedFormat.contentEquals("ogg")) {
                activity.selectedFormat = "libvorbis";
            }
            ProcessModel processModel = new ProcessModel();
            // Arguments are appended in order: -y, the input, a flag whose name comes from
            // getFfmpegToken, the codecs, the cut, the rate, the bitrate, the metadata, and
            // finally the output path.
            CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder();
            // -y lets FFmpeg overwrite an existing file at the output path without asking.
            builder.addArgument("-y");
            builder.addOptionWithValue("-i", activity.videoModel.path);
            builder.addArgument("-" + Mp3EditorApplication.getFfmpegToken("newvn_tag"));
            // webm sets both a libvpx video encoder and Vorbis audio; every other format only sets
            // the audio codec to the mapped encoder name.
            if (activity.selectedFormat.contentEquals("webm")) {
                builder.addOptionWithValue("-c:v", "libvpx");
                builder.addOptionWithValue("-qmin", "0");
                builder.addOptionWithValue("-qmax", "50");
                builder.addOptionWithValue("-crf", "5");
                builder.addOptionWithValue("-b:v", "1M");
                builder.addOptionWithValue("-c:a", "libvorbis");
            } else {
                builder.addOptionWithValue("-acodec", activity.selectedFormat);
            }
            // Placed after -i, these act as output options, so FFmpeg decodes from the start and
            // discards everything before startTime, then writes durationTime worth of output.
            builder.addOptionWithValue("-ss", startTime);
            builder.addOptionWithValue("-t", durationTime);
            // The option names for sample rate, bitrate and metadata come from getFfmpegToken and
            // get a leading '-' here.
            builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("samplerate_tag"), sampleRateValue);
            builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("bitrate_tag"), bitrate);
            // The metadata option is added three times, each with its own key=value pair, for
            // title, album and artist.
            builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("metadata_tag"), "title=" + fileName);
            builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("metadata_tag"),
                    "album=" + activity.getResources().getString(R.string.app_name));
            builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken("metadata_tag"),
                    "artist=" + activity.getResources().getString(R.string.app_name));
            // The path comes from exportToMediaStore, which also receives processModel; it must be
            // known before build because it is the command's last argument.
            String outputPath = AppUtils.exportToMediaStore(activity, outputDir, outputName, fileName,
                    activity.getResources().getString(R.string.app_name),
                    activity.getResources().getString(R.string.app_name), duration, processModel);
            builder.addArgument(outputPath);
            processModel.cmdModel = builder.build();
            processModel.outputPath = outputPath;
            processModel.saveAsType = formatPosition;
            processModel.duration = duration;
            // The model travels as an intent extra under "process_model", so ProcessModel has to
            // be Serializable or Parcelable for putExtra to accept it.
            activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
            // This screen finishes right after the launch, so Back from the command screen does
            // not return to it.
            activity.finish();
        } else {
            // The error is shown in the dialog's own text view, and focus moves back to the name
            // field.
            errorText.setText("* " + activity.getResources().getString(R.string.required_field));
            fileNameInput.requestFocus();
        }
    }
}
