/*
 * Click handler that forwards a tap to the speed changer activity's onBackPressed, so the view
 * acts like the system Back button there.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class SpeedChangerBackListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public SpeedChangerBackListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }
}
