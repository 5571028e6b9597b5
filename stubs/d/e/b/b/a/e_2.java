// Stand-in for Google Mobile Ads' AdRequest, minified d.e.b.b.a.e, built from its Builder (a).
package d.e.b.b.a;

public class e_2 {

    public e_2(a builder) {
    }

    /** AdRequest.Builder. */
    public static class a {
    }
}
