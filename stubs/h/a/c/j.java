// Stand-in for jaudiotagger's Tag (minified h.a.c.j): hands on to org.jaudiotagger.tag.Tag.
package h.a.c;

import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

public class j {
    public final Tag tag;

    public j(Tag tag) {
        this.tag = tag;
    }

    /** setField(key, value). */
    public void c(c_2 key, String value) throws k {
        try {
            tag.setField(key.key, value);
        } catch (TagException e) {
            throw new k(e);
        }
    }
}
