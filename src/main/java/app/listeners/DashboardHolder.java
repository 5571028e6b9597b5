/*
 * Only keeps a reference to a dashboard activity and defines no behavior of its own.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class DashboardHolder {
    public final DashboardActivity activity;

    public DashboardHolder(DashboardActivity activity) {
        this.activity = activity;
    }
}
