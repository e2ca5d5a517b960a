/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the type of the SDK's own ad
 * listeners. The mediation adapter's listeners carry it; nothing is called through it.
 */
package com.google.android.gms.ads.internal.client;

public interface a {
}
