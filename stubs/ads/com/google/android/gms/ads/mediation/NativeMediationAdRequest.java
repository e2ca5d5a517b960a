/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a mediation request for native ads.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

public interface NativeMediationAdRequest extends MediationAdRequest {
    /** The native ad options, or null. */
    NativeAdOptions g();

    /** Whether app-install ads are asked for. */
    boolean h();

    /** Whether content ads are asked for. */
    boolean i();
}
