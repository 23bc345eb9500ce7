// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    /**
     * Offers no setters, unlike the real builder.
     */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
