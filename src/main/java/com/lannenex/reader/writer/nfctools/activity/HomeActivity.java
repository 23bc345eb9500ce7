/*
 * Runs the start screen: onCreate checks for an NFC adapter, leaves for NoNFCDetectActivity when
 * there is none, prompts for settings when NFC is off, and wires the read, write, erase and menu
 * cards. While the screen is resumed, foreground dispatch sends every discovered tag back to this
 * same instance through onNewIntent, and onPause turns dispatch off again. A tag does something
 * only while the erase dialog is showing: it is erased and the dialog closes. populateLarge is a
 * static helper that binds a native ad to its view and uses none of the activity's state.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.common.NFCHelper;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.dialog.ExitDialogFragment;
import com.lannenex.reader.writer.nfctools.listeners.DialogClickListener;

/**
 * The start screen: read, write and erase a tag, and the app menu. Without an NFC adapter it hands
 * over to NoNFCDetectActivity.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Null on a device without NFC; onCreate then returns early, and onResume and onPause check it
     * before touching dispatch.
     */
    NfcAdapter nfcAdapter;
    /**
     * Points back at this activity class with FLAG_ACTIVITY_SINGLE_TOP, so a dispatched tag
     * reaches onNewIntent of the running instance instead of starting a new one; FLAG_MUTABLE lets
     * the system add the tag extra to it.
     */
    PendingIntent pendingIntent;
    /**
     * The erase prompt; a tag that arrives while it shows is erased.
     */
    Dialog dialogErase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Without an adapter the screen cannot work, so it hands off and returns before any view
        // is wired; pendingIntent stays null and the lifecycle guards skip dispatch.
        if (nfcAdapter == null) {
            startActivity(new Intent(this, NoNFCDetectActivity.class));
            finish();
            return;
        } else if (!nfcAdapter.isEnabled()) {
            // A disabled adapter only triggers a prompt; the screen still builds, so the user can
            // come back after turning NFC on.
            Utils.showNfcSettingsDialog(this);
        }
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        CardView cardMenu = findViewById(R.id.CardMenu);
        findViewById(R.id.CardRead).setOnClickListener(v -> startActivity(new Intent(this, ReadNFCActivity.class)));
        findViewById(R.id.CardWrite).setOnClickListener(v -> startActivity(new Intent(this, WriteTagActivity.class)));
        findViewById(R.id.CardErase).setOnClickListener(v -> openEraseDialog());
        cardMenu.setOnClickListener(v -> openMenu(cardMenu));
    }

    private void openMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // The listener always returns true, so an item not matched below is consumed with no
        // action.
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.menu_privacy_policy) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            } else if (id == R.id.menu_terms_of_service) {
                Utils.openUrl(this, Utils.TERMS_OF_SERVICE_URL);
            } else if (id == R.id.menu_rate_app) {
                Utils.showDialog(this);
            } else if (id == R.id.menu_share_app) {
                Utils.shareapp(this);
            }
            return true;
        });
        popupMenu.show();
    }

    private void openEraseDialog() {
        // Each call inflates a new dialog and replaces the field, so onNewIntent only ever tests
        // the latest one.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        dialogErase = new Dialog(this);
        // requestFeature must run before setContentView, or the window throws.
        dialogErase.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogErase.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogErase.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        dialogErase.setContentView(v);
        ((TextView) v.findViewById(R.id.txt)).setText(R.string.erase_info_from_tag);
        ((TextView) v.findViewById(R.id.txtAlert)).setText(R.string.nfc_alert);
        v.findViewById(R.id.ImgClose).setVisibility(View.VISIBLE);
        v.findViewById(R.id.ImgClose).setOnClickListener(view -> dialogErase.dismiss());
        // Showing the prompt starts no scan; the tag comes through foreground dispatch, which is
        // active because a dialog does not pause the activity.
        dialogErase.show();
        // Stretches the shown dialog across the screen while its height follows the content.
        dialogErase.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null for intents that carry no tag.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Tags that arrive while no erase prompt is visible are ignored, including when Erase was
        // never opened and dialogErase is still null.
        if (tag != null && dialogErase != null && dialogErase.isShowing()) {
            boolean erased = NFCHelper.EraseTag(this, tag);
            // The dialog closes whether or not the erase worked, so a retry needs another tap on
            // the Erase card.
            dialogErase.dismiss();
            Utils.showToast(this, erased ? "Tag erased" : "Erase Error!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Null filters and tech lists make this activity receive every tag while it is in the
            // foreground.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Must pair with onResume, since dispatch may only stay enabled while the activity is
            // in the foreground.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Back asks first: okay closes the app, close keeps it open.
     */
    @Override
    public void onBackPressed() {
        new ExitDialogFragment(new DialogClickListener() {
            @Override
            public void onDialogOkayClickPerform() {
                // Closes this activity and every activity below it with the same affinity.
                finishAffinity();
            }

            @Override
            public void onDialogCancelClickPerform() {
            }
        }).show(getSupportFragmentManager(), "fragment_exit_dialog");
    }

    /**
     * Fills the views of ad_admob_native_large from the ad and hands the ad to the view.
     */
    public static void populateLarge(NativeAd nativeAd, NativeAdView adView) {
        // The layout must contain every one of these ids; findViewById returns null for a missing
        // one, and the calls below would then fail.
        TextView headline = adView.findViewById(R.id.appinstall_headline);
        TextView body = adView.findViewById(R.id.appinstall_body);
        TextView callToAction = adView.findViewById(R.id.appinstall_call_to_action);
        ImageView icon = adView.findViewById(R.id.appinstall_app_icon);
        TextView price = adView.findViewById(R.id.appinstall_price);
        TextView store = adView.findViewById(R.id.appinstall_store);
        RatingBar stars = adView.findViewById(R.id.appinstall_stars);
        // Registering each child view with the NativeAdView tells the SDK which view shows which
        // asset.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setPriceView(price);
        adView.setStoreView(store);
        adView.setStarRatingView(stars);

        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        price.setText(nativeAd.getPrice());
        store.setText(nativeAd.getStore());
        // Icon and star rating are optional in an ad, so their views are hidden instead of left
        // empty.
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            stars.setVisibility(View.GONE);
        } else {
            stars.setRating(nativeAd.getStarRating().floatValue());
        }
        adView.findViewById(R.id.ad_txt).setVisibility(View.VISIBLE);
        // Set last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
