package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import app.callbacks.ConfirmCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Title, message and a confirm button that runs the callback; the cancel button, shown unless
 * showCancelButton is cleared, only closes the dialog.
 */
public class ConfirmDialog extends AlertDialog {
    public ConfirmCallback callback;
    public String title;
    public String message;
    public boolean showCancelButton = true;
    public String cancelText;
    public String confirmText;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyAlertDialogStyle);
    }

    @Override
    public void show() {
        // All fields are read here, not in the constructor, so they must be set before show().
        setTitle(title);
        setMessage(message);
        // callback must be non-null by the time confirm is tapped.
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> callback.onConfirm());
        if (showCancelButton)
            setButton(BUTTON_NEGATIVE, cancelText, (OnClickListener) null);
        super.show();
    }
}
