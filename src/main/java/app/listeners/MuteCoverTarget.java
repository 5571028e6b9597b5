package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public class MuteCoverTarget extends SimpleTarget {
    public final AudioMuteActivity activity;

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.activity.albumArt.setImageBitmap(bitmap);
        AudioMuteActivity audioMuteActivity = this.activity;
        // AlbumArtTask is an inner class, so it needs the activity as its enclosing instance.
        audioMuteActivity.new AlbumArtTask().execute(new Bitmap[]{bitmap});
    }

    public MuteCoverTarget(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }
}
