/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a mediation adapter for banners.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter {
    /** Tears the adapter down. */
    void a();

    /** Pauses it. */
    void b();

    /** Resumes it. */
    void c();

    /** Requests a banner. */
    void a(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationRequest, Bundle extras);

    /** The banner view. */
    View d();
}
