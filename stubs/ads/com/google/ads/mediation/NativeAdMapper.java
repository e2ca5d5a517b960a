/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): what the native ad mappers share: the
 * fields copied from a loaded ad, kept for the mediation listener.
 */
package com.google.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public abstract class NativeAdMapper {
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private String callToAction;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    /** Sets the headline. */
    public final void a(String headline) {
        this.headline = headline;
    }

    /** Sets the images. */
    public final void a(List<NativeAd.Image> images) {
        this.images = images;
    }

    /** Sets the body. */
    public final void b(String body) {
        this.body = body;
    }

    /** Sets the call to action. */
    public final void c(String callToAction) {
        this.callToAction = callToAction;
    }

    /** Sets whether the mapper records impressions itself. */
    public final void a(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /** Sets whether the mapper handles clicks itself. */
    public final void b(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /** Tracks the view that shows the ad. */
    public void a(View view) {
    }

    public String getHeadline() {
        return headline;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }
}
