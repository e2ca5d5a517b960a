/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a loaded content ad and the listener
 * that receives one.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    /** The advertiser. */
    public abstract CharSequence g();

    public interface OnContentAdLoadedListener {
        void a(NativeContentAd contentAd);
    }
}
