/*
 * Round-trips NDEF records through NFCHelper. Records are built either by createNdefMessage from a
 * DetailModal that carries only a type, or by the NdefRecord factories with hand-made payloads.
 * readData turns each one back into a DetailModal, whose header, data, icon, type and format are
 * then checked. The expected icons come from Utils, so those checks follow its table.
 */
package com.lannenex.reader.writer.nfctools.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.nfc.NdefRecord;

import com.lannenex.reader.writer.nfctools.model.DetailModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NFCHelperTest {

    /**
     * Only the type is set, so createNdefMessage picks the kind of record from that string alone
     * and puts msg into it.
     */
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
        // 0x01 matches TNF_WELL_KNOWN; the custom MIME record below gives 0x02 (TNF_MIME_MEDIA)
        // and external types give 0x04 (TNF_EXTERNAL_TYPE).
        assertEquals("0x01", text.getFormat());
        // a text/plain MIME record is the text alone
        assertEquals("hello tag", NFCHelper.readData(NdefRecord.createMime("text/plain", "hello tag".getBytes(StandardCharsets.UTF_8))).getData());

        DetailModal uri = NFCHelper.readData(write("U", "https://example.com/a"));
        assertEquals("Uri", uri.getTagHeader());
        assertEquals("https://example.com/a", uri.getData());

        // android.com:pkg is the Android Application Record type, which is an external type.
        DetailModal app = NFCHelper.readData(write("android.com:pkg", "com.example.app"));
        assertEquals("Application", app.getTagHeader());
        assertEquals("0x04", app.getFormat());
        assertEquals("com.example.app", app.getData());

        String vcard = "BEGIN:VCARD\nVERSION:3.0\nN:;Zoë\nTEL:123\nEND:VCARD";
        DetailModal card = NFCHelper.readData(write("text/vcard", vcard));
        assertEquals("text/vcard", card.getTagHeader());
        assertEquals(vcard, card.getData());
        assertEquals(Utils.getDrawable("contact"), card.getIcon());

        // The writer reads the SSID and PWD fields into a Wi-Fi credential, and reading it back
        // gives labelled lines, not the message. A non-empty password yields WPA2-Personal with
        // AES.
        NdefRecord wifiRecord = write("application/vnd.wfa.wsc", "SSID:home|PWD:secret");
        assertEquals("application/vnd.wfa.wsc", wifiRecord.toMimeType());
        DetailModal wifi = NFCHelper.readData(wifiRecord);
        assertEquals("Network Name: home\nAuthentication Type: WPA2-Personal\nEncryption Type: AES\nPassword: secret", wifi.getData());
        assertEquals(Utils.getDrawable("wifi"), wifi.getIcon());

        DetailModal custom = NFCHelper.readData(write("text/x-note", "note body"));
        assertEquals("text/x-note", NFCHelper.NFC_CUSTOM_TYPE);
        assertEquals("Media :text/x-note", custom.getTagHeader());
        assertEquals("note body", custom.getData());
        assertEquals("text/x-note", custom.getType());
        assertEquals("0x02", custom.getFormat());
    }

    @Test
    public void textRecordsCarryTheStatusByteAndLanguage() throws Exception {
        // Status byte 2 is the language length with bit 7 clear, which means UTF-8; the language
        // and the text follow with no separator.
        assertArrayEquals(new byte[]{2, 'e', 'n', 'h', 'i'}, NFCHelper.createTextRecord("en", "hi").getPayload());
        // The one-argument form uses the JVM-wide default locale, so the locale is restored in
        // finally to keep the other tests unaffected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMAN);
        try {
            assertArrayEquals(new byte[]{2, 'd', 'e', 'h', 'i'}, NFCHelper.createTextRecord("hi").getPayload());
        } finally {
            Locale.setDefault(locale);
        }

        // 0x82 sets bit 7 for UTF-16 with a language length of 2. Java's UTF_16 encoding adds a
        // byte-order mark, which must not appear in the text read back.
        byte[] utf16 = NFCHelper.concat(new byte[]{(byte) 0x82, 'e', 'n'}, "hé".getBytes(StandardCharsets.UTF_16));
        assertEquals("hé", NFCHelper.readData(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null, utf16)).getData());
        // a language length past the payload reads as empty text
        assertEquals("", NFCHelper.readData(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null, new byte[]{9, 'e'})).getData());
    }

    /**
     * Sets the prefix code byte by hand, so each code is tested directly rather than the one
     * NdefRecord.createUri would choose.
     */
    private static String uri(int code, String rest) throws Exception {
        byte[] payload = NFCHelper.concat(new byte[]{(byte) code}, rest.getBytes(StandardCharsets.UTF_8));
        return NFCHelper.readData(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, null, payload)).getData();
    }

    @Test
    public void uriPrefixesAreExpanded() throws Exception {
        // In the NFC Forum URI table, 0x05 stands for "tel:" and 0x23, the last entry, for
        // "urn:nfc:".
        assertEquals("tel:555", uri(0x05, "555"));
        assertEquals("urn:nfc:sn", uri(0x23, "sn"));
        assertEquals("as written", uri(0x00, "as written"));
        // A code past the end of the table adds nothing, just like 0x00.
        assertEquals("no prefix", uri(0x7F, "no prefix"));
        assertEquals(Utils.getUrlIcon("tel:555"), NFCHelper.readData(NdefRecord.createUri("tel:555")).getIcon());
    }

    @Test
    public void aWifiCredentialIsParsed() throws Exception {
        byte[] payload = NFCHelper.concat(NFCHelper.CREDENTIAL, new byte[]{0, 40}, NFCHelper.NETWORK_IDX, new byte[]{0, 1, 1},
                NFCHelper.NETWORK_NAME, new byte[]{0, 4}, "home".getBytes(StandardCharsets.US_ASCII),
                NFCHelper.AUTH_TYPE, new byte[]{0, 2}, NFCHelper.AUTH_WPA2_PERSONAL,
                NFCHelper.CRYPT_TYPE, new byte[]{0, 2}, NFCHelper.CRYPT_AES,
                NFCHelper.NETWORK_KEY, new byte[]{0, 6}, "secret".getBytes(StandardCharsets.US_ASCII));
        NdefRecord record = NdefRecord.createMime(NFCHelper.NFC_TOKEN_WIFI_MIME_TYPE, payload);
        assertEquals("Network Name: home\nAuthentication Type: WPA2-Personal\nEncryption Type: AES\nPassword: secret",
                NFCHelper.readData(record).getData());

        // a payload cut after the name reads the rest as unknown and empty
        byte[] cut = Arrays.copyOf(payload, 17);
        // With two-byte attribute ids, 17 bytes end right after "home": 4 for the credential
        // header, 5 for the network index and 8 for the name attribute.
        assertEquals("Network Name: home\nAuthentication Type: unknown\nEncryption Type: unknown\nPassword: ",
                NFCHelper.readData(NdefRecord.createMime(NFCHelper.NFC_TOKEN_WIFI_MIME_TYPE, cut)).getData());

        // an open network is written without a password
        assertEquals("Network Name: cafe\nAuthentication Type: Open\nEncryption Type: None\nPassword: ",
                NFCHelper.readData(NFCHelper.createWifiRecord("SSID:cafe|PWD:")).getData());
    }

    @Test
    public void otherRecordsKeepTheirPayload() throws Exception {
        // The address comes back unchanged, and the "Media :" header shows it was written as a
        // MIME record.
        DetailModal bluetooth = NFCHelper.readData(NFCHelper.createBluetoothRecord("00:11:22:AA:BB:CC"));
        assertEquals("Media :application/vnd.bluetooth.ep.oob", bluetooth.getTagHeader());
        assertEquals("00:11:22:AA:BB:CC", bluetooth.getData());
        assertEquals(Utils.getDrawable("bluetooth"), bluetooth.getIcon());

        // An external type that readData does not recognise leaves header and data null. The
        // payload is still given as UTF-8 and as hex, with every byte followed by a space: 'o' is
        // 0x6F and 'k' is 0x6B.
        DetailModal unknown = NFCHelper.readData(NdefRecord.createExternal("example.com", "thing", new byte[]{'o', 'k'}));
        assertNull(unknown.getTagHeader());
        assertNull(unknown.getData());
        assertEquals("ok", unknown.getPayloadUtf8());
        assertEquals("0x6F 0x6B ", unknown.getPayloadInByte());
        assertEquals("0x04", unknown.getFormat());
    }
}
