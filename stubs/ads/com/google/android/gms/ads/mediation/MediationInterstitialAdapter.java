/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a mediation adapter for interstitials.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter {
    /** Requests an interstitial. */
    void a(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationRequest, Bundle extras);

    /** Shows the interstitial. */
    void e();
}
