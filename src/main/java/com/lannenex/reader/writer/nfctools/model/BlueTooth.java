/*
 * Holds a Bluetooth device name and MAC address as a Parcelable; both strings round-trip through
 * the parcel in the same order.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bonded Bluetooth device carried as a Parcelable.
 */
public class BlueTooth implements Parcelable {

    /**
     * Set only by the constructors, since there are no setters.
     */
    String name, macAddress;

    public static final Creator<BlueTooth> CREATOR = new Creator<BlueTooth>() {
        @Override
        public BlueTooth createFromParcel(Parcel in) {
            return new BlueTooth(in);
        }

        @Override
        public BlueTooth[] newArray(int size) {
            return new BlueTooth[size];
        }
    };

    public BlueTooth(String name, String macAddress) {
        this.name = name;
        this.macAddress = macAddress;
    }

    /**
     * Reads the name and then the address, matching writeToParcel; both orders must stay in step.
     */
    protected BlueTooth(Parcel in) {
        name = in.readString();
        macAddress = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(macAddress);
    }
}
