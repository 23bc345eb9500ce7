/*
 * Connects AppListActivity's list, banner frames, no-data frame, progress bar, buttons and search
 * box to the views with matching ids, and nulls them on unbind.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  public AppListActivity_ViewBinding(AppListActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity must set its
    // content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AppListActivity_ViewBinding(AppListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails immediately, with
    // the quoted field name in the message, rather than leaving a null field for later code to
    // trip over.
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rvApps, "field 'rvApps'", RecyclerView.class);
    target.frmMainBannerView = Utils.findRequiredViewAsType(source, R.id.frmMainBannerView, "field 'frmMainBannerView'", FrameLayout.class);
    target.frmShimmer = Utils.findRequiredViewAsType(source, R.id.frmShimmer, "field 'frmShimmer'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views.
    target.rvApps = null;
    target.frmMainBannerView = null;
    target.frmShimmer = null;
    target.bannerView = null;
    target.llNoData = null;
    target.progressBar = null;
    target.imgBack = null;
    target.imgSearch = null;
    target.edtSearch = null;
  }
}
