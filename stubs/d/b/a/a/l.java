// Stand-in for Play Billing's table of fixed BillingResults, minified d.b.a.a.l.
package d.b.a.a;

public final class l {
    /** OK. */
    public static final f_2 a = new f_2(0);
    /** USER_CANCELED. */
    public static final f_2 b = new f_2(1);
    /** DEVELOPER_ERROR. */
    public static final f_2 f = new f_2(5);
    /** INTERNAL_ERROR. */
    public static final f_2 j = new f_2(6);
    /** ITEM_NOT_OWNED. */
    public static final f_2 k = new f_2(8);
    /** SERVICE_DISCONNECTED. */
    public static final f_2 l = new f_2(-1);
    /** SERVICE_TIMEOUT. */
    public static final f_2 m = new f_2(-3);
}
