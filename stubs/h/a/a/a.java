// Stand-in for jaudiotagger's AudioFile (minified h.a.a.a): hands on to org.jaudiotagger.
package h.a.a;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.exceptions.CannotWriteException;

public class a {
    private final AudioFile file;

    a(AudioFile file) {
        this.file = file;
    }

    /** getTagOrCreateAndSetDefault. */
    public h.a.c.j e() {
        return new h.a.c.j(file.getTagOrCreateAndSetDefault());
    }

    /** setTag. */
    public void f(h.a.c.j tag) {
        file.setTag(tag.tag);
    }

    /** commit: writes the tag to the file. */
    public void b() throws h.a.a.f.c_2 {
        try {
            file.commit();
        } catch (CannotWriteException e) {
            throw new h.a.a.f.c_2(e);
        }
    }
}
