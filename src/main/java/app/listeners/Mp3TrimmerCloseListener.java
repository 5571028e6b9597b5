/*
 * Click handler that finishes the trimmer activity, closing that screen with no save step taken by
 * this class.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

public final class Mp3TrimmerCloseListener implements View.OnClickListener {
    public final Mp3Trimmer trimmer;

    public Mp3TrimmerCloseListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        this.trimmer.finish();
    }
}
