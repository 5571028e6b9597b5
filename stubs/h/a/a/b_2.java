// Stand-in for jaudiotagger's AudioFileIO (minified h.a.a.b): hands on to org.jaudiotagger.
package h.a.a;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;

public class b_2 {

    /** read(file). */
    public static a a(File file) throws h.a.a.f.a, IOException, h.a.c.k, h.a.a.f.h_2, h.a.a.f.d_2 {
        try {
            return new a(AudioFileIO.read(file));
        } catch (CannotReadException e) {
            throw new h.a.a.f.a(e);
        } catch (TagException e) {
            throw new h.a.c.k(e);
        } catch (ReadOnlyFileException e) {
            throw new h.a.a.f.h_2(e);
        } catch (InvalidAudioFrameException e) {
            throw new h.a.a.f.d_2(e);
        }
    }
}
