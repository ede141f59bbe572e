// Stand-in for the ad SDK (com.facebook.ads), which is not rebuilt here: only the members that the
// app calls, with no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
