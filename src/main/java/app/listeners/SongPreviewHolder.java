package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Holds the preview activity and declares no members of its own.
 */
public final class SongPreviewHolder implements d.e.b.b.a.a0.b_2.c_2 {
    public final SongPreviewActivity activity;

    public SongPreviewHolder(SongPreviewActivity activity) {
        this.activity = activity;
    }
}
