/*
 * Glide target that receives the speed changer screen's cover art once it has loaded.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/** Shows the loaded cover art and hands it to the activity's background task. */
public class SpeedChangerBitmapTarget extends SimpleTarget {
    public final SpeedChangerActivity activity;

    public SpeedChangerBitmapTarget(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
        // The target is raw, so the resource arrives as Object; this cast expects the request to
        // have been made for a Bitmap and throws ClassCastException otherwise.
        Bitmap bitmap = (Bitmap) resource;
        activity.albumArtView.setImageBitmap(bitmap);
        // A fresh inner ArtworkLoadTask is created on the activity for each bitmap, since an
        // AsyncTask instance can only be executed once.
        activity.new ArtworkLoadTask()
                .execute(new Bitmap[]{bitmap});
    }
}
