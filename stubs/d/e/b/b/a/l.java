// Stand-in for Google Mobile Ads' LoadAdError, minified d.e.b.b.a.l: why no ad loaded.
package d.e.b.b.a;

public class l extends a {
    public l(int code, String message, String domain) {
        super(code, message, domain);
    }
}
