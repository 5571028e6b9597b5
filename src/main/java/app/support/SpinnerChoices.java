package app.support;

import java.util.ArrayList;

/**
 * Adds four spinner choices to a list in one call.
 */
public final class SpinnerChoices {
    /**
     * Appends a, b, c and d in that order, so list positions follow the argument order.
     */
    public static void addItems(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
