package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

/**
 * Closes the dialog, then applies the "title_key" option to the given view and layout.
 */
public final class MixerTitleClickListener implements View.OnClickListener {
    public final Mp3Mixer activity;
    public final Dialog dialog;
    public final TextView titleTextView;
    public final LinearLayout linearLayout;

    /**
     * @param mp3Mixer        a {@link Mp3Mixer} object.
     * @param dialog          a {@link Dialog} object, dismissed on click.
     * @param textView        a {@link TextView} object.
     * @param linearLayout a {@link LinearLayout} object.
     */
    public MixerTitleClickListener(Mp3Mixer mp3Mixer, Dialog dialog, TextView textView, LinearLayout linearLayout) {
        this.activity = mp3Mixer;
        this.dialog = dialog;
        this.titleTextView = textView;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Uses the "title_key" key, not the "title" key used in the video chooser.
        activity.sortSongs(this.titleTextView, this.linearLayout, "title_key");
    }

}
