/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the options of a native ad request.
 */
package com.google.android.gms.ads.formats;

/**
 * Holds no settings, unlike the SDK's options.
 */
public final class NativeAdOptions {
}
