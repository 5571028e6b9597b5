package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Re-enables the trimmer action and makes its view fully opaque again.
 */
public final class TrimmerFadeInRunnable2 implements Runnable { public final Mp3Trimmer trimmer; public TrimmerFadeInRunnable2(Mp3Trimmer trimmer) { this.trimmer=trimmer; } @Override public final void run() { trimmer.isActionEnabled = true; trimmer.endMarker.setAlpha(1.0F); } }
