// Stand-in for androidx.renderscript.Element: the cell format; U8_4 = four unsigned bytes (RGBA).
package androidx.renderscript;

public class Element {
    final int bytes;

    private Element(int bytes) {
        this.bytes = bytes;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4);
    }
}
