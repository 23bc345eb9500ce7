/*
 * Connects AddRecordActivity's list, ad card and back-button fields to the views with matching
 * ids, and nulls them again on unbind.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lannenex.reader.writer.nfctools.R;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // Uses the window's decor view as the root, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordActivity_ViewBinding(AddRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view is of another class.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.cardAdView = Utils.findRequiredViewAsType(source, R.id.cardAdView, "field 'cardAdView'", MaterialCardView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.cardAdView = null;
    target.imgBack = null;
  }
}
