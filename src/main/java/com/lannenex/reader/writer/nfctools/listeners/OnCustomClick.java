/*
 * Declares one callback that receives the position of a clicked item.
 */
package com.lannenex.reader.writer.nfctools.listeners;

public interface OnCustomClick {

    void OnClick(int position);
}
