/*
 * Butter Knife binder for ExitDialogFragment. The constructor finds cardAdView in the source view
 * and fails if that view is missing or is not a MaterialCardView. unbind clears that field and the
 * target, and throws if it is called a second time.
 */
package com.lannenex.reader.writer.nfctools.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lannenex.reader.writer.nfctools.R;

public class ExitDialogFragment_ViewBinding implements Unbinder {
    private ExitDialogFragment target;

    public ExitDialogFragment_ViewBinding(ExitDialogFragment target, View source) {
        this.target = target;

        target.cardAdView = Utils.findRequiredViewAsType(source, R.id.cardAdView, "field 'cardAdView'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        ExitDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardAdView = null;
    }
}
