package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

/**
 * Closes the dialog first, then applies the "title" option to the given view and layout.
 */
public final class ChooseVideoTitleAscSortClickListener implements View.OnClickListener {

    /**
     * The dialog is only dismissed; the view and layout are handed on unchanged to setSortOrder.
     */
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView titleView;
    public final LinearLayout container;

    /**
     * @param chooseVideoActivity   a {@link ChooseVideoActivity} object.
     * @param dialog          a {@link Dialog} object, dismissed on click.
     * @param titleTextView        a {@link TextView} object.
     * @param linearLayout a {@link LinearLayout} object.
     */
    public ChooseVideoTitleAscSortClickListener(ChooseVideoActivity chooseVideoActivity, Dialog dialog, TextView titleTextView, LinearLayout linearLayout) {
        this.activity = chooseVideoActivity;
        this.dialog = dialog;
        this.titleView = titleTextView;
        this.container = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // With no direction given, an ORDER BY on "title" sorts ascending.
        dialog.dismiss();
        // The "title" key differs from the mixer's "title_key", so the two listeners are not
        // interchangeable.
        activity.setSortOrder(titleView, container, "title");
    }

}
