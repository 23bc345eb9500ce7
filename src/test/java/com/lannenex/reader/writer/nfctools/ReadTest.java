/*
 * Checks what the reader screen shows after a tag is scanned and what its record actions do, with
 * tags simulated through ShadowNdef. scan puts the records into ShadowNdef.message, starts
 * ReadNFCActivity and expects the read prompt. It then delivers an NDEF-discovered tag intent
 * through newIntent, after which the prompt must be gone. Each test reads the two lists as
 * flattened texts: rvRead for tag facts and rvRecord for one row per record. The record menu is
 * driven through openMenu, and the detail screen gets a record decoded by NFCHelper.readData
 * through the MODAL extra.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.activity.ActivityViewDetail;
import com.lannenex.reader.writer.nfctools.activity.ReadNFCActivity;
import com.lannenex.reader.writer.nfctools.common.NFCHelper;
import com.lannenex.reader.writer.nfctools.model.DetailModal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ReadTest extends AppTest {

    private ReadNFCActivity scan(NdefRecord... records) {
        // No records means a tag with no message at all, since an NdefMessage cannot be built from
        // an empty record array.
        ShadowNdef.message = records.length == 0 ? null : new NdefMessage(records);
        ReadNFCActivity read = start(ReadNFCActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Read from NFC Tag", ((TextView) prompt.findViewById(R.id.txt)).getText().toString());
        // The tag comes from ShadowNdef.tagIntent, so it reports NfcA and Ndef and a 137-byte
        // capacity, as the expected facts spell out.
        controllerOf(read).newIntent(ShadowNdef.tagIntent(NfcAdapter.ACTION_NDEF_DISCOVERED));
        assertFalse(prompt.isShowing());
        return read;
    }

    @Test
    public void aTagShowsItsFactsAndOneRowPerRecord() {
        NdefMessage message = new NdefMessage(
                NFCHelper.createTextRecord("en", "hello"),
                NdefRecord.createUri("https://example.com"),
                NdefRecord.createApplicationRecord("com.example.app"),
                NFCHelper.createVcardRecord("BEGIN:VCARD\nN:;Ann\nEND:VCARD"),
                NFCHelper.createWifiRecord("SSID:home|PWD:secret"),
                NdefRecord.createMime("text/x-note", "note".getBytes(StandardCharsets.UTF_8)));
        ReadNFCActivity read = scan(message.getRecords());

        // Facts flatten as label, value and, where present, Copy. Size has no Copy, and its value
        // is the message's byte length over the 137-byte capacity.
        assertEquals(List.of("Tag type", "AKA ISO 14443-3A", "Copy", "Size", message.getByteArrayLength() + " / 137 bytes",
                "Technologies available", "NfcA, Ndef, ", "Copy"), texts((RecyclerView) read.findViewById(R.id.rvRead)));
        List<String> records = texts((RecyclerView) read.findViewById(R.id.rvRecord));
        assertEquals(List.of("text/plain", "hello", "Menu", "Uri", "https://example.com", "Menu", "Application", "com.example.app", "Menu",
                "text/vcard", "BEGIN:VCARD\nN:;Ann\nEND:VCARD", "Menu", "Uri"), records.subList(0, 13));
        // The Wi-Fi record's text is a multi-line description that shows WPA2-Personal and AES,
        // although the record was built from only an SSID and a password.
        assertEquals("Network Name: home\nAuthentication Type: WPA2-Personal\nEncryption Type: AES\nPassword: secret", records.get(13));
        // The custom MIME record is titled Media followed by its MIME type.
        assertEquals(List.of("Menu", "Media :text/x-note", "note", "Menu"), records.subList(14, 18));

        // a tap copies a fact that has a copy button, and does nothing on the size
        List<View> facts = rows((RecyclerView) read.findViewById(R.id.rvRead));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 1 is Size, which has no copy button, so the clipboard must stay empty; row 0 then
        // copies its value.
        click(facts.get(1).findViewById(R.id.llMain));
        assertFalse(clipboard.hasPrimaryClip());
        click(facts.get(0).findViewById(R.id.llMain));
        assertEquals("AKA ISO 14443-3A", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thePromptShowsNoDeadClose() {
        // No tag is delivered, so the prompt stays up. A tap on its close icon must leave it
        // showing, and the icon is not shown.
        start(ReadNFCActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.ImgClose));
        assertTrue(prompt.isShowing());
        assertFalse(prompt.findViewById(R.id.ImgClose).isShown());
    }

    @Test
    public void anEmptyTagSaysSo() {
        ReadNFCActivity read = scan();
        // The facts still render for an empty tag, with a size of 0 bytes.
        assertEquals("NFC Tag is empty or pulled up your phone too early", toastText());
        assertEquals(List.of("Tag type", "AKA ISO 14443-3A", "Copy", "Size", "0 / 137 bytes", "Technologies available", "NfcA, Ndef, ", "Copy"),
                texts((RecyclerView) read.findViewById(R.id.rvRead)));
    }

    @Test
    public void aLostTagShowsTheFailureDialog() {
        // With ioFailure set, every tag call through ShadowNdef throws, so a failure dialog
        // appears, and its close icon dismisses it.
        ShadowNdef.ioFailure = true;
        scan(NdefRecord.createUri("https://example.com"));
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        click(failure.findViewById(R.id.ImgClose));
        assertFalse(failure.isShowing());
    }

    /**
     * Invokes the popup's listener only when the item is visible, as a user could only tap a
     * visible item. Returning the item lets callers assert visibility, as with the text record's
     * hidden Open.
     */
    private MenuItem openMenu(ReadNFCActivity read, int row, int item) {
        click(rows(read.findViewById(R.id.rvRecord)).get(row).findViewById(R.id.imgMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem menuItem = popup.getMenu().findItem(item);
        if (menuItem.isVisible()) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menuItem);
        }
        return menuItem;
    }

    @Test
    public void aRecordCanBeViewedCopiedAndOpened() {
        ReadNFCActivity read = scan(NdefRecord.createUri("https://example.com/a"), NFCHelper.createTextRecord("en", "hi"),
                NdefRecord.createApplicationRecord("com.example.app"));

        openMenu(read, 0, R.id.action_view);
        Intent view = nextStarted();
        assertEquals(ActivityViewDetail.class.getName(), view.getComponent().getClassName());
        // The detail screen receives the record as a parcelable DetailModal under MODAL.
        assertEquals("https://example.com/a", ((DetailModal) view.getParcelableExtra("MODAL")).getData());

        openMenu(read, 1, R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Open is hidden for a text record, so openMenu does not invoke it and nothing is started.
        assertFalse(openMenu(read, 1, R.id.action_open).isVisible());
        openMenu(read, 0, R.id.action_open);
        Intent uri = nextStarted();
        assertEquals(Intent.ACTION_VIEW, uri.getAction());
        assertEquals("https://example.com/a", uri.getDataString());

        // not installed: its store page
        openMenu(read, 2, R.id.action_open);
        // For a package that is not installed, an application record opens its Play Store details
        // page by package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(read).getNextStartedActivityForResult().intent.getDataString());
        // installed: the app itself
        installLauncherApp("com.example.app", "Example");
        openMenu(read, 2, R.id.action_open);
        assertEquals("com.example.app", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void theDetailShowsTheRecordAndSharesIt() throws Exception {
        // The record goes through readData, the same path a scanned record takes, before it is
        // handed to the detail screen.
        DetailModal record = NFCHelper.readData(NFCHelper.createTextRecord("en", "héllo"));
        ActivityViewDetail detail = start(ActivityViewDetail.class, new Intent(app, ActivityViewDetail.class).putExtra("MODAL", record));
        assertNotNull(detail.getSupportActionBar());
        assertEquals("héllo", text(detail, R.id.txtData));
        assertEquals("0x01", text(detail, R.id.txtFormat));
        assertEquals("T", text(detail, R.id.txtType));
        // The count comes from the UTF-8 length of the payload text: nine here, one status byte,
        // two for en and six for héllo, whose é takes two bytes.
        assertEquals("payload (" + record.getPayloadUtf8().getBytes(StandardCharsets.UTF_8).length + " bytes)", text(detail, R.id.txtByteCount));
        assertEquals("0x02 0x65 0x6E 0x68 0xC3 0xA9 0x6C 0x6C 0x6F ", text(detail, R.id.txtPayloadByte));

        // Share starts a chooser whose wrapped intent carries the text in DATA, FORMAT, TYPE and
        // PAYLOAD sections, with the byte count in the payload heading.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_save));
        Intent chooser = nextStarted();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Passing shared as the message prints the actual text if the prefix does not match.
        assertTrue(shared, shared.startsWith("▪▪DATA▪▪\nhéllo\n\n▪▪FORMAT▪▪\n0x01\n\n▪▪TYPE▪▪\nT\n\n▪▪PAYLOAD (9 Bytes)▪▪\n0x02 "));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
