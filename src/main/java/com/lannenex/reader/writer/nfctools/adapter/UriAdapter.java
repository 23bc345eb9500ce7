/*
 * Backs a spinner with the given list, which it shares rather than copies. The closed view and the
 * drop-down rows use the platform's standard spinner layouts.
 */
package com.lannenex.reader.writer.nfctools.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter that shows one string per entry.
 */
public class UriAdapter extends ArrayAdapter<String> {

    public UriAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
