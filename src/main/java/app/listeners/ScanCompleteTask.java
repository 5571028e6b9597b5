package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Runs after a split scan completes and swaps the progress dialog for a success message.
 */
public final class ScanCompleteTask implements Runnable {
    public final AudioSplitActivity.ScanClient splitClient;

    @Override // java.lang.Runnable
    public final void run() {
        AudioSplitActivity.ScanClient client = this.splitClient;
        // Dismissed first so the progress dialog never stays behind the success dialog.
        client.activity.dialogHolder.dismiss();
        // Skips the dialog when the activity is closing, since showing one on a finishing activity
        // can fail.
        if (!client.activity.isFinishing()) {
            AudioSplitActivity audioSplitActivity = client.activity;
            audioSplitActivity.showSuccessDialog(audioSplitActivity, "" + client.activity.getResources().getString(R.string.sucess_message));
        }
    }

    public ScanCompleteTask(AudioSplitActivity.ScanClient client) {
        this.splitClient = client;
    }
}
