// Stand-in for ExoPlayer's DefaultBandwidthMeter, minified d.e.b.a.k1.o: a BandwidthMeter and a
// TransferListener; MediaPlayer measures nothing for it.
package d.e.b.a.k1;

public class o implements f_2, c0 {
}
