package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Ad callback for the preview screen; both the constructor and the failure callback do nothing.
 */
public class PreviewAdListener extends d.e.b.b.a.c_2 {
    public PreviewAdListener(SongPreviewActivity previewActivity) {
    }

    @Override
    public void c(d.e.b.b.a.l error) {
    }

}
