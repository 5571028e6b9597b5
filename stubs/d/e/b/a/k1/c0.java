// Stand-in for ExoPlayer's TransferListener, minified d.e.b.a.k1.c0 (a parameter type only).
package d.e.b.a.k1;

public interface c0 {
}
