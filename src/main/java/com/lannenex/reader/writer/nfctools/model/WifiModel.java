/*
 * Holds the settings of one Wi-Fi network, two list indexes plus the SSID and password as typed,
 * and joins the two strings into one labelled text when asked.
 */
package com.lannenex.reader.writer.nfctools.model;

/**
 * Wi-Fi network record. The authentication and encryption types are indexes into
 * Utils.getAuthList and Utils.getEncryptList.
 */
public class WifiModel {

    int authenticationType, encryptionType;
    String SSID, password;

    public WifiModel(int authenticationType, int encryptionType, String SSID, String password) {
        this.authenticationType = authenticationType;
        this.encryptionType = encryptionType;
        this.SSID = SSID;
        this.password = password;
    }

    public int getAuthenticationType() {
        return authenticationType;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public String getSSID() {
        return SSID;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The input of NFCHelper.createWifiRecord, e.g. "SSID:home|PWD:secret".
     */
    public String getWifiData() {
        // Rebuilt on each call from the current fields; a null SSID or password shows up as the
        // text "null".
        return "SSID:" + SSID + "|PWD:" + password;
    }
}
