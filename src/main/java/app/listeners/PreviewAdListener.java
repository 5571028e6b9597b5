/*
 * Ad listener for the song preview screen; it ignores its activity argument and does nothing when
 * an ad fails to load.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public class PreviewAdListener extends AdListener {
    public PreviewAdListener(SongPreviewActivity previewActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

}
