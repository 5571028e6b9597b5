package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

/**
 * Keeps the split screen's playback and bar in line with a dragged range.
 */
public final class AudioSplitRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final AudioSplitActivity activity;

    public AudioSplitRangeListener(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bar, Number number, Number number2) {
        AudioSplitActivity audioSplitActivity = this.activity;
        // Playback jumps to the new right value, the split point, before the bar values are
        // stored.
        audioSplitActivity.seekTo(number2);
        audioSplitActivity.rangeBar.setSelectedLeftValue(number);
        audioSplitActivity.rangeBar.setSelectedRightValue(number2);
    }
}
