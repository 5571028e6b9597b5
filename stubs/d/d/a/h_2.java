// Stand-in for Glide's RequestBuilder (minified d.d.a.h): decodes the requested content uri or file
// path with the framework (an image, else a video frame) and hands the bitmap to an ImageView or a
// target; on failure the ImageView gets the error (or placeholder) drawable and a target nothing.
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class h_2<T> {
    protected final Context context;
    protected String model;
    protected Drawable placeholder;
    protected Drawable error;
    /** Video frame time in microseconds (-1: any frame). */
    protected long frameMicros = -1;

    public h_2(Context context) {
        this.context = context;
    }

    /** load(model). */
    public h_2<T> z(String model) {
        this.model = model;
        return this;
    }

    /** placeholder. */
    public h_2<T> i(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    /** error. */
    public h_2<T> e(Drawable drawable) {
        this.error = drawable;
        return this;
    }

    /** into(ImageView). */
    public void y(ImageView view) {
        view.setImageDrawable(placeholder);
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(error != null ? error : placeholder);
        }
    }

    /** into(target, listener, options, callbackExecutor): target.b(bitmap, null) runs on the executor. */
    public void x(d.d.a.r.j.g_2 target, Object listener, h_2<T> options, Executor executor) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            executor.execute(() -> target.b(bitmap, null));
        }
    }

    private Bitmap decode() {
        if (model == null) {
            return null;
        }
        Uri uri = Uri.parse(model);
        boolean isUri = uri.getScheme() != null;
        try {
            Bitmap bitmap;
            try (InputStream in = isUri ? context.getContentResolver().openInputStream(uri) : new FileInputStream(model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null) {
                return bitmap;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (isUri) {
                    retriever.setDataSource(context, uri);
                } else {
                    retriever.setDataSource(model);
                }
                return retriever.getFrameAtTime(frameMicros);
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
