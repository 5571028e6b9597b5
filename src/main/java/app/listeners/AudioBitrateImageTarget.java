package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;

/**
 * Image-load target that shows the loaded bitmap as album art, then passes it to an AlbumArtLoadTask.
 */
public class AudioBitrateImageTarget extends SimpleTarget {
    public final AudioBitrateActivity activity;

    public AudioBitrateImageTarget(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the load was requested as a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.albumArt.setImageBitmap(bitmap);
        this.activity.new AlbumArtLoadTask().execute(bitmap);
    }
}
