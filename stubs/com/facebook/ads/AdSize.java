// Stand-in for the ad SDK (com.facebook.ads), which is not rebuilt here: only the members that the
// app calls, with no network.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
