/*
 * Lists the kinds of NFC record the user can add and opens the matching editor screen when one is
 * tapped, with a native ad shown in a card. setupUI fills three parallel lists from Utils and
 * hands them to RecordAdapter. The adapter's click callback reports a position, which openActivity
 * maps back to a title. Ad loading starts right after setup; each loaded ad replaces the one held
 * in nativeAd, and onDestroy releases the last.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.RecordAdapter;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;

import java.util.ArrayList;
import java.util.List;

public class AddRecordActivity extends BaseActivity {

    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    @BindView(R.id.cardAdView)
    MaterialCardView cardAdView;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Parallel lists, where the same index gives one record's title, icon and description. setupUI
     * replaces these empty lists. openActivity reads titles by adapter position, so the order must
     * match what RecordAdapter shows.
     */
    List<String> titleList = new ArrayList<>();
    List<Integer> iconList = new ArrayList<>();
    List<String> descList = new ArrayList<>();
    /**
     * The ad on show, kept so that it is released when a later ad replaces it or the screen goes.
     */
    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record);
        ButterKnife.bind(this);
        setupUI();
        loadNativeAds();
    }

    private void setupUI() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleList = Utils.getTagTitleList();
        iconList = Utils.getTagIconList();
        descList = Utils.getTagDescList();

        rvRecord.setLayoutManager(new LinearLayoutManager(AddRecordActivity.this));
        RecordAdapter recordAdapter = new RecordAdapter(AddRecordActivity.this, titleList, iconList, descList, new OnRecordClick() {
            @Override
            public void OnRecordClick(int position) {
                openActivity(position);
            }
        });
        rvRecord.setAdapter(recordAdapter);
    }

    private void openActivity(int position) {

        // String.matches tests the whole title against a regular expression. These patterns hold
        // no special characters (the hyphen in "Wi-Fi" is literal outside brackets), so each acts
        // as an exact, case-sensitive comparison.
        if (titleList.get(position).matches("Text")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 0));
        } else if (titleList.get(position).matches("Link")) {
            // Link is the only title with its own screen; every other title opens CommonActivity
            // with a "type" extra.
            startActivity(new Intent(AddRecordActivity.this, LinkActivity.class));

        } else if (titleList.get(position).matches("Application")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 2));

        } else if (titleList.get(position).matches("Contact")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 3));
        } else if (titleList.get(position).matches("Emergency")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 4));
        } else if (titleList.get(position).matches("Bluetooth")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 5));
        } else if (titleList.get(position).matches("Wi-Fi")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 6));
        } else if (titleList.get(position).matches("Data")) {
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 7));
        } else {
            // An unrecognised title gets type 0, the same as "Text".
            startActivity(new Intent(AddRecordActivity.this, CommonActivity.class)
                    .putExtra("type", 0));
        }
    }

    private void loadNativeAds() {

        AdMobUtils.addTestDevice();

        // The builder ties the ad unit and callbacks to this activity; nothing is requested until
        // loadAd below.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Releases the ad already on show before keeping the new one, so at most
                        // one ad is held at a time.
                        if (AddRecordActivity.this.nativeAd != null) {
                            AddRecordActivity.this.nativeAd.destroy();
                        }
                        AddRecordActivity.this.nativeAd = nativeAd;
                        NativeAdView adView;
                        // Inflated with no parent; the card becomes its parent when the view is
                        // added below.
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_large, null);
                        HomeActivity.populateLarge(nativeAd, adView);
                        // Clearing the card first keeps a single ad view in it when another ad
                        // arrives.
                        cardAdView.removeAllViews();
                        cardAdView.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    // A failed load is ignored, so the card keeps its earlier content.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Destroys the held ad before the activity goes; it is null if no ad ever loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


}
