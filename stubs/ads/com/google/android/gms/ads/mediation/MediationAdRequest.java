/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the targeting of a mediation
 * request, handed to an adapter.
 */
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * The SDK also names these gender and child-directed values as constants.
 */
public interface MediationAdRequest {
    /** The birthday, or null. */
    Date a();

    /** The gender, 0 when unknown. */
    int b();

    /** The keywords, or null. */
    Set<String> c();

    /** The location, or null. */
    Location d();

    /** The child-directed treatment: 1 yes, 0 no, -1 unspecified. */
    int e();

    /** Whether this is a test request. */
    boolean f();
}
