/*
 * Builds and shows the save dialog for a speed change. It fills the type, sample rate and bitrate
 * spinners, proposes a file name based on the song title, and wires the Cancel and Save buttons.
 * Speed and pitch are read from the activity when the dialog opens and passed as values to
 * SpeedChangerSaveListener. Later changes to the activity's speed or pitch therefore do not reach
 * this dialog's save.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

import java.util.ArrayList;

public final class SpeedSaveDialogClickListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;
    public SpeedSaveDialogClickListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }

    @Override
    public final void onClick(View view) {
        // These are copied now, so the values saved are the ones in effect when the dialog was
        // opened.
        float speed = activity.speed;
        float pitch = activity.pitch;
        // The dialog reuses the merge save layout, so the view ids below have to exist in
        // merge_filesavedialog.
        Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText fileNameInput = dialog.findViewById(R.id.filename);
        Button saveButton = dialog.findViewById(R.id.save);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        Spinner typeSpinner = dialog.findViewById(R.id.ringtone_type);
        Spinner sampleRateSpinner = dialog.findViewById(R.id.SampleRateSpinner);
        Spinner bitrateSpinner = dialog.findViewById(R.id.BitrateSpinner);
        // Type list order matters: the Save listener maps position + 1 to a sound type, so
        // inserting items here shifts that mapping.
        ArrayList<String> types = new ArrayList<>();
        types.add(this.activity.getResources().getString(R.string.type_music));
        types.add(this.activity.getResources().getString(R.string.type_alarm));
        types.add(this.activity.getResources().getString(R.string.type_notification));
        types.add(this.activity.getResources().getString(R.string.type_ringtone));
        // These bitrate strings end in "k" and are passed through unchanged by the save listener's
        // spinner read.
        ArrayList<String> bitrates = new ArrayList<>();
        bitrates.add("32k");
        bitrates.add("64k");
        bitrates.add("96k");
        bitrates.add("112k");
        bitrates.add("128k");
        bitrates.add("192k");
        bitrates.add("256k");
        bitrates.add("320k");
        // Each sample rate carries a " Hz" suffix, which a save listener has to strip before
        // building a command.
        ArrayList<String> sampleRates = new ArrayList<>();
        sampleRates.add("8000 Hz");
        sampleRates.add("11025 Hz");
        sampleRates.add("12000 Hz");
        sampleRates.add("16000 Hz");
        sampleRates.add("22050 Hz");
        sampleRates.add("24000 Hz");
        sampleRates.add("32000 Hz");
        sampleRates.add("44100 Hz");
        sampleRates.add("48000 Hz");
        this.activity.populateSpinner(typeSpinner, types);
        this.activity.populateSpinner(sampleRateSpinner, sampleRates);
        this.activity.populateSpinner(bitrateSpinner, bitrates);
        // Index 7 selects "320k" in the bitrate list and "44100 Hz" in the sample rate list, so
        // reordering either list changes these defaults.
        bitrateSpinner.setSelection(7);
        sampleRateSpinner.setSelection(7);
        // The suggested name is built by AppUtils.buildOutputName from the song title and the
        // "change_speed" label, and the user can still edit it.
        fileNameInput.setText(AppUtils.buildOutputName(this.activity.songModel.getTitle(), "change_speed"));
        // This error view is passed to the save listener so it can report problems inside the open
        // dialog.
        TextView errorText = dialog.findViewById(R.id.mp3CutnameError);
        // Cancel only dismisses the dialog, and nothing is saved.
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        saveButton.setOnClickListener(new SpeedChangerSaveListener(this.activity, fileNameInput, typeSpinner, sampleRateSpinner, bitrateSpinner, dialog, speed, pitch, errorText));
        dialog.show();
    }
}
