// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A plain FrameLayout that holds the views of a native ad. */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters drop their view, while the real ones register it for click and impression
     * tracking; setNativeAd likewise does nothing here.
     */
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
