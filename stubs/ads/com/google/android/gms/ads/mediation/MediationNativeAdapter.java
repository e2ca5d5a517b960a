/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a mediation adapter for native ads.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter {
    /** Requests native ads. */
    void a(Context context, MediationNativeListener listener, Bundle serverParameters, NativeMediationAdRequest nativeRequest, Bundle extras);
}
