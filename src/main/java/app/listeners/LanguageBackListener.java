/*
 * Click handler that forwards a tap to the language activity's onBackPressed, so the view acts
 * like the system Back button there.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;

public final class LanguageBackListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public LanguageBackListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
