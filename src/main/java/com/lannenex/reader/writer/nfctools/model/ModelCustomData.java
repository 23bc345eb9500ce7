/*
 * Holds one custom MIME record as four values set at construction, with no setters. TagAdapter
 * shows type1 and type2 joined by a slash, for example text/plain.
 */
package com.lannenex.reader.writer.nfctools.model;

/**
 * Custom MIME record: type1 and type2 are the two parts of the MIME type, data the payload.
 */
public class ModelCustomData {

    int type;
    String type1, type2, data;

    public ModelCustomData(int type, String type1, String type2, String data) {
        this.type = type;
        this.type1 = type1;
        this.type2 = type2;
        this.data = data;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public String getData() {
        return data;
    }
}
