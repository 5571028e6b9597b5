/*
 * Keeps a reference to the song preview activity and is typed as a native ad loaded listener, so
 * it can be passed where that listener type is required.
 */
package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SongPreviewHolder implements NativeAd.OnNativeAdLoadedListener {
    public final SongPreviewActivity activity;

    public SongPreviewHolder(SongPreviewActivity activity) {
        this.activity = activity;
    }
}
