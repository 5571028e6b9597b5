/*
 * Handles the mute screen's save click by reading the selected range from the range bar and
 * pausing playback. If the range spans the whole song, it shows a warning. Otherwise it opens a
 * save dialog. The dialog is prefilled with a name built from the song title and offers type,
 * sample-rate and bitrate choices. Its input views go to an AudioMuteSaveListener, which runs the
 * export, while cancel only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class AudioMuteSaveDialogOpener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteSaveDialogOpener(AudioMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str_start_duration = String.valueOf(activity.rangeBar.getSelectedLeftValue());
        String str_end_duration = String.valueOf(activity.rangeBar.getSelectedRightValue());
        // Integer.parseInt needs whole-number text, so the range bar must return integer values; a
        // value printed as "1.0" would throw NumberFormatException here.
        int start_duration = Integer.parseInt(str_start_duration);
        // The range length in ms, compared below with the song duration in ms.
        int cut_audio_duration = Integer.parseInt(str_end_duration) - start_duration;
        // Playback is paused before the branch, so audio stops whether the warning or the dialog
        // follows.
        activity.pausePlayback();

        // A range covering the whole song would mute everything, so a warning is shown instead.
        if (cut_audio_duration == activity.song.duration) {
            AppUtils.showWarningDialog(activity, activity.getResources().getString(R.string.warning_mute_1), null);
            // Returning here means no dialog is built for a full-length range.
            return;
        }

        final Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.merge_filesavedialog);
        final EditText filenameInput = dialog.findViewById(R.id.filename);
        final Spinner typeSpinner = dialog.findViewById(R.id.ringtone_type);
        final Spinner sampleRateSpinner = dialog.findViewById(R.id.SampleRateSpinner);
        final Spinner bitrateSpinner = dialog.findViewById(R.id.BitrateSpinner);
        Button saveButton = dialog.findViewById(R.id.save);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        final TextView errorText = dialog.findViewById(R.id.mp3CutnameError);
        // The suggested name joins the song title with the " Mute " marker; the user may edit it
        // before saving.
        filenameInput.setText(AppUtils.buildOutputName(activity.song.getTitle(), " Mute "));
        // The order matters: AudioMuteSaveListener stores this spinner's selected position as the
        // save type unchanged, so Music is 0, Alarm 1, Notification 2 and Ringtone 3.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add(activity.getResources().getString(R.string.type_music));
        typeList.add(activity.getResources().getString(R.string.type_alarm));
        typeList.add(activity.getResources().getString(R.string.type_notification));
        typeList.add(activity.getResources().getString(R.string.type_ringtone));
        ArrayList<String> bitrateList = new ArrayList<>();
        bitrateList.add("32k");
        bitrateList.add("64k");
        bitrateList.add("96k");
        bitrateList.add("112k");
        bitrateList.add("128k");
        bitrateList.add("192k");
        bitrateList.add("256k");
        bitrateList.add("320k");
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
        activity.populateSpinner(typeSpinner, typeList);
        activity.populateSpinner(sampleRateSpinner, sampleRateList);
        activity.populateSpinner(bitrateSpinner, bitrateList);
        // Index 7 selects "320k" in the bitrate list and "44100 Hz" in the sample-rate list as the
        // defaults.
        bitrateSpinner.setSelection(7);
        sampleRateSpinner.setSelection(7);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        // The constructor takes the sample-rate spinner before the bitrate spinner, and this call
        // keeps that order. Swapping the two would put the Hz value into the bitrate slot.
        saveButton.setOnClickListener(new AudioMuteSaveListener(activity, filenameInput, typeSpinner, sampleRateSpinner, bitrateSpinner, dialog, errorText));
        dialog.show();
    }
}
