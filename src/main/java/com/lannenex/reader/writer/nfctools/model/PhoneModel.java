/*
 * Stores a record kind and a number as typed; only getPhone derives anything from them.
 */
package com.lannenex.reader.writer.nfctools.model;

/**
 * Phone number record, written to the tag as a "tel:" URI.
 */
public class PhoneModel {

    int type;
    String phoneNumber;

    public PhoneModel(int type, String phoneNumber) {
        this.type = type;
        this.phoneNumber = phoneNumber;
    }

    public int getType() {
        return type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The URI that is written, e.g. "tel:555123".
     */
    public String getPhone() {
        // Built on each call by plain concatenation, so spaces are kept and a null number gives
        // "tel:null".
        return "tel:" + phoneNumber;
    }
}
