/*
 * Glide target for the mute screen's cover art. When the image loads, the bitmap is shown in the
 * activity's albumArt view and then handed to the activity's AlbumArtTask to run in the
 * background.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public class MuteCoverTarget extends SimpleTarget {
    public final AudioMuteActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a Bitmap. Any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.albumArt.setImageBitmap(bitmap);
        // AlbumArtTask is an inner class, so it needs the activity as its enclosing instance.
        this.activity.new AlbumArtTask().execute(bitmap);
    }

    public MuteCoverTarget(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }
}
