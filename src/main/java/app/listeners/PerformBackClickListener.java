package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

/**
 * Toolbar back of the processing screen: same as the back key, which asks before cancelling.
 */
public final class PerformBackClickListener implements View.OnClickListener {
    public final PerformCommand activity;

    public PerformBackClickListener(PerformCommand activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This goes through onBackPressed instead of finish, so the back key's confirmation before
        // cancelling applies here too.
        activity.onBackPressed();
    }
}
