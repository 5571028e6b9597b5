// Stand-in for com.bumptech.glide.RequestBuilder: decodes the requested content uri or file path with
// the framework (an image, else a video frame) and hands the bitmap to an ImageView or a target; on
// failure the ImageView gets the error (or placeholder) drawable and a target nothing.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Executors;

import java.io.FileInputStream;
import java.io.InputStream;

public class RequestBuilder<T> {
    private final Context context;
    private String model;
    private Drawable placeholder;
    private Drawable error;
    /** Video frame time in microseconds (-1: any frame). */
    private long frameMicros = -1;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        if (frame != null) {
            frameMicros = frame;
        }
        return this;
    }

    public RequestBuilder<T> placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    public RequestBuilder<T> error(Drawable drawable) {
        this.error = drawable;
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(placeholder);
        // Decodes at once on the calling thread, at full size and with no cache, unlike Glide,
        // which loads off the main thread and scales down to the view's size.
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(error != null ? error : placeholder);
        }
    }

    /** target.onResourceReady(bitmap, null) runs on the main thread. */
    public void into(SimpleTarget target) {
        Bitmap bitmap = decode();
        // On failure the target gets no call, unlike Glide, which calls its onLoadFailed.
        if (bitmap != null) {
            Executors.mainThreadExecutor().execute(() -> target.onResourceReady(bitmap, null));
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
