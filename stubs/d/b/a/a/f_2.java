// Stand-in for Play Billing's BillingResult, minified d.b.a.a.f: a = response code (0 OK, 1 user
// cancelled, ...).
package d.b.a.a;

public class f_2 {
    public final int a;

    public f_2(int responseCode) {
        this.a = responseCode;
    }
}
