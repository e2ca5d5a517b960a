/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): what the native ad formats
 * share, and the image type that they and their mappers carry.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeAd {
    /** The headline. */
    public abstract CharSequence b();

    /** The images. */
    public abstract List<NativeAd.Image> c();

    /** The body. */
    public abstract CharSequence d();

    /** The icon or logo. */
    public abstract NativeAd.Image e();

    /** The call to action. */
    public abstract CharSequence f();

    /**
     * The SDK's Image also has a drawable, a URI and a scale.
     */
    public abstract static class Image {
    }
}
