package com.lannenex.reader.writer.nfctools.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.nfc.NdefRecord;

import com.lannenex.reader.writer.nfctools.model.DetailModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NFCHelperTest {

    private static NdefRecord write(String type, String msg) throws Exception {
        DetailModal detail = new DetailModal();
        detail.setType(type);
        return NFCHelper.createNdefMessage(detail, msg);
    }

    @Test
    public void eachKindIsWrittenAndReadBack() throws Exception {
        DetailModal text = NFCHelper.readData(write("text/plain", "hello tag"));
        assertEquals("text/plain", text.getTagHeader());
        assertEquals("hello tag", text.getData());
        assertEquals(Utils.getDrawable("text"), text.getIcon());
        assertEquals("0x01", text.getFormat());

        DetailModal uri = NFCHelper.readData(write("U", "https://example.com/a"));
        assertEquals("Uri", uri.getTagHeader());
        assertEquals("https://example.com/a", uri.getData());

        DetailModal app = NFCHelper.readData(write("android.com:pkg", "com.example.app"));
        assertEquals("Application", app.getTagHeader());
        assertEquals("0x04", app.getFormat());
        assertEquals("com.example.app", app.getData());

        String vcard = "BEGIN:VCARD\nVERSION:3.0\nN:;Ann\nTEL:123\nEND:VCARD";
        DetailModal card = NFCHelper.readData(write("text/vcard", vcard));
        assertEquals("text/vcard", card.getTagHeader());
        assertEquals("\u0000" + vcard, card.getData());
        assertEquals(Utils.getDrawable("contact"), card.getIcon());

        NdefRecord wifiRecord = write("application/vnd.wfa.wsc", "SSID:home|PWD:secret");
        assertEquals("application/vnd.wfa.wsc", wifiRecord.toMimeType());
        assertArrayEquals("WIFI:S:home;T:WPA;P:secret;;".getBytes(StandardCharsets.US_ASCII), wifiRecord.getPayload());
        DetailModal wifi = NFCHelper.readData(wifiRecord);
        assertTrue(wifi.getData().startsWith("Network Name: "));
        assertEquals(Utils.getDrawable("wifi"), wifi.getIcon());

        DetailModal custom = NFCHelper.readData(write("text/x-note", "note body"));
        assertEquals("text/x-note", NFCHelper.NFC_CUSTOM_TYPE);
        assertEquals("Media :text/x-note", custom.getTagHeader());
        assertEquals("note body", custom.getData());
        assertEquals("text/x-note", custom.getType());
        assertEquals("0x02", custom.getFormat());
    }
}
