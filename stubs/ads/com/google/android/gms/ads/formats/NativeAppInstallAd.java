/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a loaded app-install ad and the
 * listener that receives one.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    /** The star rating. */
    public abstract Double g();

    /** The store. */
    public abstract CharSequence h();

    /** The price. */
    public abstract CharSequence i();

    public interface OnAppInstallAdLoadedListener {
        void a(NativeAppInstallAd appInstallAd);
    }
}
