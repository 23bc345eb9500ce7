/*
 * Binds WriteTagActivity's views to its fields with ButterKnife and sends taps on the add-record
 * card to the activity's performClick. A constructor looks up each required view under a root view
 * and stores five of them in the activity's fields. It keeps the card itself in view7f0a0004 so
 * that unbind can detach its listener later. unbind clears the activity's fields and that
 * listener, and it can succeed only once for each binding.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class WriteTagActivity_ViewBinding implements Unbinder {
    private WriteTagActivity target;
    private View view7f0a0004;

    public WriteTagActivity_ViewBinding(WriteTagActivity writeTagActivity) {
        // The one-argument form uses the window's decor view as the root, so the search covers the
        // whole window and the activity's content must already be set.
        this(writeTagActivity, writeTagActivity.getWindow().getDecorView());
    }

    public WriteTagActivity_ViewBinding(final WriteTagActivity writeTagActivity, View view) {
        this.target = writeTagActivity;
        writeTagActivity.CardClear = Utils.findRequiredViewAsType(view, R.id.CardClear, "field 'CardClear'", CardView.class);
        writeTagActivity.button = Utils.findRequiredViewAsType(view, R.id.button, "field 'button'", CardView.class);
        writeTagActivity.rvDatalist = Utils.findRequiredViewAsType(view, R.id.rvDatalist, "field 'rvDatalist'", RecyclerView.class);
        writeTagActivity.llNoData = Utils.findRequiredViewAsType(view, R.id.llNoData, "field 'llNoData'", FrameLayout.class);
        writeTagActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // The card is not stored in an activity field, because its only use is the listener that
        // unbind removes.
        View findRequiredView = Utils.findRequiredView(view, R.id.CardAddRecord, "method 'performClick'");
        this.view7f0a0004 = findRequiredView;
        // ButterKnife's debouncing listener filters out rapid repeated taps before it calls
        // doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                writeTagActivity.performClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WriteTagActivity writeTagActivity = this.target;
        // target doubles as the bound flag: it is nulled first, so a second unbind finds it null
        // and throws instead of clearing twice.
        if (writeTagActivity != null) {
            this.target = null;
            writeTagActivity.CardClear = null;
            writeTagActivity.button = null;
            writeTagActivity.rvDatalist = null;
            writeTagActivity.llNoData = null;
            writeTagActivity.imgBack = null;
            this.view7f0a0004.setOnClickListener(null);
            this.view7f0a0004 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
