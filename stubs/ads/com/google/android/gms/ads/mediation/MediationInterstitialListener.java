/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): receives the events of a mediated
 * interstitial ad.
 */
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void a(MediationInterstitialAdapter adapter);

    void a(MediationInterstitialAdapter adapter, int errorCode);

    void b(MediationInterstitialAdapter adapter);

    void c(MediationInterstitialAdapter adapter);

    void d(MediationInterstitialAdapter adapter);

    void e(MediationInterstitialAdapter adapter);
}
