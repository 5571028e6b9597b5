// Stand-in for ExoPlayer's DataSource, minified d.e.b.a.k1.k; only its nested Factory (a) is used.
package d.e.b.a.k1;

public interface k {

    /** DataSource.Factory. */
    interface a {
    }
}
