// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Holds no dimensions, unlike the real BANNER of 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
