/*
 * Holds a mail draft (recipient, subject and body strings plus an int type) and parcels it between
 * Android components. getMail renders the draft as plain lines for display. getMailData builds a
 * mailto URI, with the subject and body percent-encoded as query parameters. Both leave out a
 * subject or body that is null or empty.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MailModel implements Parcelable {

    int type;
    /**
     * object holds the mail's subject, since getMailData writes it to the subject parameter.
     */
    String to, object, message;

    public static final Creator<MailModel> CREATOR = new Creator<MailModel>() {
        @Override
        public MailModel createFromParcel(Parcel in) {
            return new MailModel(in);
        }

        @Override
        public MailModel[] newArray(int size) {
            return new MailModel[size];
        }
    };

    public MailModel() {
    }

    public MailModel(int type, String to, String object, String message) {
        this.type = type;
        this.to = to;
        this.object = object;
        this.message = message;
    }

    /**
     * Reads in writeToParcel's order: type, recipient, subject, body.
     */
    protected MailModel(Parcel in) {
        type = in.readInt();
        to = in.readString();
        object = in.readString();
        message = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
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
        parcel.writeString(to);
        parcel.writeString(object);
        parcel.writeString(message);
    }

    /**
     * The recipient always comes first; subject and body follow on their own lines only when
     * present.
     */
    public String getMail() {
        StringBuilder b = new StringBuilder();
        b.append(to);
        if (!TextUtils.isEmpty(object)) {
            b.append("\n");
            b.append(object);
        }
        if (!TextUtils.isEmpty(message)) {
            b.append("\n");
            b.append(message);
        }
        return b.toString();
    }

    public String getMailData() {
        StringBuilder b = new StringBuilder();
        b.append("mailto:");
        b.append(to);
        if (!TextUtils.isEmpty(object)) {
            b.append("?subject=");
            b.append(Uri.encode(object));
        }
        if (!TextUtils.isEmpty(message)) {
            // body starts the query when there is no subject
            b.append(TextUtils.isEmpty(object) ? "?body=" : "&body=");
            b.append(Uri.encode(message));
        }
        return b.toString();
    }
}
