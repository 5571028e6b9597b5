// Stand-in for androidx.renderscript.Allocation: a Java byte buffer of RGBA cells, filled from and
// copied back into a Bitmap's pixels.
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {
    final Type type;
    final byte[] data;

    private Allocation(Type type) {
        this.type = type;
        this.data = new byte[type.x * type.y * type.element.bytes];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        // Always four bytes per pixel; the library follows the bitmap's format.
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight(), Element.U8_4(rs)));
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(allocation.data));
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }
}
