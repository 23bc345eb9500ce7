/*
 * Fills and clears the single imgNfcNotFound field of NoNFCDetectActivity. The constructor looks
 * it up by id under the decor view or a given root and throws if it is missing or not an
 * ImageView; unbind nulls it.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class NoNFCDetectActivity_ViewBinding implements Unbinder {
  private NoNFCDetectActivity target;

  public NoNFCDetectActivity_ViewBinding(NoNFCDetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoNFCDetectActivity_ViewBinding(NoNFCDetectActivity target, View source) {
    this.target = target;

    target.imgNfcNotFound = Utils.findRequiredViewAsType(source, R.id.imgNfcNotFound, "field 'imgNfcNotFound'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoNFCDetectActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNfcNotFound = null;
  }
}
