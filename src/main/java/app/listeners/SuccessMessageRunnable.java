/*
 * Posted to the UI thread by SplitResultCallback after a successful split. It dismisses the
 * activity's progress dialog and, unless the activity is finishing, shows the success message.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class SuccessMessageRunnable implements Runnable {

    public final AudioSplitActivity activity;

    public SuccessMessageRunnable(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public final void run() {
        activity.dialogHolder.dismiss();
        // The progress dialog is dismissed even when the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        activity.showSuccessDialog(activity, "" + activity.getResources().getString(R.string.sucess_message));
    }
}
