/*
 * Declares two callbacks: one for a dialog's okay action and one for its cancel action.
 */
package com.lannenex.reader.writer.nfctools.listeners;

public interface DialogClickListener {

    void onDialogOkayClickPerform();

    void onDialogCancelClickPerform();

}
