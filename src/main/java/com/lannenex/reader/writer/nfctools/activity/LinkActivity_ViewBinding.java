/*
 * Connects a LinkActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields, and gives the four radio
 * buttons a click handler that forwards to the activity's performClick. unbind reverses this by
 * nulling every field and detaching those listeners, and it may run only once per binding.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class LinkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LinkActivity target;

  /**
   * Each of these four fields keeps a radio button that got a click listener, so unbind can still
   * remove the listener after the activity's own fields are cleared.
   */
  private View view7f0a0211;

  private View view7f0a020e;

  private View view7f0a0210;

  private View view7f0a0212;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or the lookups fail.
   */
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view has
   * another type, so a layout missing any of these ids stops binding at that line.
   */
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    target.uriSpinner = Utils.findRequiredViewAsType(source, R.id.uriSpinner, "field 'uriSpinner'", Spinner.class);
    target.searchSpinner = Utils.findRequiredViewAsType(source, R.id.searchSpinner, "field 'searchSpinner'", Spinner.class);
    target.socialSpinner = Utils.findRequiredViewAsType(source, R.id.socialSpinner, "field 'socialSpinner'", Spinner.class);
    target.videoSpinner = Utils.findRequiredViewAsType(source, R.id.videoSpinner, "field 'videoSpinner'", Spinner.class);
    // Radio buttons are fetched as plain views first because the same reference is both cast into
    // the activity field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.rbUri, "field 'rbUri' and method 'performClick'");
    target.rbUri = Utils.castView(view, R.id.rbUri, "field 'rbUri'", RadioButton.class);
    view7f0a0211 = view;
    // All four buttons share the one handler, performClick, which gets the clicked view and must
    // tell the buttons apart itself; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSearch, "field 'rbSearch' and method 'performClick'");
    target.rbSearch = Utils.castView(view, R.id.rbSearch, "field 'rbSearch'", RadioButton.class);
    view7f0a020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSocialNetwork, "field 'rbSocialNetwork' and method 'performClick'");
    target.rbSocialNetwork = Utils.castView(view, R.id.rbSocialNetwork, "field 'rbSocialNetwork'", RadioButton.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbVideo, "field 'rbVideo' and method 'performClick'");
    target.rbVideo = Utils.castView(view, R.id.rbVideo, "field 'rbVideo'", RadioButton.class);
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // Text labels, input fields, per-type layout sections and the three banner frames follow; none
    // of these get listeners, so unbind only nulls them.
    target.textUri = Utils.findRequiredViewAsType(source, R.id.textUri, "field 'textUri'", TextView.class);
    target.textSearchUri = Utils.findRequiredViewAsType(source, R.id.textSearchUri, "field 'textSearchUri'", TextView.class);
    target.textSocialUri = Utils.findRequiredViewAsType(source, R.id.textSocialUri, "field 'textSocialUri'", TextView.class);
    target.textVideoUri = Utils.findRequiredViewAsType(source, R.id.textVideoUri, "field 'textVideoUri'", TextView.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", EditText.class);
    target.etSearchUrl = Utils.findRequiredViewAsType(source, R.id.etSearchUrl, "field 'etSearchUrl'", EditText.class);
    target.etSocialUrl = Utils.findRequiredViewAsType(source, R.id.etSocialUrl, "field 'etSocialUrl'", EditText.class);
    target.etVideoUrl = Utils.findRequiredViewAsType(source, R.id.etVideoUrl, "field 'etVideoUrl'", EditText.class);
    target.llUri = Utils.findRequiredViewAsType(source, R.id.llUri, "field 'llUri'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llSocialNetwork = Utils.findRequiredViewAsType(source, R.id.llSocialNetwork, "field 'llSocialNetwork'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.frmMainBannerView = Utils.findRequiredViewAsType(source, R.id.frmMainBannerView, "field 'frmMainBannerView'", FrameLayout.class);
    target.frmShimmer = Utils.findRequiredViewAsType(source, R.id.frmShimmer, "field 'frmShimmer'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled
    // through it.
    LinkActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind each binding exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgDone = null;
    target.uriSpinner = null;
    target.searchSpinner = null;
    target.socialSpinner = null;
    target.videoSpinner = null;
    target.rbUri = null;
    target.rbSearch = null;
    target.rbSocialNetwork = null;
    target.rbVideo = null;
    target.textUri = null;
    target.textSearchUri = null;
    target.textSocialUri = null;
    target.textVideoUri = null;
    target.etUrl = null;
    target.etSearchUrl = null;
    target.etSocialUrl = null;
    target.etVideoUrl = null;
    target.llUri = null;
    target.llSearch = null;
    target.llSocialNetwork = null;
    target.llVideo = null;
    target.frmMainBannerView = null;
    target.frmShimmer = null;
    target.bannerView = null;

    // Listeners are removed from the kept radio buttons so the anonymous handlers, which capture
    // target, no longer tie the buttons to the activity.
    view7f0a0211.setOnClickListener(null);
    view7f0a0211 = null;
    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
