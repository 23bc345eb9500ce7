/*
 * Holds one displayable entry and parcels it between Android components. Its fields are a header,
 * a description, data and display text, a format, a type, payload renderings in bytes, UTF-8 and
 * ASCII, an icon string, clickable and copied flags, and an int ord. The Parcel constructor reads
 * the fields in the order writeToParcel writes them, with each boolean carried as one byte. equals
 * and hashCode look only at the type string. So two entries with different content but the same
 * type count as the same in hash-based collections and in equality-based list lookups.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DetailModal implements Parcelable {

    String tagHeader, tagDesc, data, display, format, type, payloadInByte, payloadUtf8, payloadAscii;
    String icon;
    /**
     * Both flags default to false for instances made with the no-argument constructor.
     */
    boolean isClickable = false;
    boolean isCopied = false;
    /**
     * ord is an int carried through parceling; no method in this class reads it apart from getOrd
     * and writeToParcel.
     */
    int ord;

    public DetailModal() {
    }

    public DetailModal(String tagHeader, String tagDesc, String data, String display, String format, String type,
                       String payloadInByte, String payloadUtf8, String payloadAscii,
                       boolean isClickable, boolean isCopied, String icon, int ord) {
        this.tagHeader = tagHeader;
        this.tagDesc = tagDesc;
        this.data = data;
        this.display = display;
        this.format = format;
        this.type = type;
        this.payloadInByte = payloadInByte;
        this.payloadUtf8 = payloadUtf8;
        this.payloadAscii = payloadAscii;
        this.isClickable = isClickable;
        this.isCopied = isCopied;
        this.icon = icon;
        this.ord = ord;
    }

    /**
     * Field order must mirror writeToParcel; any byte other than zero reads back as true.
     */
    protected DetailModal(Parcel in) {
        tagHeader = in.readString();
        tagDesc = in.readString();
        data = in.readString();
        display = in.readString();
        format = in.readString();
        type = in.readString();
        payloadInByte = in.readString();
        payloadUtf8 = in.readString();
        payloadAscii = in.readString();
        isClickable = in.readByte() != 0;
        isCopied = in.readByte() != 0;
        icon = in.readString();
        ord = in.readInt();
    }

    public String getTagHeader() {
        return tagHeader;
    }

    public void setTagHeader(String tagHeader) {
        this.tagHeader = tagHeader;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayloadInByte() {
        return payloadInByte;
    }

    public void setPayloadInByte(String payloadInByte) {
        this.payloadInByte = payloadInByte;
    }

    public String getPayloadUtf8() {
        return payloadUtf8;
    }

    public void setPayloadUtf8(String payloadUtf8) {
        this.payloadUtf8 = payloadUtf8;
    }

    public String getPayloadAscii() {
        return payloadAscii;
    }

    public void setPayloadAscii(String payloadAscii) {
        this.payloadAscii = payloadAscii;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public boolean isCopied() {
        return isCopied;
    }

    public void setCopied(boolean copied) {
        isCopied = copied;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static final Creator<DetailModal> CREATOR = new Creator<DetailModal>() {
        @Override
        public DetailModal createFromParcel(Parcel in) {
            return new DetailModal(in);
        }

        @Override
        public DetailModal[] newArray(int size) {
            return new DetailModal[size];
        }
    };

    /**
     * Equality is decided by type alone, compared null-safely: two entries that both have a null
     * type are equal, and any entry equals itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DetailModal that = (DetailModal) o;
        return Objects.equals(type, that.type);
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent; a null
     * type hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tagHeader);
        parcel.writeString(tagDesc);
        parcel.writeString(data);
        parcel.writeString(display);
        parcel.writeString(format);
        parcel.writeString(type);
        parcel.writeString(payloadInByte);
        parcel.writeString(payloadUtf8);
        parcel.writeString(payloadAscii);
        // Booleans travel as bytes: 1 for true and 0 for false, matching the != 0 test on reading.
        parcel.writeByte((byte) (isClickable ? 1 : 0));
        parcel.writeByte((byte) (isCopied ? 1 : 0));
        parcel.writeString(icon);
        parcel.writeInt(ord);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
