// Stand-in for androidx.appcompat.app.AlertDialog, on android.app.AlertDialog, and its
// Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * In appcompat AlertDialog extends AppCompatDialog; this stub extends the framework
 * android.app.AlertDialog, so its layout and buttons are the platform's.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context, int theme) {
            this.P = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        /** Creates the dialog from the params and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            P.apply(dialog);
            dialog.setCancelable(P.mCancelable);
            dialog.show();
            return dialog;
        }
    }
}
