/*
 * Declares one callback for each outcome of a permission request: granted or denied.
 */
package com.lannenex.reader.writer.nfctools.listeners;

public interface PermissionListener {

    void onPermissionGrant();

    void onPermissionDeny();
}
