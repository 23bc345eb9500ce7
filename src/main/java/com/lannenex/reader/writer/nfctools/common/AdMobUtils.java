/*
 * Creates a banner ad in a given frame, with a shimmer placeholder and the emulator registered as
 * a test device before each request. loadBannerAds clears bannerView, adds a new AdView and
 * attaches a listener that switches the shimmer and the outer frame once the load settles.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.lannenex.reader.writer.nfctools.R;

import java.util.Arrays;

public class AdMobUtils {

    /**
     * Puts a banner in bannerView. The shimmer shows while the ad loads and hides when it has
     * loaded; when the load fails the whole banner frame is hidden.
     */
    public static void loadBannerAds(Activity activity, FrameLayout frmMainBannerView, FrameLayout frmShimmer, FrameLayout bannerView) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ads_id));
        adView.setAdSize(AdSize.BANNER);
        // Clearing first means a repeated call replaces the earlier banner instead of stacking a
        // second one.
        bannerView.removeAllViews();
        bannerView.addView(adView);
        frmShimmer.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only the outer frame is hidden; the shimmer's own visibility stays as set above.
                frmMainBannerView.setVisibility(View.GONE);
            }
        });
        // Runs before loadAd, so this request already uses the configuration.
        addTestDevice();
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void addTestDevice() {
        // Sets the SDK-wide request configuration, replacing any earlier one.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR)).build());
    }
}
