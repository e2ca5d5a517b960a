/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): the mapper of an app-install ad.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeAppInstallAdMapper extends NativeAdMapper {
    private NativeAd.Image icon;
    private double starRating;
    private String store;
    private String price;

    /** Sets the icon. */
    public final void a(NativeAd.Image icon) {
        this.icon = icon;
    }

    /** Sets the star rating. */
    public final void a(double starRating) {
        this.starRating = starRating;
    }

    /** Sets the store. */
    public final void d(String store) {
        this.store = store;
    }

    /** Sets the price. */
    public final void e(String price) {
        this.price = price;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }
}
