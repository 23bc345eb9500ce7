/*
 * Sets the paint's typeface both when the text is measured and when it is drawn, and sets its
 * colour only when drawn.
 */
package com.lannenex.reader.writer.nfctools.custom;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws its text in the given typeface and colour.
 */
public class CustomTypeFaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private final int color;

    public CustomTypeFaceSpan(String family, Typeface type, int color) {
        super(family);
        this.newType = type;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
        // The colour is applied only at draw time, because it does not change measurement.
        ds.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Using the same typeface when measuring keeps line widths matching the drawn glyphs; the
        // family passed to super has no effect, since neither override calls it.
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }
}
