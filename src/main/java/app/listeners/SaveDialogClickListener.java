/*
 * Builds and shows the save dialog for a previewed mix. It looks up the dialog's views, hides the
 * rate and bitrate controls, and fills the file-type spinner. It proposes a file name from the mix
 * list, then wires cancel to dismiss the dialog and save to MixConfirmListener, which gets the
 * name field, type spinner, dialog and error label.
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
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final PreviewMixing previewActivity;

    @Override
    public final void onClick(View view) {
        // A new dialog is built on every tap, so no state carries over from one save to the next.
        Dialog dialog = new Dialog(previewActivity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText filenameField = (EditText) dialog.findViewById(R.id.filename);
        Button saveButton = (Button) dialog.findViewById(R.id.save);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        Spinner typeSpinner = (Spinner) dialog.findViewById(R.id.ringtone_type);
        LinearLayout bitrateLayout = (LinearLayout) dialog.findViewById(R.id.BitrateDialogLayout);
        TextView formatRateLabel = (TextView) dialog.findViewById(R.id.FormateRateLabel);
        Spinner sampleRateSpinner = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner bitrateSpinner = (Spinner) dialog.findViewById(R.id.BitrateSpinner);
        // Sample rate, bitrate and their label are not offered for mixes, so they take no space.
        bitrateLayout.setVisibility(View.GONE);
        bitrateSpinner.setVisibility(View.GONE);
        sampleRateSpinner.setVisibility(View.GONE);
        formatRateLabel.setVisibility(View.GONE);
        // The order here sets the spinner positions: music, alarm, notification, ringtone;
        // MixConfirmListener reads the selection by position.
        ArrayList<String> types = new ArrayList<>();
        types.add(previewActivity.getResources().getString(R.string.type_music));
        types.add(previewActivity.getResources().getString(R.string.type_alarm));
        types.add(previewActivity.getResources().getString(R.string.type_notification));
        types.add(previewActivity.getResources().getString(R.string.type_ringtone));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(previewActivity, R.layout.spinner_view_one, types);
        adapter.setDropDownViewResource(R.layout.spinner_view_second);
        typeSpinner.setAdapter(adapter);
        // Index 1 is the mix list's second song, so this needs at least two entries. Its title,
        // with a Mixer suffix, goes to AppUtils.buildOutputName to form the proposed name.
        filenameField.setText(AppUtils.buildOutputName(previewActivity.mixerList.get(1).getTitle(), " Mixer"));
        // The error label is not used here; it is passed to MixConfirmListener along with the name
        // field.
        TextView errorView = (TextView) dialog.findViewById(R.id.mp3CutnameError);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        saveButton.setOnClickListener(new MixConfirmListener(previewActivity, filenameField, typeSpinner, dialog, errorView));
        // The dialog is shown only after both buttons have listeners, so no tap can reach an
        // unwired button.
        dialog.show();
    }

    public SaveDialogClickListener(PreviewMixing previewMixing) {
        this.previewActivity = previewMixing;
    }
}
