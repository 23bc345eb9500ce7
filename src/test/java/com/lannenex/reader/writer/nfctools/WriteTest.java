/*
 * Exercises the write screen: the pending list of records, the action sheet of each row, editing,
 * clearing and writing to a tag simulated by ShadowNdef. Records are queued by appending model
 * objects to the static Utils.arrayListNFCData before WriteTagActivity starts, and the rows follow
 * that list. Writing goes through writeToTag: tap the write button, expect the approach prompt,
 * deliver a tag intent through newIntent, and read whichever dialog is then up. The message
 * ShadowNdef stored is decoded back with NFCHelper.readData.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.activity.WriteTagActivity;
import com.lannenex.reader.writer.nfctools.common.NFCHelper;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.ModelCustomData;
import com.lannenex.reader.writer.nfctools.model.ModelLink;
import com.lannenex.reader.writer.nfctools.model.PhoneModel;
import com.lannenex.reader.writer.nfctools.model.SmsModel;
import com.lannenex.reader.writer.nfctools.model.TextModal;
import com.lannenex.reader.writer.nfctools.model.WifiModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class WriteTest extends AppTest {

    private WriteTagActivity write(Object... records) {
        // The list is shared and static, so records are appended before the activity starts and
        // shows them.
        Utils.arrayListNFCData.addAll(List.of(records));
        return start(WriteTagActivity.class);
    }

    private static List<View> rows(WriteTagActivity write) {
        return rows((RecyclerView) write.findViewById(R.id.rvDatalist));
    }

    private static Dialog actions(WriteTagActivity write, int row) {
        // Tapping a row's llMain opens its action sheet, which is the latest dialog.
        click(rows(write).get(row).findViewById(R.id.llMain));
        return ShadowDialog.getLatestDialog();
    }

    /** The colour that Glide draws in the middle of a row's icon, once it has loaded. */
    private static int iconColour(View row) throws InterruptedException {
        ImageView icon = row.findViewById(R.id.icon);
        // Glide loads off the main thread. Polling up to 200 times at 50 ms, about ten seconds,
        // and idling the main looper each time lets its result reach the ImageView. If it never
        // loads, the cast below fails.
        for (int i = 0; i < 200 && !(icon.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void thePendingListShowsEachRecord() throws Exception {
        WriteTagActivity write = write(new TextModal(0, "hello"), new PhoneModel(3, "555"), new ModelLink(1, 2, "https://example.com", "example.com"),
                new ModelCustomData(7, "text", "x-note", "note"));
        // Each record flattens to a title and a display value: the phone number gains a tel:
        // prefix and custom data shows its MIME type.
        assertEquals(List.of("Text :", "hello", "Phone number :", "tel:555", "Uri :", "https://example.com", "text/x-note", "note"),
                texts((RecyclerView) write.findViewById(R.id.rvDatalist)));
        // custom data has the icon that the reader gives a custom MIME record
        assertEquals(BitmapFactory.decodeStream(app.getAssets().open("text.png")).getPixel(24, 24), iconColour(rows(write).get(3)));
        Dialog sheet = actions(write, 1);
        // The sheet repeats the row's title and value above Edit, Duplicate and Delete.
        assertEquals(List.of("Phone number :", "tel:555", "Edit", "Duplicate", "Delete"), texts(sheet.findViewById(R.id.title).getRootView()));
    }

    @Test
    public void theActionSheetDuplicatesAndDeletes() {
        TextModal text = new TextModal(0, "hello");
        WriteTagActivity write = write(text, new WifiModel(5, 3, "home", "secret"));

        // Duplicate appends the same object, not a copy, at the end. [text, wifi] becomes [text,
        // wifi, text], and the list gains a row.
        click(actions(write, 0).findViewById(R.id.llDuplicate));
        assertEquals(3, Utils.arrayListNFCData.size());
        assertSame(text, Utils.arrayListNFCData.get(2));
        assertEquals(3, rows(write).size());

        // Deleting row 1 removes the Wi-Fi record, leaving [text, text], both the same instance.
        click(actions(write, 1).findViewById(R.id.llDelete));
        assertEquals(List.of(text, text), Utils.arrayListNFCData);
        assertEquals(List.of("Text :", "hello", "Text :", "hello"), texts((RecyclerView) write.findViewById(R.id.rvDatalist)));
    }

    @Test
    public void editOpensEachRecordInItsForm() throws Exception {
        Object[] records = {new TextModal(0, "hello"), new TextModal(2, "com.example.app"), new ContactModel(3, "Ann", "", "555", "", "", ""),
                new PhoneModel(3, "555"), new SmsModel(3, "556", "hi"), new MailModel(3, "a@example.com", "", ""),
                new EmergencyModel(4, 0, "Ann", 0L, "", "", 2, 1, "", "", ""), new TextModal(5, "00:11:22:AA:BB:CC"),
                new WifiModel(5, 3, "home", "secret"), new ModelCustomData(7, "text", "x-note", "note"),
                new ModelLink(3, 5, "https://github.com/ann", "ann")};
        // records, fields and shown run in parallel: row i must open a form whose field fields[i]
        // is visible and shows shown[i].
        int[] fields = {R.id.etTxt, R.id.etPackage, R.id.textName, R.id.etPhone, R.id.etContactNumber, R.id.etTo,
                R.id.etFullName, R.id.etBleAddress, R.id.etSsid, R.id.text, R.id.etSocialUrl};
        String[] shown = {"hello", "com.example.app", "Ann", "555", "556", "a@example.com", "Ann", "00:11:22:AA:BB:CC", "home", "note", "ann"};
        WriteTagActivity write = write(records);
        for (int i = 0; i < records.length; i++) {
            click(actions(write, i).findViewById(R.id.llEdit));
            Intent edit = nextStarted();
            // The edit intent carries the row index as position.
            assertEquals(i, edit.getIntExtra("position", -1));
            // The form class is taken from the started intent, so each record type is checked
            // against whichever form the app routes it to.
            Activity form = start(Class.forName(edit.getComponent().getClassName()).asSubclass(Activity.class), edit);
            assertEquals(shown[i], ((TextView) form.findViewById(fields[i])).getText().toString());
            assertTrue(form.findViewById(fields[i]).isShown());
        }
    }

    @Test
    public void clearAllEmptiesTheList() {
        WriteTagActivity write = write(new TextModal(0, "a"), new TextModal(0, "b"));
        // Clear asks for confirmation first. Only imgDone on that dialog empties the list, after
        // which the empty view shows and the write button hides.
        click(write.findViewById(R.id.CardClear));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.imgDone));
        assertTrue(Utils.arrayListNFCData.isEmpty());
        assertTrue(write.findViewById(R.id.llNoData).isShown());
        assertFalse(write.findViewById(R.id.button).isShown());
    }

    private String writeToTag(WriteTagActivity write) {
        // The default delivery is ACTION_TAG_DISCOVERED carrying ShadowNdef's NfcA and Ndef tag.
        return writeToTag(write, ShadowNdef.tagIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
    }

    private String writeToTag(WriteTagActivity write, Intent tag) {
        click(write.findViewById(R.id.button));
        Dialog approach = ShadowDialog.getLatestDialog();
        assertEquals("Approach an NFC Tag", ((TextView) approach.findViewById(R.id.txtAlert)).getText().toString());
        // Delivering the tag while the approach prompt is up performs the write, and the dialog up
        // afterwards tells the outcome.
        controllerOf(write).newIntent(tag);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // only the latest dialog is up
        assertEquals(shown == approach, approach.isShowing());
        // Callers compare outcomes as strings: Write success, Write Error! or the unchanged
        // prompt.
        return ((TextView) shown.findViewById(R.id.txtAlert)).getText().toString();
    }

    @Test
    public void allRecordsAreWrittenInOneMessage() throws Exception {
        EmergencyModel emergency = new EmergencyModel(4, 0, "Ann", 0L, "", "", 2, 1, "", "", "");
        // The percent sign and the encoded query must come back unchanged after the write.
        WriteTagActivity write = write(new TextModal(0, "50% off today"), new ModelLink(2, 9, "https://duckduckgo.com/?q=ndef+%26+tnf", "ndef & tnf"),
                new TextModal(2, "com.example.app"), new ContactModel(3, "Ann", "", "555", "", "", ""),
                new PhoneModel(3, "555"), new SmsModel(3, "555", "hi"), new MailModel(3, "a@example.com", "", ""),
                emergency, new TextModal(5, "00:11:22:AA:BB:CC"), new WifiModel(0, 0, "home", "secret"),
                new ModelCustomData(7, "text", "x-note", "note"));
        assertEquals("Write success", writeToTag(write));

        List<String> back = new ArrayList<>();
        for (NdefRecord record : ShadowNdef.message.getRecords()) {
            // Each written record is decoded through readData, the reader's own path, and the
            // records line up one to one with the queued models in the same order.
            back.add(NFCHelper.readData(record).getData());
        }
        assertEquals(List.of("50% off today", "https://duckduckgo.com/?q=ndef+%26+tnf", "com.example.app", "BEGIN:VCARD\nVERSION:3.0\nN:;Ann\nTEL:555\nEND:VCARD",
                "tel:555", "sms:555?body=hi", "mailto:a@example.com", emergency.getEmergencyDetail(), "00:11:22:AA:BB:CC"), back.subList(0, 9));
        // The Wi-Fi record is written with the application/vnd.wfa.wsc MIME type. It reads back as
        // a description that shows WPA2-Personal with AES even for WifiModel(0, 0, ...).
        assertEquals("application/vnd.wfa.wsc", ShadowNdef.message.getRecords()[9].toMimeType());
        assertEquals("Network Name: home\nAuthentication Type: WPA2-Personal\nEncryption Type: AES\nPassword: secret", back.get(9));
        assertEquals("note", back.get(10));
    }

    @Test
    public void aReadOnlyTagKeepsItsContent() {
        NdefMessage before = new NdefMessage(NdefRecord.createUri("https://old.example"));
        ShadowNdef.message = before;
        ShadowNdef.writable = false;
        WriteTagActivity write = write(new TextModal(0, "hello"));
        // no success dialog: the approach prompt stays
        assertEquals("Approach an NFC Tag", writeToTag(write));
        // The read-only tag gets a toast instead, and assertSame shows its message was not
        // replaced.
        assertEquals("This NFC tag is only READ only", toastText());
        assertSame(before, ShadowNdef.message);
    }

    @Test
    public void aLostTagShowsTheWriteError() {
        ShadowNdef.ioFailure = true;
        WriteTagActivity write = write(new TextModal(0, "hello"));
        assertEquals("Write Error!", writeToTag(write));
        // With ioFailure set nothing is stored, so the message stays null.
        assertNull(ShadowNdef.message);

        // so does a tag without NDEF
        Tag nfcA = Tag.createMockTag(new byte[]{4, 1, 2, 3}, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        assertEquals("Write Error!", writeToTag(start(WriteTagActivity.class), new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, nfcA)));
    }
}
