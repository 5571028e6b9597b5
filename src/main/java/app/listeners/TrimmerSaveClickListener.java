/*
 * Pauses the trimmer if it is playing, then opens the options dialog with the trimmer's current
 * output name and a message whose target is a new TrimResultHandler.
 */
package app.listeners;

import android.os.Message;
import android.view.View;

import app.listeners.dialog.TrimmerOptionsDialog;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Save button of the trimmer: pauses playback and opens the save options dialog.
 */
public final class TrimmerSaveClickListener implements View.OnClickListener {
    public final Mp3Trimmer trimmer;

    public TrimmerSaveClickListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View v) {
        if (trimmer.isPlaying) {
            trimmer.pausePlayback();
        }
        // Message.obtain sets this handler as the message's target, so sending the message later
        // delivers it to this handler.
        TrimResultHandler resultHandler = new TrimResultHandler(trimmer);
        Message resultMsg = Message.obtain(resultHandler);
        TrimmerOptionsDialog optionsDialog = new TrimmerOptionsDialog(trimmer, trimmer.getResources(),
                trimmer.outputName, resultMsg);
        optionsDialog.show();
    }
}
