/*
 * Replaces android.nfc.tech.Ndef under Robolectric so a tag can be read and written without
 * hardware. The static fields decide what every Ndef instance returns, and tagIntent builds the
 * discovery intent the activities receive. Tests set message, writable and ioFailure before
 * delivering the intent, then inspect message after a write.
 */
package com.lannenex.reader.writer.nfctools;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;

/**
 * Test host for an NFC tag: Ndef over one NDEF message held in memory, writable or read-only, and
 * an I/O failure on demand.
 */
@Implements(Ndef.class)
public class ShadowNdef extends ShadowBasicTagTechnology {

    /**
     * Static, so the test and the Ndef instance the activity obtains see the same state. Values
     * carry over between tests unless reset runs.
     */
    public static NdefMessage message;
    public static boolean writable;
    public static boolean ioFailure;

    /**
     * Defaults: no message (an empty tag), writable, and no I/O failure.
     */
    public static void reset() {
        message = null;
        writable = true;
        ioFailure = false;
    }

    /**
     * A tag with NfcA and Ndef, as the system hands it to the app in EXTRA_TAG.
     */
    public static Intent tagIntent(String action) {
        Bundle ndef = new Bundle();
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        // Technologies and extras bundles match by position, so the Ndef bundle above belongs to
        // the second entry and the first gets empty extras.
        Tag tag = Tag.createMockTag(new byte[]{4, 1, 2, 3}, new int[]{1, 6}, new Bundle[]{new Bundle(), ndef}, 0L);
        return new Intent(action).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /**
     * Called first by connect, getNdefMessage and writeNdefMessage, so one flag makes every tag
     * operation fail.
     */
    private static void io() throws IOException {
        if (ioFailure) {
            throw new IOException("Tag was lost.");
        }
    }

    @Override
    @Implementation
    protected void connect() throws IOException {
        io();
    }

    @Implementation
    protected int getMaxSize() {
        return 137;
    }

    @Implementation
    protected boolean isWritable() {
        return writable;
    }

    @Implementation
    protected NdefMessage getNdefMessage() throws IOException {
        io();
        return message;
    }

    @Implementation
    protected void writeNdefMessage(NdefMessage msg) throws IOException {
        io();
        // A read-only tag throws before message is assigned, so the stored message is kept as it
        // was.
        if (!writable) {
            throw new IOException("Tag is read-only.");
        }
        message = msg;
    }
}
