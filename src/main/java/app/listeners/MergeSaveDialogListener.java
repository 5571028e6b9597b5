/*
 * Opens the save dialog for a merge, but first refuses with a warning unless at least two tracks
 * are queued. It fills the dialog's type, sample-rate and bit-rate spinners and suggests a file
 * name from the last track's title. Save is wired to MergeSaveClickListener, which receives the
 * inputs, spinners, track list, dialog and error label. Cancel only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.storage.AppUtils;

import java.util.ArrayList;

public final class MergeSaveDialogListener implements View.OnClickListener {
    public final MergeMp3 activity;

    @Override
    public final void onClick(View v) {
        // A list of zero or one tracks cannot be merged, so the warning is shown with a null final
        // argument and no dialog is built.
        if (activity.trackList.models.size() <= 1) {
            AppUtils.showWarningDialog(activity, activity.getResources().getString(R.string.minimun_track_error_merge), null);
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);

        final EditText editText = (EditText) dialog.findViewById(R.id.filename);

        Button save = (Button) dialog.findViewById(R.id.save);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        ArrayList<SongModel> tracks = activity.trackList.models;
        Spinner spinnerType = (Spinner) dialog.findViewById(R.id.ringtone_type);
        Spinner spinnerSampleRate = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner spinnerBitRate = (Spinner) dialog.findViewById(R.id.BitrateSpinner);


        // Spinner positions follow this order, with music at position 0 and ringtone at position
        // 3.
        ArrayList<String> ringtoneTypeList = new ArrayList<>();
        ringtoneTypeList.add(activity.getResources().getString(R.string.type_music));
        ringtoneTypeList.add(activity.getResources().getString(R.string.type_alarm));
        ringtoneTypeList.add(activity.getResources().getString(R.string.type_notification));
        ringtoneTypeList.add(activity.getResources().getString(R.string.type_ringtone));

        // Bit-rate labels in ascending order; position 7 is 320k, the default selected below.
        ArrayList<String> bitrateTypeList = new ArrayList<>();
        bitrateTypeList.add("32k");
        bitrateTypeList.add("64k");
        bitrateTypeList.add("96k");
        bitrateTypeList.add("112k");
        bitrateTypeList.add("128k");
        bitrateTypeList.add("192k");
        bitrateTypeList.add("256k");
        bitrateTypeList.add("320k");

        // Sample-rate labels in ascending order; position 7 is 44100 Hz, the default selected
        // below.
        ArrayList<String> sampleRateList = new ArrayList<>();
        sampleRateList.add("8000 Hz");
        sampleRateList.add("11025 Hz");
        sampleRateList.add("12000 Hz");
        sampleRateList.add("16000 Hz");
        sampleRateList.add("22050 Hz");
        sampleRateList.add("24000 Hz");
        sampleRateList.add("32000 Hz");
        sampleRateList.add("44100 Hz");
        sampleRateList.add("48000 Hz");

        activity.populateSpinner(spinnerType, ringtoneTypeList);
        activity.populateSpinner(spinnerSampleRate, sampleRateList);
        activity.populateSpinner(spinnerBitRate, bitrateTypeList);

        // Both spinners use index 7, which gives 320k and 44100 Hz; the type spinner's selection
        // is left as populateSpinner set it.
        spinnerBitRate.setSelection(7);
        spinnerSampleRate.setSelection(7);
        // At least two tracks are guaranteed at this point, so size() - 1 is a valid index; the
        // last track's title and " Merge" are passed to buildOutputName.
        editText.setText(AppUtils.buildOutputName(tracks.get(tracks.size() - 1).getTitle(), " Merge"));

        // The file-name error label is handed to the save listener together with the other dialog
        // views.
        final TextView cutErrorTxt = (TextView) dialog.findViewById(R.id.mp3CutnameError);

        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        save.setOnClickListener(new MergeSaveClickListener(activity, editText, spinnerType, spinnerSampleRate,
                spinnerBitRate, tracks, dialog, cutErrorTxt));
        dialog.show();
    }

    public MergeSaveDialogListener(MergeMp3 activity) {
        this.activity = activity;
    }
}
