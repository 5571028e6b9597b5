// Stand-in for ExoPlayer's BandwidthMeter, minified d.e.b.a.k1.f (a field type only).
package d.e.b.a.k1;

public interface f_2 {
}
