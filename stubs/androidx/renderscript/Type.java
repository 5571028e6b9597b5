// Stand-in for androidx.renderscript.Type: an allocation's size and cell format.
package androidx.renderscript;

public class Type {
    final int x;
    final int y;
    final Element element;

    Type(int x, int y, Element element) {
        this.x = x;
        this.y = y;
        this.element = element;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
