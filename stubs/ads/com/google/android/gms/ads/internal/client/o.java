/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): tells this device's id, the one that
 * a request names to ask for test ads on it.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;

public final class o {
    private static final o INSTANCE = new o();

    public static o a() {
        return INSTANCE;
    }

    /** This device's id. */
    public String a(Context context) {
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
