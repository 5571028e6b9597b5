package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler whose only effect is dismissing the dialog it was built with.
 */
public final class DismissDialogListener implements View.OnClickListener { public final Dialog dialog;  public DismissDialogListener(Dialog dialog) { this.dialog=dialog; } @Override public final void onClick(View v) { dialog.dismiss(); } }
