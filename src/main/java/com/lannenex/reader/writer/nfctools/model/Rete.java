/*
 * Holds one Wi-Fi network's SSID, BSSID, authentication type, encryption type and password, and
 * parcels them between Android components. The constructor starts the password as an empty string
 * rather than null; setPassword fills it in afterwards. SSID and BSSID have no setters, so they
 * keep the values given at construction or read from a Parcel. toString joins all five fields,
 * password included, with " | ".
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rete implements Parcelable {
    private String SSID;
    private String BSSID;
    private String authenticationType;
    private String password;
    private String encryptionType;


    public Rete(String SSID, String BSSID, String authenticationType, String encryptionType) {
        this.SSID = SSID;
        this.BSSID = BSSID;
        this.authenticationType = authenticationType;
        this.password = "";
        this.encryptionType = encryptionType;
    }

    /**
     * Reads the five strings in writeToParcel's order, password included.
     */
    protected Rete(Parcel in) {
        SSID = in.readString();
        BSSID = in.readString();
        authenticationType = in.readString();
        password = in.readString();
        encryptionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SSID);
        dest.writeString(BSSID);
        dest.writeString(authenticationType);
        dest.writeString(password);
        dest.writeString(encryptionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Rete> CREATOR = new Creator<Rete>() {
        @Override
        public Rete createFromParcel(Parcel in) {
            return new Rete(in);
        }

        @Override
        public Rete[] newArray(int size) {
            return new Rete[size];
        }
    };

    public String getSSID() {
        return SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    @Override
    public String toString() {
        // Example: SSID "Home", BSSID "aa:bb", auth "WPA", password "pw" and encryption "AES" give
        // "Home | aa:bb | WPA | pw | AES".
        return SSID + " | " + BSSID + " | " + authenticationType + " | " + password + " | " + encryptionType;
    }
}
