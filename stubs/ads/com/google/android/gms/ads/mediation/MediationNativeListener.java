/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): receives the events of mediated
 * native ads, a loaded ad wrapped in its mapper.
 */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.NativeAdMapper;

public interface MediationNativeListener {
    void a(MediationNativeAdapter adapter);

    void a(MediationNativeAdapter adapter, int errorCode);

    void a(MediationNativeAdapter adapter, NativeAdMapper mapper);

    void b(MediationNativeAdapter adapter);

    void c(MediationNativeAdapter adapter);

    void d(MediationNativeAdapter adapter);
}
