// Stand-in for appcompat's AlertDialog (minified c.b.c.g), on android.app.AlertDialog, and its
// Builder g_2.a.
package c.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 extends android.app.AlertDialog {

    public g_2(Context context, int theme) {
        super(context, theme);
    }

    /** AlertDialog.Builder. */
    public static class a {
        public final AlertController.b_2 a;
        private final int theme;

        public a(Context context, int theme) {
            this.a = new AlertController.b_2(context);
            this.theme = theme;
        }

        /** setNegativeButton. */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        /** setPositiveButton. */
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        /** show(): creates the dialog from the params and shows it. */
        public g_2 d() {
            g_2 dialog = new g_2(a.a, theme);
            a.a(dialog);
            dialog.setCancelable(a.k);
            dialog.show();
            return dialog;
        }
    }
}
