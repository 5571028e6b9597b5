// Stand-in for ExoPlayer's HandlerWrapper (com.google.android.exoplayer2.util), as its
// SystemHandlerWrapper implements it over an android.os.Handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Message;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }
}
