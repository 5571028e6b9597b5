// Stand-in for ExoPlayer's DefaultExtractorsFactory, minified d.e.b.a.d1.f; MediaPlayer picks the
// extractor by itself.
package d.e.b.a.d1;

public class f_2 {
}
