/*
 * Connects ActivityViewDetail's view fields to the views with matching ids under a given root, and
 * clears those fields again on unbind.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class ActivityViewDetail_ViewBinding implements Unbinder {
  private ActivityViewDetail target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public ActivityViewDetail_ViewBinding(ActivityViewDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityViewDetail_ViewBinding(ActivityViewDetail target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the field's type, failing at once
    // if the view is absent instead of leaving a null field. The quoted text names the field in
    // that failure.
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txtData, "field 'txtData'", TextView.class);
    target.txtPayloadByte = Utils.findRequiredViewAsType(source, R.id.txtPayloadByte, "field 'txtPayloadByte'", TextView.class);
    target.txtPayloadUtf = Utils.findRequiredViewAsType(source, R.id.txtPayloadUtf, "field 'txtPayloadUtf'", TextView.class);
    target.txtPayloadAscii = Utils.findRequiredViewAsType(source, R.id.txtPayloadAscii, "field 'txtPayloadAscii'", TextView.class);
    target.txtByteCount = Utils.findRequiredViewAsType(source, R.id.txtByteCount, "field 'txtByteCount'", TextView.class);
    target.txtFormat = Utils.findRequiredViewAsType(source, R.id.txtFormat, "field 'txtFormat'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityViewDetail target = this.target;
    // Unbinding works once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.txtData = null;
    target.txtPayloadByte = null;
    target.txtPayloadUtf = null;
    target.txtPayloadAscii = null;
    target.txtByteCount = null;
    target.txtFormat = null;
    target.txtType = null;
    target.imgBack = null;
  }
}
