// Stand-in for Play services' internal billing logger (in com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class BillingLogger {

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
