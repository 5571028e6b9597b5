package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog.
 */
public final class AudioMuteCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public AudioMuteCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
