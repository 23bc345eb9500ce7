/*
 * Shows a dialog explaining why permissions are needed. Its confirm text asks the system for the
 * permissions passed in, and the outcome goes to a PermissionListener. If every permission is
 * already granted, the click only closes the dialog and the listener is not called.
 * onRequestPermissionsResult closes the dialog and calls the listener once, with a deny if any
 * permission was refused or the result is empty and a grant otherwise. onStart sets the window to
 * full width and content height over a transparent background.
 */
package com.lannenex.reader.writer.nfctools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.listeners.PermissionListener;

public class PermissionFragment extends DialogFragment {

    /**
     * The request code for whatever permission array was passed in.
     */
    final int REQUEST_PERMISSIONS = 112;
    /**
     * Null after the no-argument constructor; hasPermissions then reports true, so the confirm
     * click only dismisses.
     */
    String[] permissions;
    PermissionListener permissionListener;

    public PermissionFragment(String[] permissions, PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        this.permissions = permissions;
    }
    /**
     * Used when the framework recreates the fragment; both permissions and permissionListener stay
     * null.
     */
    public PermissionFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width but content height, so the dialog sits as a band rather than covering the
            // screen.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_permission, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The font is read from assets each time the view is created and is applied to all three
        // texts.
        Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/nunito_extra_bold.ttf");
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtPermissionMessage = view.findViewById(R.id.txtPermissionMessage);
        TextView txtOkay = view.findViewById(R.id.txtOkay);

        txtTitle.setTypeface(fontBold);
        txtPermissionMessage.setTypeface(fontBold);
        txtOkay.setTypeface(fontBold);

        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are requested only if at least one is still missing. The fragment
                // asks itself, and stays until the answer comes, so the answer reaches its listener.
                if (!hasPermissions(getActivity(), permissions)) {
                    requestPermissions(permissions,
                            REQUEST_PERMISSIONS);
                } else {
                    getDialog().dismiss();
                }
            }
        });
    }

    /**
     * Returns false at the first permission not granted. A null context or array, or an empty
     * array, gives true. For example, {CAMERA granted, FINE_LOCATION denied} gives false.
     */
    private boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to the code this fragment used; other results go to super only.
        if (requestCode == REQUEST_PERMISSIONS) {
            dismiss();
            boolean deny = false;
            // An empty result array comes back when the request was interrupted, and this is
            // reported as a denial.
            if (grantResults.length > 0) {
                // The loop stops at the first denied permission, so onPermissionDeny runs once
                // even if several were refused.
                for (int value : grantResults) {
                    if (value == PackageManager.PERMISSION_DENIED) {
                        permissionListener.onPermissionDeny();
                        deny = true;
                        break;
                    }
                }
                // onPermissionGrant runs only when every entry was granted.
                if (!deny) {
                    permissionListener.onPermissionGrant();
                }
            } else {
                permissionListener.onPermissionDeny();
            }
        }
    }
}
