// Stand-in for Play Billing's product parameter of a SKU details query, minified d.b.a.a.m.
package d.b.a.a;

public class m {
    public final String a;

    public m(String sku) {
        this.a = sku;
    }
}
