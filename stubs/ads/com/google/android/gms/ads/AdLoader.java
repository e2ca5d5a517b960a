/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a native ad loader that keeps
 * what its builder was given and the request it was asked to load. It loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    private final Builder builder;
    private AdRequest adRequest;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public String getAdUnitId() {
        return builder.adUnitId;
    }

    public AdListener getAdListener() {
        return builder.adListener;
    }

    public NativeAdOptions getOptions() {
        return builder.options;
    }

    public NativeAppInstallAd.OnAppInstallAdLoadedListener getAppInstallListener() {
        return builder.appInstallListener;
    }

    public NativeContentAd.OnContentAdLoadedListener getContentListener() {
        return builder.contentListener;
    }

    /** Loads a request. */
    public void a(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeAdOptions options;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;

        /**
         * The context is ignored here, unlike in the SDK's builder.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder a(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder a(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder a(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder a(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        /** Builds the loader. */
        public AdLoader a() {
            return new AdLoader(this);
        }
    }
}
