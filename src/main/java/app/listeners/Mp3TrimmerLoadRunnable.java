/*
 * Runnable, owned by a TrimThread, that gives the trimmer's sound file to its waveform view and
 * resets the trimmer's scroll, drag and fling state. It then selects the first 15 seconds, or the
 * whole file if it is shorter. Finally it builds the info caption and redraws.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class Mp3TrimmerLoadRunnable implements Runnable {
    public final TrimThread owner;

    public Mp3TrimmerLoadRunnable(TrimThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Mp3Trimmer trimmer = this.owner.trimmer;
        trimmer.waveformView.setSoundFile(trimmer.soundFile);
        trimmer.waveformView.setDensity(trimmer.density);
        // maxPos is read only after the sound file and density are set, since the view's pixel
        // scale comes from them.
        trimmer.maxPos = trimmer.waveformView.getMaxPos();
        trimmer.lastStartPos = -1;
        trimmer.lastEndPos = -1;
        trimmer.touchDragging = false;
        trimmer.offset = 0;
        trimmer.offsetGoal = 0;
        trimmer.flingVelocity = 0;
        trimmer.startPos = trimmer.waveformView.secondsToPixels(0.0d);
        // The default selection ends 15 seconds in, converted to pixels; the clamp below limits it
        // to maxPos for shorter files.
        trimmer.endPos = trimmer.waveformView.secondsToPixels(15.0d);

        if (trimmer.endPos > trimmer.maxPos) {
            trimmer.endPos = trimmer.maxPos;
        }

        // The caption holds the format, the sample rate in Hz and the total length from maxPos,
        // followed by the localized seconds label.
        StringBuilder captionBuilder = new StringBuilder();
        captionBuilder.append(trimmer.soundFile.getFormat());
        captionBuilder.append(", ");
        captionBuilder.append(trimmer.soundFile.getSampleRate());
        captionBuilder.append(" Hz, ");
        captionBuilder.append(trimmer.formatTime(trimmer.maxPos));
        captionBuilder.append(" ");
        captionBuilder.append(trimmer.getResources().getString(R.string.time_seconds));
        trimmer.caption = captionBuilder.toString();
        trimmer.infoView.setText(trimmer.caption);
        // updateDisplay runs last, after positions and caption are set, so the first draw shows
        // the new selection.
        trimmer.updateDisplay();
    }
}
