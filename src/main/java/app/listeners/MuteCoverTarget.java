package app.listeners;

import android.graphics.Bitmap;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public class MuteCoverTarget extends d.d.a.r.j.g_2 {
    public final AudioMuteActivity activity;

    @Override
    public void b(Object obj, d.d.a.r.k.b_2 transition) {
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
