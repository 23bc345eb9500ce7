// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the real error's getCode and getMessage.
 */
public class LoadAdError {

    private LoadAdError() {
    }

    /** The answer of this stand-in to every request. */
    static LoadAdError noFill() {
        return new LoadAdError();
    }
}
