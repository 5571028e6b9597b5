// Stand-in for Google Mobile Ads' AdError, minified d.e.b.b.a.a: a = code, b = message, c = domain.
package d.e.b.b.a;

public class a {
    public final int a;
    public final String b;
    public final String c;

    public a(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
