// Stand-in for com.bumptech.glide.RequestBuilder: the real-named calls of minified d.d.a.h_2.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> extends d.d.a.h_2<T> {

    public RequestBuilder(Context context) {
        super(context);
    }

    public RequestBuilder<T> load(String model) {
        z(model);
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
        i(drawable);
        return this;
    }

    public RequestBuilder<T> error(Drawable drawable) {
        e(drawable);
        return this;
    }

    public void into(ImageView view) {
        y(view);
    }
}
