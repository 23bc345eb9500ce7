// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Initialisation completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called before initialize returns, whereas the real SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** No ad is served, so test devices change nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
