/*
 * Receives a bitmap loaded by a Glide request, shows it in the split activity's album art view,
 * and then passes the same bitmap to a new AlbumArtTask.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public class BitmapImageTarget extends SimpleTarget {
    public final AudioSplitActivity activity;

    public BitmapImageTarget(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast is unchecked, so the request that feeds this target has to deliver a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.albumArt.setImageBitmap(bitmap);
        this.activity.new AlbumArtTask().execute(bitmap);
    }
}
