// Stand-in for the ad SDK (com.facebook.ads), which is not rebuilt here: only the members that the
// app calls, with no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain grey band of the banner's height where the banner would be; loadAd() does nothing. */
public class AdView extends View implements Ad {
    private final int height;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        height = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(0xFFE0E0E0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void loadAd() {
    }
}
