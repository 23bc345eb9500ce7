/*
 * Declares one callback that receives the position of a clicked record.
 */
package com.lannenex.reader.writer.nfctools.listeners;

public interface OnRecordClick {
    void OnRecordClick(int position);
}
