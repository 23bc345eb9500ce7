/*
 * Holds one string of data with an int type and parcels both between Android components. The
 * Parcel constructor reads the int and then the string, matching the order writeToParcel writes
 * them.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextModal implements Parcelable {

    /**
     * type is carried unchanged through parceling; no method in this class interprets it.
     */
    int type;
    String data;

    public static final Creator<TextModal> CREATOR = new Creator<TextModal>() {
        @Override
        public TextModal createFromParcel(Parcel in) {
            return new TextModal(in);
        }

        @Override
        public TextModal[] newArray(int size) {
            return new TextModal[size];
        }
    };

    public TextModal(int type, String data) {
        this.type = type;
        this.data = data;
    }

    protected TextModal(Parcel in) {
        type = in.readInt();
        data = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(data);
    }
}
