/*
 * Holds an SMS draft (phone number, message text and an int type) and parcels it between Android
 * components. getSms gives a two-line display form, the number and then the message. getSmsData
 * builds an sms URI, with the message as an encoded body parameter.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class SmsModel implements Parcelable {

    int type;
    String phoneNumber, message;

    public static final Creator<SmsModel> CREATOR = new Creator<SmsModel>() {
        @Override
        public SmsModel createFromParcel(Parcel in) {
            return new SmsModel(in);
        }

        @Override
        public SmsModel[] newArray(int size) {
            return new SmsModel[size];
        }
    };

    public SmsModel() {
    }

    public SmsModel(int type, String phoneNumber, String message) {
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    /**
     * Reads type, number and message in writeToParcel's order.
     */
    protected SmsModel(Parcel in) {
        type = in.readInt();
        phoneNumber = in.readString();
        message = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(phoneNumber);
        parcel.writeString(message);
    }
    /**
     * Always two lines, even when the message is empty; a null message appears as "null" through
     * string concatenation.
     */
    public String getSms() {
        return phoneNumber+"\n"+ message;
    }

    /**
     * The message is percent-encoded as the body. Example: "123" and "Hi there" give
     * "sms:123?body=Hi%20there".
     */
    public String getSmsData() {
        return "sms:"+phoneNumber+"?body="+Uri.encode(message);
    }
}
