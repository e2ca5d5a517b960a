/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a banner view that keeps its
 * size, unit id, listener and request, and whether it is paused or destroyed. It shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest adRequest;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Here sizes and ids can be set repeatedly and loadAd needs neither; the SDK's AdView throws
     * IllegalStateException in those cases.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /** The last request loaded, or null. */
    public AdRequest getAdRequest() {
        return adRequest;
    }

    /** Destroys the view. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the view. */
    public void b() {
        paused = true;
    }

    /** Resumes the view. */
    public void c() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
