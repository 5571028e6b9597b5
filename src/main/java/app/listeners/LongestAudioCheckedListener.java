/*
 * Keeps the two mix-length radio buttons exclusive. When the longest option changes, the shortest
 * one is cleared and the preview's mixMode becomes "Longest Audio".
 */
package app.listeners;

import android.widget.CompoundButton;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

public final class LongestAudioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewMixing preview;
    public LongestAudioCheckedListener(PreviewMixing previewMixing) {
        this.preview = previewMixing;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        preview.shortRadio.setChecked(false);
        preview.longestRadio.setChecked(isChecked);
        // mixMode is set whatever isChecked is, so unchecking this button still leaves the longest
        // mode recorded.
        preview.mixMode = "Longest Audio";
    }
}
