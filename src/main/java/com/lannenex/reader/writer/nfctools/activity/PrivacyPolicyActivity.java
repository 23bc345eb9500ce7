/*
 * Displays privacy policy text above a banner ad area. onCreate sets the layout, binds the
 * annotated fields and then runs setupUI, which depends on those fields being set. setupUI renders
 * the policy as HTML, makes the back image act like the back key, and asks the ads SDK to start,
 * loading the banner only once that start completes.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.Utils;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.frmMainBannerView)
    FrameLayout frmMainBannerView;
    @BindView(R.id.frmShimmer)
    FrameLayout frmShimmer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        String privacyPolicy = Utils.readPrivacyPolicy(this);
        // A null result leaves the text view with whatever text the layout gave it.
        if (privacyPolicy != null) {
            txtPrivacyPolicy.setText(Html.fromHtml(privacyPolicy));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner load runs inside the completion callback so that it starts only after
                // SDK initialization; it receives this activity and the three bound frames.
                AdMobUtils.loadBannerAds(PrivacyPolicyActivity.this, frmMainBannerView, frmShimmer, bannerView);
            }
        });
    }
}
