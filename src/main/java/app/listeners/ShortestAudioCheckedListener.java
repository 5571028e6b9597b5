package app.listeners;

import android.widget.CompoundButton;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

/**
 * Radio handler that selects the "Shortest Audio" mix mode and clears the longest option.
 */
public final class ShortestAudioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewMixing preview;

    public ShortestAudioCheckedListener(PreviewMixing previewMixing) {
        this.preview = previewMixing;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The other radio is cleared by hand because the two are not in a managed group.
        preview.longestRadio.setChecked(false);
        preview.shortRadio.setChecked(isChecked);
        // mixMode is written on uncheck as well, so it follows the last radio changed.
        preview.mixMode = "Shortest Audio";
    }
}
