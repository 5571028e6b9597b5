/*
 * Opens the save dialog for turning a video's audio into a file. Each click builds the dialog from
 * merge_filesavedialog, prefills the name from the video's path and fills the type, sample rate
 * and bitrate spinners through the activity. It then wires Cancel to close the dialog and Save to
 * VideoToAudioConvertListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppUtils;
import app.support.SpinnerChoices;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

import java.util.ArrayList;

public final class VideoToAudioSaveDialogClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioSaveDialogClickListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built on every click, so nothing carries over from an earlier open.
        Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText filenameField = (EditText) dialog.findViewById(R.id.filename);
        Spinner typeSpinner = (Spinner) dialog.findViewById(R.id.ringtone_type);
        Spinner sampleRateSpinner = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner bitrateSpinner = (Spinner) dialog.findViewById(R.id.BitrateSpinner);
        Button saveButton = (Button) dialog.findViewById(R.id.save);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        TextView errorView = (TextView) dialog.findViewById(R.id.mp3CutnameError);
        filenameField.setText(AppUtils.getFileName(activity.videoModel.path, ""));
        // Type entries come from string resources, so their wording is localized, while the
        // bitrate and sample rate labels are fixed text.
        ArrayList<String> types = new ArrayList<>();
        types.add(activity.getResources().getString(R.string.type_music));
        types.add(activity.getResources().getString(R.string.type_alarm));
        types.add(activity.getResources().getString(R.string.type_notification));
        types.add(activity.getResources().getString(R.string.type_ringtone));
        ArrayList<String> bitrates = new ArrayList<>();
        bitrates.add("32k");
        bitrates.add("64k");
        SpinnerChoices.addItems(bitrates, "96k", "112k", "128k", "192k");
        bitrates.add("256k");
        bitrates.add("320k");
        ArrayList<String> sampleRates = new ArrayList<>();
        sampleRates.add("8000 Hz");
        sampleRates.add("11025 Hz");
        SpinnerChoices.addItems(sampleRates, "12000 Hz", "16000 Hz", "22050 Hz", "24000 Hz");
        sampleRates.add("32000 Hz");
        sampleRates.add("44100 Hz");
        sampleRates.add("48000 Hz");
        activity.populateSpinner(typeSpinner, types);
        activity.populateSpinner(sampleRateSpinner, sampleRates);
        activity.populateSpinner(bitrateSpinner, bitrates);
        // If addItems appends its four values in order, the bitrate list holds eight entries and
        // the sample-rate list nine, so index 7 selects 320k and 44100 Hz; adding or removing
        // entries shifts these defaults.
        bitrateSpinner.setSelection(7);
        sampleRateSpinner.setSelection(7);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        // Save gets the widgets themselves rather than values read now, along with the dialog and
        // the error text view.
        saveButton.setOnClickListener(new VideoToAudioConvertListener(activity, filenameField, typeSpinner, sampleRateSpinner, bitrateSpinner, dialog, errorView));
        dialog.show();
    }
}
