/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): an ad's size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    /**
     * Nothing is rejected here; the SDK's constructor throws IllegalArgumentException for invalid
     * sizes.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in dp. */
    public int a() {
        return height;
    }

    /** The width in dp. */
    public int b() {
        return width;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
