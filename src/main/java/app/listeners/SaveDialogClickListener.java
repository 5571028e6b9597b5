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

/**
 * Opens the save dialog for a mix preview, reusing the merge save layout with the bitrate controls
 * hidden.
 */
public final class SaveDialogClickListener implements View.OnClickListener {
    public final PreviewMixing previewActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewMixing previewMixing = this.previewActivity;
        Dialog dialog = new Dialog(previewMixing, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText editText = (EditText) dialog.findViewById(R.id.filename);
        Button button = (Button) dialog.findViewById(R.id.save);
        Button button2 = (Button) dialog.findViewById(R.id.cancel);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.ringtone_type);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.BitrateDialogLayout);
        TextView textView = (TextView) dialog.findViewById(R.id.FormateRateLabel);
        Spinner spinner2 = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner spinner3 = (Spinner) dialog.findViewById(R.id.BitrateSpinner);
        // 8 is View.GONE; sample rate, bitrate and their label are not offered for mixes, so they
        // take no space.
        linearLayout.setVisibility(8);
        spinner3.setVisibility(8);
        spinner2.setVisibility(8);
        textView.setVisibility(8);
        // The order here sets the spinner positions: music, alarm, notification, ringtone;
        // MixConfirmListener reads the selection by position.
        ArrayList arrayList = new ArrayList();
        arrayList.add(previewMixing.getResources().getString(R.string.type_music));
        arrayList.add(previewMixing.getResources().getString(R.string.type_alarm));
        arrayList.add(previewMixing.getResources().getString(R.string.type_notification));
        arrayList.add(previewMixing.getResources().getString(R.string.type_ringtone));
        ArrayAdapter arrayAdapter = new ArrayAdapter(previewMixing, R.layout.spinner_view_one, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(arrayAdapter);
        // The default name comes from the second mix entry, so mixerList must hold at least two
        // songs.
        editText.setText(AppUtils.buildOutputName(previewMixing.mixerList.get(1).getTitle(), " Mixer"));
        TextView textView2 = (TextView) dialog.findViewById(R.id.mp3CutnameError);
        button2.setOnClickListener(new DismissDialogClickListener(dialog));
        // Confirmation gets the error view so a bad name can be reported without closing the
        // dialog.
        button.setOnClickListener(new MixConfirmListener(previewMixing, editText, spinner, dialog, textView2));
        dialog.show();
    }

    public SaveDialogClickListener(PreviewMixing previewMixing) {
        this.previewActivity = previewMixing;
    }
}
