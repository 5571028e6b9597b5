package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.AppUtils;
import app.support.OutlineSupport;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

import java.util.ArrayList;

/**
 * Builds and shows the save dialog for video-to-audio output, wiring its save and cancel buttons
 * to their listeners.
 */
public final class SaveDialogClickListener2 implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public SaveDialogClickListener2(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        VideoToAudioActivity videoToAudioActivity = this.activity;
        final Dialog dialog = new Dialog(videoToAudioActivity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        final EditText editText = (EditText) dialog.findViewById(R.id.filename);
        Spinner spinner4 = (Spinner) dialog.findViewById(R.id.ringtone_type);
        Spinner spinner5 = (Spinner) dialog.findViewById(R.id.SampleRateSpinner);
        Spinner spinner6 = (Spinner) dialog.findViewById(R.id.BitrateSpinner);
        final Button button = (Button) dialog.findViewById(R.id.save);
        Button button2 = (Button) dialog.findViewById(R.id.cancel);
        TextView textView = (TextView) dialog.findViewById(R.id.mp3CutnameError);
        // The file name field starts from the source video's name, so a user who saves without
        // typing still gets a named file.
        editText.setText(AppUtils.getFileName(videoToAudioActivity.videoModel.path, ""));
        // Save-as types are offered in this order: music, alarm, notification, ringtone.
        ArrayList arrayList = new ArrayList();
        arrayList.add(videoToAudioActivity.getResources().getString(R.string.type_music));
        arrayList.add(videoToAudioActivity.getResources().getString(R.string.type_alarm));
        arrayList.add(videoToAudioActivity.getResources().getString(R.string.type_notification));
        arrayList.add(videoToAudioActivity.getResources().getString(R.string.type_ringtone));
        // Bitrate choices run from low to high; the spinner index picks the entry, so reordering
        // changes what the default selection means.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("32k");
        arrayList2.add("64k");
        OutlineSupport.addItems(arrayList2, "96k", "112k", "128k", "192k");
        arrayList2.add("256k");
        arrayList2.add("320k");
        // Sample rate choices also run from low to high, nine in all.
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add("8000 Hz");
        arrayList3.add("11025 Hz");
        OutlineSupport.addItems(arrayList3, "12000 Hz", "16000 Hz", "22050 Hz", "24000 Hz");
        arrayList3.add("32000 Hz");
        arrayList3.add("44100 Hz");
        arrayList3.add("48000 Hz");
        videoToAudioActivity.populateSpinner(spinner4, arrayList);
        videoToAudioActivity.populateSpinner(spinner5, arrayList3);
        videoToAudioActivity.populateSpinner(spinner6, arrayList2);
        // Index 7 is the eighth entry: "320k" in the bitrate list and "44100 Hz" in the sample
        // rate list. Both selections depend on the lists being filled before this point and
        // keeping their current order and length.
        spinner6.setSelection(7);
        spinner5.setSelection(7);
        button2.setOnClickListener(new DialogCloseClickListener(dialog));
        // The save listener receives the spinners themselves, so it reads whatever the user picked
        // at save time.
        button.setOnClickListener(new VideoToAudioConvertListener(videoToAudioActivity, editText, spinner4, spinner5, spinner6, dialog, textView));
        dialog.show();
    }
}
