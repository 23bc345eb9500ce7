/*
 * Fills and clears the five view fields that PrivacyPolicyActivity marks with BindView. The
 * constructor searches the decor view or a given root, and each lookup throws if its id is missing
 * or the view has another type; unbind nulls all five fields so the activity stops referring to
 * the views.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  /**
   * Requires the content view to be set already, because the lookups start at the window's decor
   * view.
   */
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.frmMainBannerView = Utils.findRequiredViewAsType(source, R.id.frmMainBannerView, "field 'frmMainBannerView'", FrameLayout.class);
    target.frmShimmer = Utils.findRequiredViewAsType(source, R.id.frmShimmer, "field 'frmShimmer'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Only the first call succeeds; after it target is null and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrivacyPolicy = null;
    target.imgBack = null;
    target.frmMainBannerView = null;
    target.frmShimmer = null;
    target.bannerView = null;
  }
}
