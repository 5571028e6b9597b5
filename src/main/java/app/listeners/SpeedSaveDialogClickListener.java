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

/**
 * Opens the save dialog for a speed or pitch change and wires its Save and Cancel buttons.
 */
public final class SpeedSaveDialogClickListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;
    public SpeedSaveDialogClickListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedChangerActivity speedChangerActivity = this.activity;
        // Speed and pitch are read when the dialog opens, so later slider changes do not reach
        // this save.
        float f = speedChangerActivity.speed;
        float f2 = speedChangerActivity.pitch;
        Dialog dialog = new Dialog(speedChangerActivity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText editText = dialog.findViewById(R.id.filename);
        Button button = dialog.findViewById(R.id.save);
        Button button2 = dialog.findViewById(R.id.cancel);
        Spinner spinner = dialog.findViewById(R.id.ringtone_type);
        Spinner spinner2 = dialog.findViewById(R.id.SampleRateSpinner);
        Spinner spinner3 = dialog.findViewById(R.id.BitrateSpinner);
        // Type list order matters: MergeSaveClickListener maps position + 1 to a sound type, so
        // inserting items here shifts that mapping.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.activity.getResources().getString(R.string.type_music));
        arrayList.add(this.activity.getResources().getString(R.string.type_alarm));
        arrayList.add(this.activity.getResources().getString(R.string.type_notification));
        arrayList.add(this.activity.getResources().getString(R.string.type_ringtone));
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList2.add("32k");
        arrayList2.add("64k");
        arrayList2.add("96k");
        arrayList2.add("112k");
        arrayList2.add("128k");
        arrayList2.add("192k");
        arrayList2.add("256k");
        arrayList2.add("320k");
        ArrayList<String> arrayList3 = new ArrayList<>();
        arrayList3.add("8000 Hz");
        arrayList3.add("11025 Hz");
        arrayList3.add("12000 Hz");
        arrayList3.add("16000 Hz");
        arrayList3.add("22050 Hz");
        arrayList3.add("24000 Hz");
        arrayList3.add("32000 Hz");
        arrayList3.add("44100 Hz");
        arrayList3.add("48000 Hz");
        this.activity.populateSpinner(spinner, arrayList);
        this.activity.populateSpinner(spinner2, arrayList3);
        this.activity.populateSpinner(spinner3, arrayList2);
        // Index 7 selects "320k" in the bitrate list and "44100 Hz" in the sample-rate list;
        // reordering either list changes these defaults.
        spinner3.setSelection(7);
        spinner2.setSelection(7);
        editText.setText(AppUtils.buildOutputName(this.activity.songModel.getTitle(), "change_speed"));
        TextView textView = dialog.findViewById(R.id.mp3CutnameError);
        button2.setOnClickListener(new SpeedChangerDismissListener(dialog));
        button.setOnClickListener(new SpeedChangerSaveListener(this.activity, editText, spinner, spinner2, spinner3, dialog, f, f2, textView));
        dialog.show();
    }
}
