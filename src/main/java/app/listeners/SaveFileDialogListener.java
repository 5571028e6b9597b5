/*
 * Opens the save dialog for the bitrate screen after pausing playback. It hides the bitrate and
 * sample-rate controls, fills the type spinner with music, alarm, notification and ringtone in
 * that order, and proposes a default name from the song title. It wires cancel to dismiss the
 * dialog and save to SaveConfirmListener, which reads the name and the type back out.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

public final class SaveFileDialogListener implements View.OnClickListener {

    public final AudioBitrateActivity activity;

    public SaveFileDialogListener(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pausePlayback();
        Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText filename = (EditText) dialog.findViewById(R.id.filename);
        Button save = (Button) dialog.findViewById(R.id.save);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        LinearLayout bitrateLayout = (LinearLayout) dialog.findViewById(R.id.BitrateDialogLayout);
        TextView formatRateLabel = (TextView) dialog.findViewById(R.id.FormateRateLabel);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.ringtone_type);
        Spinner samplerate = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner bitrate = (Spinner) dialog.findViewById(R.id.BitrateSpinner);
        // The bitrate used comes from the screen's range bar, read in SaveConfirmListener, so
        // these format controls are hidden.
        bitrateLayout.setVisibility(View.GONE);
        bitrate.setVisibility(View.GONE);
        samplerate.setVisibility(View.GONE);
        formatRateLabel.setVisibility(View.GONE);
        // The list order fixes the spinner positions that SaveConfirmListener turns into
        // saveAsType by adding one.
        ArrayList<String> list = new ArrayList<>();
        list.add(0, activity.getResources().getString(R.string.type_music));
        list.add(1, activity.getResources().getString(R.string.type_alarm));
        list.add(2, activity.getResources().getString(R.string.type_notification));
        list.add(3, activity.getResources().getString(R.string.type_ringtone));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_view_one, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(arrayAdapter);
        bitrate.setSelection(7);
        samplerate.setSelection(7);
        TextView errorView = (TextView) dialog.findViewById(R.id.mp3CutnameError);
        // The default name is the song title with a Bitrate suffix, and the user can edit it
        // before saving.
        filename.setText(AppUtils.buildOutputName(activity.song.getTitle(), " Bitrate"));
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        save.setOnClickListener(new SaveConfirmListener(activity, filename, spinner, dialog, errorView));
        dialog.show();
    }
}
