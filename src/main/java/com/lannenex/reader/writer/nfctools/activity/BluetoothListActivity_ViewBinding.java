/*
 * Butter Knife binding for BluetoothListActivity: the constructor looks up the five views by id
 * and writes them into the activity's fields, and unbind clears them again. ButterKnife.bind in
 * the activity creates it, and unbind may run once only.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class BluetoothListActivity_ViewBinding implements Unbinder {
    private BluetoothListActivity target;

    /**
     * Binds against the window's decor view, so it finds the views only after setContentView has
     * run.
     */
    @UiThread
    public BluetoothListActivity_ViewBinding(BluetoothListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BluetoothListActivity_ViewBinding(BluetoothListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has an unrelated type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvBluetooth = Utils.findRequiredViewAsType(source, R.id.rvBluetooth, "field 'rvBluetooth'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", FrameLayout.class);
        target.cardRead = Utils.findRequiredViewAsType(source, R.id.cardRead, "field 'cardRead'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothListActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progressBar = null;
        target.rvBluetooth = null;
        target.llNoData = null;
        target.cardRead = null;
    }
}
