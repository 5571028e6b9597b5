package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog.
 */
public final class VideoToAudioCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public VideoToAudioCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
