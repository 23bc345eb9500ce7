/*
 * Shows a full-screen exit prompt with confirm, close, share, more-apps and rate actions. The host
 * passes a DialogClickListener. The confirm and close icons report to it and then dismiss, while
 * share, more-apps and rate dismiss and then leave through an intent without telling the listener.
 * onStart stretches the window over a transparent background, onCreateView inflates the layout,
 * and onViewCreated finds views, sets typefaces, loads the rate-us drawable with Glide and wires
 * the clicks. cardAdView is filled by findViewById here and also by ExitDialogFragment_ViewBinding
 * when that binder is applied.
 */
package com.lannenex.reader.writer.nfctools.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.common.PreferanceUtil;
import com.lannenex.reader.writer.nfctools.common.ShareMediaUtil;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.DialogClickListener;

public class ExitDialogFragment extends DialogFragment {

    @BindView(R.id.cardAdView)
    MaterialCardView cardAdView;

    /**
     * Set only by the first constructor; after recreation through the no-argument constructor it
     * stays null, which onCreate handles.
     */
    DialogClickListener dialogClickListener;

    public ExitDialogFragment(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * The framework recreates the fragment, after a rotation for one, through this constructor,
     * without the listener.
     */
    public ExitDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without its listener the prompt closes; back opens it again.
        if (dialogClickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        // The dialog exists by onStart, so its window can be resized here; doing it earlier could
        // find no dialog.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // A transparent window background leaves only the layout's own shapes visible, with no
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both dimensions are MATCH_PARENT, so the prompt covers the whole screen rather than
            // wrapping its content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exit_app, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when the prompt opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        cardAdView = view.findViewById(R.id.cardAdView);

        TextView txtThanks = view.findViewById(R.id.txtThanks);
        TextView txtRateMsg = view.findViewById(R.id.txtRateMsg);
        TextView txtExitMsg = view.findViewById(R.id.txtExitMsg);

        // All three texts get the same typeface from Utils.getTypeFace.
        txtThanks.setTypeface(Utils.getTypeFace(requireContext()));
        txtRateMsg.setTypeface(Utils.getTypeFace(requireContext()));
        txtExitMsg.setTypeface(Utils.getTypeFace(requireContext()));

        ImageView imgOkay = view.findViewById(R.id.imgOkay);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        ImageView imgRateusGIf = view.findViewById(R.id.imgRateusGIf);
        ImageView imgShare = view.findViewById(R.id.imgShare);
        ImageView imgMoreapp = view.findViewById(R.id.imgMoreapp);
        ImageView imgRateUs = view.findViewById(R.id.imgRateUs);

        // Glide loads the drawable resource into the image view asynchronously, so the rest of the
        // setup does not wait for it.
        Glide.with(requireContext()).load(R.drawable.rateus).into(imgRateusGIf);


        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt closes before the share sheet opens, so returning to the app does not
                // show it again.
                dismiss();
                shareApp(requireContext());
            }
        });
        imgMoreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                moreApps(requireContext());
            }
        });
        imgRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                rateUSPlayStore(requireContext());
            }
        });

        imgOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is told of the choice before the dialog goes away, so it can act on it,
                // for example by finishing, while the dialog is still attached.
                dialogClickListener.onDialogOkayClickPerform();
                dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reports a cancel to the host and then dismisses; the host decides whether
                // to stay.
                dialogClickListener.onDialogCancelClickPerform();
                dismiss();
            }
        });

        Utils.printLog("==== ExitDialog layout");

    }

    /**
     * Starts an ACTION_VIEW intent for the store's developer page through the fragment's own
     * startActivity; the given context is not used for it.
     */
    private void moreApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
        startActivity(intent);

    }

    /**
     * The shared text is the share_app_message string followed by Utils.PLAY_STORE_BASE_URL and
     * this app's package name, so the link points to the app's store listing.
     */
    private void shareApp(Context context) {
        ShareMediaUtil.shareOnOtherSocialMedia(context,
                getString(R.string.share_app_message) + Utils.PLAY_STORE_BASE_URL + context.getPackageName(),
                "Share App", "Let me recommended you this application!");

    }

    /**
     * The click is recorded in preferences first. The market scheme opens the store app; if no app
     * handles it, the ActivityNotFoundException falls back to the web listing built from the same
     * package name.
     */
    private void rateUSPlayStore(Context context) {
        PreferanceUtil.setRateusButtonClick(context);
        String appPackageName = context.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.PLAY_STORE_BASE_URL + appPackageName)));
        }

    }


}
