package app.listeners;

import android.graphics.Bitmap;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/** Shows the loaded cover art and hands it to the activity's background task. */
public class SpeedChangerBitmapTarget extends d.d.a.r.j.g_2 {
    public final SpeedChangerActivity activity;

    public SpeedChangerBitmapTarget(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object resource, d.d.a.r.k.b_2 glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        activity.albumArtView.setImageBitmap(bitmap);
        activity.new ArtworkLoadTask()
                .execute(new Bitmap[]{bitmap});
    }
}
