/*
 * Declares one callback that receives the clicked view and its item position.
 */
package com.lannenex.reader.writer.nfctools.listeners;

import android.view.View;

public interface OnPopupClick {

    void OnPopupClick(View view, int position);
}
