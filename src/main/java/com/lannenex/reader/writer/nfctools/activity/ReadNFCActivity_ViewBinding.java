/*
 * Links the activity's annotated view fields to views in its layout. The one-argument constructor
 * searches the window's decor view, and the two-argument one fills each field by id, failing with
 * the quoted field description if a view is missing or has the wrong type. unbind clears the
 * fields and the target, and a second call throws.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class ReadNFCActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ReadNFCActivity target;

  public ReadNFCActivity_ViewBinding(ReadNFCActivity target) {
    // The decor view holds the content set by setContentView, so binding must happen after it.
    this(target, target.getWindow().getDecorView());
  }

  public ReadNFCActivity_ViewBinding(ReadNFCActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent, so a layout missing
    // any of these ids fails at binding rather than at first use.
    target.frmMainBannerView = Utils.findRequiredViewAsType(source, R.id.frmMainBannerView, "field 'frmMainBannerView'", FrameLayout.class);
    target.frmShimmer = Utils.findRequiredViewAsType(source, R.id.frmShimmer, "field 'frmShimmer'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.cardRead = Utils.findRequiredViewAsType(source, R.id.cardRead, "field 'cardRead'", CardView.class);
    target.cardRecord = Utils.findRequiredViewAsType(source, R.id.cardRecord, "field 'cardRecord'", CardView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvRead = Utils.findRequiredViewAsType(source, R.id.rvRead, "field 'rvRead'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadNFCActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields are null, so code using them must not run after
    // this point.
    target.frmMainBannerView = null;
    target.frmShimmer = null;
    target.bannerView = null;
    target.cardRead = null;
    target.cardRecord = null;
    target.llNoData = null;
    target.progressBar = null;
    target.rvRead = null;
    target.rvRecord = null;
    target.imgBack = null;
  }
}
