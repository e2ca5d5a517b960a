/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the mapper of a content ad.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeContentAdMapper extends NativeAdMapper {
    private NativeAd.Image logo;
    private String advertiser;

    /** Sets the logo. */
    public final void a(NativeAd.Image logo) {
        this.logo = logo;
    }

    /** Sets the advertiser. */
    public final void d(String advertiser) {
        this.advertiser = advertiser;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public String getAdvertiser() {
        return advertiser;
    }
}
