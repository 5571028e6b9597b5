/*
 * Runs once the split output has been scanned. It closes the progress dialog held by the split
 * activity, which it reaches through the scan client, then shows the success message.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class ScanCompleteTask implements Runnable {
    public final AudioSplitActivity.ScanClient splitClient;

    @Override
    public final void run() {
        splitClient.activity.dialogHolder.dismiss();
        // The success dialog is skipped when the activity is finishing, so no dialog opens on a
        // closing screen.
        if (!splitClient.activity.isFinishing()) {
            splitClient.activity.showSuccessDialog(splitClient.activity, "" + splitClient.activity.getResources().getString(R.string.sucess_message));
        }
    }

    public ScanCompleteTask(AudioSplitActivity.ScanClient client) {
        this.splitClient = client;
    }
}
