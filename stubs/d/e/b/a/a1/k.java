// Stand-in for ExoPlayer's AudioListener, minified d.e.b.a.a1.k.
package d.e.b.a.a1;

public interface k {
    /** onVolumeChanged. */
    void t(float volume);
}
