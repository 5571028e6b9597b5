package app.listeners;

import android.os.Message;
import android.view.View;

import app.listeners.dialog.TrimmerOptionsDialog;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Overflow-menu click for the trimmer that pauses playback and opens the options dialog.
 */
public final class TrimmerMenuClickListener implements View.OnClickListener {
    public final Mp3Trimmer m;

    public TrimmerMenuClickListener(Mp3Trimmer m) {
        this.m = m;
    }

    @Override
    public final void onClick(View v) {
        Mp3Trimmer m = this.m;
        // Playback is paused first so audio does not keep running behind the dialog.
        if (m.isPlaying) {
            m.pausePlayback();
        }
        TrimResultHandler resultHandler = new TrimResultHandler(m);
        // The dialog replies through this Message, which is bound to TrimResultHandler.
        Message resultMsg = Message.obtain(resultHandler);
        TrimmerOptionsDialog optionsDialog = new TrimmerOptionsDialog(m, m.getResources(),
                m.settings, resultMsg);
        optionsDialog.show();
    }
}
