/*
 * Stores one link entry exactly as given: the constructor assigns the four values and the getters
 * return them, so the saved URI and the typed text stay apart for reopening the entry in edit
 * mode.
 */
package com.lannenex.reader.writer.nfctools.model;

/**
 * Link record. type is the tab code of LinkActivity (1 URI, 2 search, 3 social network, 4 video),
 * selected the spinner index, url the URI that is written and data the text that was typed.
 */
public class ModelLink {

    int type, selected;
    String url, data;

    public ModelLink(int type, int selected, String url, String data) {
        this.type = type;
        this.selected = selected;
        this.url = url;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getSelected() {
        return selected;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
