package app.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog shown while a job runs; callers set its progress_dialog content and title.
 */
public class BusyDialog extends Dialog {
    /**
     * No content is set here; callers set the layout and title before showing it.
     */
    public BusyDialog(Context context) {
        super(context);
    }
}
