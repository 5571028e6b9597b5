// Stand-in for jaudiotagger's FieldKey (minified h.a.c.c): the keys the code writes.
package h.a.c;

import org.jaudiotagger.tag.FieldKey;

public enum c_2 {
    TITLE(FieldKey.TITLE);

    final FieldKey key;

    c_2(FieldKey key) {
        this.key = key;
    }
}
