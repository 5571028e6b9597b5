/*
 * Builds and shows the volume screen's save dialog on each click. The preview is paused, a fresh
 * dialog is inflated from the shared save layout, and its bitrate and sample-rate controls are
 * hidden. The type spinner is then filled and the filename field prefilled before Save and Cancel
 * get their listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

/**
 * Opens the save dialog for the volume screen, showing only the filename field and the file-type
 * spinner; Save hands on to SaveAudioVolumeListener.
 */
public final class AudioVolumeSaveDialogOpener implements View.OnClickListener {

    public final AudioVolumeActivity activity;

    public AudioVolumeSaveDialogOpener(AudioVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The preview is paused so it does not keep playing behind the dialog.
        if (activity.player != null) {
            activity.player.setPlayWhenReady(false);
        }
        // A new dialog is made per click, so each Save listener holds the views of its own dialog.
        Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        EditText filename = dialog.findViewById(R.id.filename);
        Button save = dialog.findViewById(R.id.save);
        Button cancel = dialog.findViewById(R.id.cancel);
        Spinner spinner = dialog.findViewById(R.id.ringtone_type);
        // The layout's bitrate and sample-rate rows are hidden because the Save listener is given
        // no format values.
        dialog.findViewById(R.id.BitrateDialogLayout).setVisibility(View.GONE);
        dialog.findViewById(R.id.FormateRateLabel).setVisibility(View.GONE);
        dialog.findViewById(R.id.SampleRateSpinner).setVisibility(View.GONE);
        dialog.findViewById(R.id.BitrateSpinner).setVisibility(View.GONE);
        // SaveAudioVolumeListener stores the position plus one, so music is 1 and ringtone 4.
        ArrayList<String> list = new ArrayList<>();
        // The add order fixes each type's spinner position, so reordering these lines changes the
        // type the save receives.
        list.add(activity.getResources().getString(R.string.type_music));
        list.add(activity.getResources().getString(R.string.type_alarm));
        list.add(activity.getResources().getString(R.string.type_notification));
        list.add(activity.getResources().getString(R.string.type_ringtone));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_view_one, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(arrayAdapter);
        TextView errorView = dialog.findViewById(R.id.mp3CutnameError);
        // The default name is built from the song title with a " Volume" suffix; the user may edit
        // it before pressing Save.
        filename.setText(AppUtils.buildOutputName(activity.songModel.getTitle(), " Volume"));
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        // The save listener receives this same dialog and its error view along with the name field
        // and spinner.
        save.setOnClickListener(new SaveAudioVolumeListener(activity, filename, spinner, dialog, errorView));
        dialog.show();
    }
}
