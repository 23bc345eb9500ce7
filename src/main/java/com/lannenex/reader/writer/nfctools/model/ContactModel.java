/*
 * Holds one contact's fields (an int type plus name, company, phone, address, mail and web
 * strings) and moves them between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together.
 * getDetail renders the fields as plain newline-separated lines for display. displayString renders
 * the same fields as a vCard 3.0 text block. Both skip company, address, mail and web when null or
 * empty, but always write the name and the phone.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

public class ContactModel implements Parcelable {

    /**
     * type is an int category carried unchanged through parceling; no method in this class
     * interprets it.
     */
    int type;
    String contactName,companyName, contactPhone,contactAddress, contactMail, contactWeb;

    /**
     * Android's Parcel machinery looks up this static field to rebuild instances, and it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    /**
     * Leaves every string null. In that case getDetail and displayString write the text "null" for
     * name and phone, because StringBuilder.append of a null String appends "null".
     */
    public ContactModel() {
    }

    public ContactModel(int type, String contactName,String companyName, String contactPhone, String contactAddress,String contactMail, String contactWeb) {
        this.type = type;
        this.contactName = contactName;
        this.companyName = companyName;
        this.contactPhone = contactPhone;
        this.contactAddress = contactAddress;
        this.contactMail = contactMail;
        this.contactWeb = contactWeb;
    }

    /**
     * Reads one int and then six strings; the sequence must mirror writeToParcel, or values land
     * in the wrong fields.
     */
    protected ContactModel(Parcel in) {
        type = in.readInt();
        contactName = in.readString();
        companyName = in.readString();
        contactPhone = in.readString();
        contactAddress = in.readString();
        contactMail = in.readString();
        contactWeb = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public String getContactWeb() {
        return contactWeb;
    }

    public void setContactWeb(String contactWeb) {
        this.contactWeb = contactWeb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(contactName);
        parcel.writeString(companyName);
        parcel.writeString(contactPhone);
        parcel.writeString(contactAddress);
        parcel.writeString(contactMail);
        parcel.writeString(contactWeb);
    }

    /**
     * Builds the readable form. The name comes first, then company and address if present, the
     * phone always, then mail and web if present. Example: name "Ann", phone "555", web "a.com"
     * and the others empty gives "Ann\n555\na.com".
     */
    public String getDetail() {
        StringBuilder b = new StringBuilder();
        b.append(contactName);

        if (!TextUtils.isEmpty(companyName)) {
            b.append("\n");
            b.append(companyName);
        }
        if (!TextUtils.isEmpty(contactAddress)) {
            b.append("\n");
            b.append(contactAddress);
        }
        b.append("\n");
        b.append(contactPhone);

        if (!TextUtils.isEmpty(contactMail)) {
            b.append("\n");
            b.append(contactMail);
        }
        if (!TextUtils.isEmpty(contactWeb)) {
            b.append("\n");
            b.append(contactWeb);
        }
        String newString = b.toString();
        Log.d("newString", "FilePath : " + newString);

        return newString;
    }

    /**
     * Produces a vCard 3.0 block, with each property on its own line between BEGIN:VCARD and
     * END:VCARD.
     */
    public String displayString() {
        StringBuilder b = new StringBuilder();
        b.append("BEGIN:VCARD");
        b.append("\n");
        b.append("VERSION:3.0");
            b.append("\n");
            // The N property separates its components with semicolons, family name first, so the
            // leading ";" places the whole name in the given-name slot.
            b.append("N:;");
            b.append(contactName);

            if (!TextUtils.isEmpty(companyName)){
                b.append("\n");
                b.append("ORG:");
                b.append(companyName);
            }
            if (!TextUtils.isEmpty(contactAddress)) {
                b.append("\n");
                // ADR has seven semicolon-separated components; two empty ones before the address
                // and four after put it in the street slot. Example: "Main St 1" gives "ADR:;;Main
                // St 1;;;;".
                b.append("ADR:;;");
                b.append(contactAddress);
                b.append(";;;;");

            }
            // TEL is written whether or not the phone is empty, unlike the optional properties
            // around it.
            b.append("\n");
            b.append("TEL:");
            b.append(contactPhone);

            if (!TextUtils.isEmpty(contactMail)) {
                b.append("\n");
                b.append("EMAIL:");
                b.append(contactMail);
            }
            if (!TextUtils.isEmpty(contactWeb)) {
                b.append("\n");
                b.append("URL:");
                b.append(contactWeb);
            }

        b.append("\n");
        b.append("END:VCARD");
        return b.toString();
    }
}
