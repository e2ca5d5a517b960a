/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the marker that the mediation
 * adapter carries.
 */
package com.google.android.gms.c;

public @interface fq {
}
