/*
 * Dialog button handler that calls SongSelector.checkPermissionsAndLoad for any button it is
 * attached to. The dialog and the button index are ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SongSelectorClickListener implements DialogInterface.OnClickListener {
    public final SongSelector songSelector;

    public SongSelectorClickListener(SongSelector songSelector) {
        this.songSelector = songSelector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.songSelector.checkPermissionsAndLoad();
    }
}
