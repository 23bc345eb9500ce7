/*
 * Builds NDEF records for writing to a tag, and turns records read from a tag back into
 * DetailModal entries for display. The create methods encode text, URI, vCard, Bluetooth, Wi-Fi
 * credential and custom MIME payloads. createNdefMessage picks one of them from a DetailModal's
 * type string, which readData filled in from a scanned record. readData dispatches on the record
 * type to readTextData, readUri, readWifiNetworkData or readRecord, and also stores the raw
 * payload in several encodings. The Wi-Fi writer and reader share one fixed byte layout built with
 * concat and the two-byte length helpers, so a change to either side must be matched on the other.
 * EraseTag overwrites a tag with an empty record.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.content.Context;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.text.TextUtils;
import android.util.Log;

import com.lannenex.reader.writer.nfctools.model.DetailModal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class NFCHelper {

    /**
     * Mutable and static, so it is shared by every caller: createNdefMessage sets it to the last
     * type it wrote through its generic MIME branch.
     */
    public static String NFC_CUSTOM_TYPE = "";
    public static final int HEX_RADIX = 16;
    public static final String NFC_TOKEN_TEXT_MIME_TYPE = "text/plain";
     public static final String NFC_TOKEN_VCARD_MIME_TYPE = "text/vcard";
    public static final String NFC_TOKEN_BLUETOOTH_MIME_TYPE = "application/vnd.bluetooth.ep.oob";
    public static final String NFC_TOKEN_APPLICATION_MIME_TYPE = "android.com:pkg";
    public static final String NFC_TOKEN_WIFI_MIME_TYPE = "application/vnd.wfa.wsc";
    /**
     * Two-byte Wi-Fi Simple Configuration attribute identifiers. In the payload each one is
     * followed by a two-byte big-endian length (see length and readLength) and then by its value.
     */
    public static final byte[] CREDENTIAL = {0x10, 0x0E};
    public static final byte[] NETWORK_IDX = {0x10, 0x26};
    public static final byte[] NETWORK_NAME = {0x10, 0x45};
    public static final byte[] AUTH_TYPE = {0x10, 0x03};
    /**
     * Two-byte authentication values that readWifiNetworkData compares against.
     * AUTH_WPA_WPA2_PERSONAL (0x22) is the OR of the WPA-Personal (0x02) and WPA2-Personal (0x20)
     * values.
     */
    public static final byte[] AUTH_OPEN = {0x00, 0x01};
    public static final byte[] AUTH_WPA_PERSONAL = {0x00, 0x02};
    public static final byte[] AUTH_SHARED = {0x00, 0x04};
    public static final byte[] AUTH_WPA_ENTERPRISE = {0x00, 0x08};
    public static final byte[] AUTH_WPA2_ENTERPRISE = {0x00, 0x10};
    public static final byte[] AUTH_WPA2_PERSONAL = {0x00, 0x20};
    public static final byte[] AUTH_WPA_WPA2_PERSONAL = {0x00, 0x22};
    public static final byte[] CRYPT_TYPE = {0x10, 0x0F};
    /**
     * Two-byte encryption values. CRYPT_AES_TKIP (0x0C) is the OR of TKIP (0x04) and AES (0x08).
     */
    public static final byte[] CRYPT_NONE = {0x00, 0x01};
    public static final byte[] CRYPT_WEP = {0x00, 0x02};
    public static final byte[] CRYPT_TKIP = {0x00, 0x04};
    public static final byte[] CRYPT_AES = {0x00, 0x08};
    public static final byte[] CRYPT_AES_TKIP = {0x00, 0x0C};
    public static final byte[] NETWORK_KEY = {0x10, 0x27};
    public static final byte[] MAC_ADDRESS = {0x10, 0x20};
    public static final byte[] VENDOR_EXT = {0x10, 0x49};
    public static final byte[] VERSION = {0x10, 0x4A};
    public static final byte[] VERSION2 = {0x00};

    public static final byte[] VENDOR_WFA = {0x00, 0x37, 0x2A};
    public static final byte[] OOB_PASSWORD = {0x10, 0x2C};
    public static final byte[] KEY_SHAREABLE = {0x02};

    public static final String PASSWORD_FORMAT = "102700%s%s";

    static final private char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    static int index = 1;
    static int ord = 3;


    public static final Map<Byte, String> URI_PREFIX_MAP = Collections.unmodifiableMap(new HashMap<Byte, String>() {{
        put((byte) 0x00, "");
        put((byte) 0x01, "http://www.");
        put((byte) 0x02, "https://www.");
        put((byte) 0x03, "http://");
        put((byte) 0x04, "https://");
        put((byte) 0x05, "tel:");
        put((byte) 0x06, "mailto:");
        put((byte) 0x07, "ftp://anonymous:anonymous@");
        put((byte) 0x08, "ftp://ftp.");
        put((byte) 0x09, "ftps://");
        put((byte) 0x0A, "sftp://");
        put((byte) 0x0B, "smb://");
        put((byte) 0x0C, "nfs://");
        put((byte) 0x0D, "ftp://");
        put((byte) 0x0E, "dav://");
        put((byte) 0x0F, "news:");
        put((byte) 0x10, "telnet://");
        put((byte) 0x11, "imap:");
        put((byte) 0x12, "rtsp://");
        put((byte) 0x13, "urn:");
        put((byte) 0x14, "pop:");
        put((byte) 0x15, "sip:");
        put((byte) 0x16, "sips:");
        put((byte) 0x17, "tftp:");
        put((byte) 0x18, "btspp://");
        put((byte) 0x19, "btl2cap://");
        put((byte) 0x1A, "btgoep://");
        put((byte) 0x1B, "tcpobex://");
        put((byte) 0x1C, "irdaobex://");
        put((byte) 0x1D, "file://");
        put((byte) 0x1E, "urn:epc:id:");
        put((byte) 0x1F, "urn:epc:tag:");
        put((byte) 0x20, "urn:epc:pat:");
        put((byte) 0x21, "urn:epc:raw:");
        put((byte) 0x22, "urn:epc:");
        put((byte) 0x23, "urn:nfc:");
    }});

    /**
     * Create a NDEF Text Record with the given language code
     */

    public static NdefRecord createTextRecord(final String language, final String text) {
        // The payload is a status byte, the ASCII language code, then the UTF-8 text. Only the low
        // six bits of the language length are kept. E.g. language "en" and text "Hi" give status
        // 0x02 and the 5-byte payload 02 'e' 'n' 'H' 'i'. Bit 7 stays clear, which readTextData
        // reads as UTF-8.
        final byte[] languageBytes = language.getBytes(Charset.forName("US-ASCII"));
        final byte[] textBytes = text.getBytes(Charset.forName("UTF-8"));
        final int languageLength = languageBytes.length & 0x003F;
        final byte[] textWithLanguage = new byte[1 + languageLength + textBytes.length];
        textWithLanguage[0] = (byte) languageLength;
        System.arraycopy(languageBytes, 0, textWithLanguage, 1, languageLength);
        System.arraycopy(textBytes, 0, textWithLanguage, 1 + languageLength, textBytes.length);
        return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null, textWithLanguage);
    }

    public static NdefRecord createVcardRecord(final String text) {
        // The payload is the vCard text in UTF-8, with nothing before it.
        final byte[] textBytes = text.getBytes(Charset.forName("UTF-8"));
        return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, NFC_TOKEN_VCARD_MIME_TYPE.getBytes(), new byte[0], textBytes);
    }

    /**
     * The payload is the text's bytes in the platform default charset, stored as is under the
     * Bluetooth out-of-band MIME type; nothing is parsed or checked.
     */
    public static NdefRecord createBluetoothRecord(final String text) throws UnsupportedEncodingException {
        final byte[] textBytes = text.getBytes();
        return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, NFC_TOKEN_BLUETOOTH_MIME_TYPE.getBytes(), new byte[0], textBytes);
    }

    /**
     * Builds a well-known text record whose language code is the device's default locale language.
     * E.g. "en" gives status byte 0x02 ahead of the UTF-8 text.
     */
    public static NdefRecord createTextRecord(String payload) {
        try {
            byte[] langBytes = Locale.getDefault().getLanguage().getBytes("UTF-8");
            byte[] textBytes = payload.getBytes("UTF-8");
            int utfBit = 0;

            // utfBit stays 0, so bit 7 is clear and readTextData decodes the text as UTF-8; the
            // low bits carry the language length.
            int statusByte = (utfBit << 7) | (langBytes.length & 0x1F);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1 + langBytes.length + textBytes.length);
            baos.write(statusByte);
            baos.write(langBytes, 0, langBytes.length);
            baos.write(textBytes, 0, textBytes.length);

            return new NdefRecord(
                    NdefRecord.TNF_WELL_KNOWN,
                    NdefRecord.RTD_TEXT,
                    new byte[0],
                    baos.toByteArray()
            );
        } catch (UnsupportedEncodingException e) {
            // On this failure the caller gets null instead of a record.
            Log.e("createTextRecord", e.getMessage());
            return null;
        }
    }


    public static NdefRecord createUrlRecord(String payload) {
        byte[] uribytes = new byte[0],
                payloadbytes = new byte[0];
        try {
            uribytes = payload.getBytes("UTF-8");
            payloadbytes = new byte[uribytes.length + 1];

            payloadbytes[0] = 0x00;
            System.arraycopy(uribytes, 0, payloadbytes, 1, uribytes.length);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new NdefRecord(NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_URI, null, payloadbytes);
    }

    public static NdefRecord createWifiRecord(String payloadNew) {
        // Input looks like "SSID:Home|PWD:secret". The regex [|] splits on a literal bar, giving
        // ssid "Home" and password "secret" once the label text is removed wherever it appears.
        String[] separated = payloadNew.split("[|]");

        // An input made only of bars, such as "|", splits to an empty array and yields null.
        if (separated != null && separated.length > 0) {
            String ssid = Objects.requireNonNullElse(separated[0], "").replaceAll("SSID:", "");
            String password = Objects.requireNonNullElse(separated[1], "").replaceAll("PWD:", "");

            byte[] authType;
            byte[] encryption;
            // An empty password gives an open network. Otherwise it is WPA2-Personal with AES
            // encryption.
            if (TextUtils.isEmpty(password)) {
                authType = AUTH_OPEN;
                encryption = CRYPT_NONE;
            } else {
                authType = AUTH_WPA2_PERSONAL;
                encryption = CRYPT_AES;
            }
            // One Wi-Fi Simple Configuration credential, in the order readWifiNetworkData reads
            // it, for any MAC address.
            byte[] ssidBytes = ssid.getBytes(Charset.forName("UTF-8"));
            byte[] key = password.getBytes(Charset.forName("UTF-8"));
            // The network index is written as length 1 with value 1, and the MAC address as six
            // 0xFF bytes. With SSID "Home", once the outer header is added, the SSID length sits
            // at payload offsets 11-12 and the key length at 31-32, as readWifiNetworkData
            // expects.
            byte[] credential = concat(NETWORK_IDX, new byte[]{0x00, 0x01, 0x01},
                    NETWORK_NAME, length(ssidBytes), ssidBytes,
                    AUTH_TYPE, length(authType), authType,
                    CRYPT_TYPE, length(encryption), encryption,
                    NETWORK_KEY, length(key), key,
                    MAC_ADDRESS, new byte[]{0x00, 0x06, -1, -1, -1, -1, -1, -1});
            // The MIME type is the same text as NFC_TOKEN_WIFI_MIME_TYPE, so readData routes this
            // record to readWifiNetworkData. The whole credential is wrapped in CREDENTIAL and its
            // own two-byte length.
            return NdefRecord.createMime(
                    "application/vnd.wfa.wsc",
                    concat(CREDENTIAL, length(credential), credential)
            );
        }
        return null;
    }

    /**
     * The MIME type is the text up to the second '/'. E.g. "image/png/abc" gives type "image/png",
     * while the payload is the whole input string, type included, in the platform charset.
     */
    public static NdefRecord createCustomData(String payloadNew) {
        String[] separate = payloadNew.split("[/]");
        String type = separate[0] + "/" + separate[1];

        byte[] payload = payloadNew.getBytes();
        return NdefRecord.createMime(type, payload);
    }

    /**
     * Joins the arrays end to end in argument order; concat(a, b) with lengths 2 and 3 gives 5
     * bytes.
     */
    public static byte[] concat(byte[]... arrays) {
        return concat(Arrays.asList(arrays));
    }

    /**
     * Makes two passes, one to size the result and one to copy, so the Iterable must yield the
     * same arrays both times.
     */
    public static byte[] concat(Iterable<byte[]> arrays) {

        int totalLength = 0;

        for (byte[] array : arrays) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];

        int offset = 0;

        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    /**
     * Rebuilds the full URI from a well-known URI record: the first byte picks a prefix from
     * URI_PREFIX_MAP, and the remaining bytes are decoded as UTF-8 and appended.
     */
    private static String readUri(NdefRecord uriRecord) {
        Utils.printLog("===== readData readUri: ");
        byte[] payload = uriRecord.getPayload();
        // An empty payload has no code byte, so it reads as an empty string.
        if (payload == null || payload.length == 0) {
            return "";
        }
        /*
         * payload[0] contains the URI Identifier Code.
         *
         * payload[1]...payload[payload.length - 1] contains the rest of
         * the URI.
         */
        String prefix = URI_PREFIX_MAP.get(payload[0]);
        // An unknown code is treated as no prefix rather than raising an error.
        if (prefix == null) {
            prefix = "";
        }
        String uri = prefix + new String(payload, 1, payload.length - 1, Charset.forName("UTF-8"));
        Utils.printLog("===== readData readUri uri: " + uri);
        Log.d("readData", "uri: " + uri);
        return uri;
    }

    /**
     * Builds the display model for one record. The header, decoded data and icon depend on the
     * type branch, while the type, the TNF and the payload as bytes, UTF-8 and ASCII are set for
     * every record.
     */
    public static DetailModal readData(NdefRecord ndefRecord) throws UnsupportedEncodingException {
        DetailModal dataModel = new DetailModal();

        Utils.printLog("=======================================================: ");
        // The type bytes are decoded with the platform charset. "T" and "U" are the well-known
        // text and URI types. The vCard, Bluetooth and Wi-Fi checks must stay ahead of the generic
        // "/" branch, because all three contain '/'. A type that matches no branch leaves the
        // header, data and icon unset. Only a well-known "T" record starts with a status byte; a
        // text/plain MIME record is the text alone.
        String type = new String(ndefRecord.getType());
        if (type.equals(NFC_TOKEN_TEXT_MIME_TYPE) || type.equals("T")) {

            dataModel.setTagHeader(NFC_TOKEN_TEXT_MIME_TYPE);
            // readTextData runs once for this log and again for the data; it only decodes and
            // changes no state.
            Utils.printLog("===== readTextData : " + readTextData(ndefRecord));
            dataModel.setData(type.equals("T") ? readTextData(ndefRecord) : readRecord(ndefRecord.getPayload()));
            dataModel.setIcon(Utils.getDrawable("text"));
        } else if (type.equals("U")) {

            dataModel.setTagHeader("Uri");
            dataModel.setData(readUri(ndefRecord));
            // The URI is decoded a second time to choose the icon from it.
            dataModel.setIcon(Utils.getUrlIcon(readUri(ndefRecord)));
        } else if (type.equals(NFC_TOKEN_APPLICATION_MIME_TYPE)) {
            dataModel.setTagHeader("Application");
            dataModel.setData(readRecord(ndefRecord.getPayload()));
            dataModel.setIcon(Utils.getDrawable("application"));
        }else if (type.equals(NFC_TOKEN_VCARD_MIME_TYPE)) {
            dataModel.setTagHeader(NFC_TOKEN_VCARD_MIME_TYPE);
            dataModel.setData(readRecord(ndefRecord.getPayload()));
            dataModel.setIcon(Utils.getDrawable("contact"));
        } else if (type.equals(NFC_TOKEN_BLUETOOTH_MIME_TYPE)) {
            dataModel.setTagHeader("Media :" + NFC_TOKEN_BLUETOOTH_MIME_TYPE);
            dataModel.setData(Utils.readRecord(ndefRecord.getPayload()));
            dataModel.setIcon(Utils.getDrawable("bluetooth"));
        } else if (type.equals(NFC_TOKEN_WIFI_MIME_TYPE)) {
            dataModel.setTagHeader("Uri");
            dataModel.setData(readWifiNetworkData(ndefRecord));
            dataModel.setIcon(Utils.getDrawable("wifi"));
        } else if (type.contains("/")) {
            dataModel.setTagHeader("Media :" + type);
            dataModel.setData(readRecord(ndefRecord.getPayload()));
            dataModel.setIcon(Utils.getDrawable("text"));
        }
        Utils.printLog("===== readData toMimeType : " + ndefRecord.toMimeType());
        Utils.printLog("===== readData readAsciiData : " + readAsciiData(ndefRecord.getPayload()));
        Utils.printLog("===== readData getTnf : " + ndefRecord.getTnf());
        Utils.printLog("===== readData getType : " + new String(ndefRecord.getType()));
        Utils.printLog("===== readData getId : " + ndefRecord.getId());
        Utils.printLog("===== readData getPayload : " + new String(ndefRecord.getPayload()));
        Utils.printLog("===== readData toByteArray : " + ndefRecord.toByteArray());
        Utils.printLog("===== readData toUri : " + ndefRecord.toUri());
        Utils.printLog("===== readData describeContents : " + ndefRecord.describeContents());
        Utils.printLog("===== readData toString : " + ndefRecord.toString());

        Utils.printLog("=======================================================: ");
        dataModel.setClickable(true);
        dataModel.setOrd(3);
        // createNdefMessage later picks a writer by comparing this raw type text, so a well-known
        // record stores "T" or "U" and a MIME record stores its full MIME type.
        dataModel.setType(new String(ndefRecord.getType()));
        // The type name format, e.g. 0x01 for a well-known type.
        dataModel.setFormat(String.format("0x%02X", ndefRecord.getTnf()));
        dataModel.setPayloadInByte(Utils.getByteArray(ndefRecord.getPayload()));
        // For a "T" record this UTF-8 view still includes the status byte and the language code.
        dataModel.setPayloadUtf8(readRecord(ndefRecord.getPayload()));
        dataModel.setPayloadAscii(readAsciiData(ndefRecord.getPayload()));

        return dataModel;
    }

    /**
     * Bit 7 of the status byte chooses UTF-16 over UTF-8, and the low six bits give the length of
     * the language code to skip. E.g. payload 02 'e' 'n' 'H' 'i' gives "Hi", read from offset 3
     * with length 2.
     */
    private static String readTextData(NdefRecord ndefRecord)
            throws UnsupportedEncodingException {
        // Get the Payload
        byte[] payload = ndefRecord.getPayload();
        if (payload == null || payload.length == 0) {
            return "";
        }
        // Get the Text Encoding
        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
        // Get the Language Code length
        int languageCodeLength = payload[0] & 63;
        // A language length longer than the payload gives an empty string instead of a decoding
        // error.
        if (languageCodeLength + 1 > payload.length) {
            return "";
        }

        // Get the Text
        return new String(payload, languageCodeLength + 1,
                payload.length - languageCodeLength - 1, textEncoding);

    }

    /**
     * Decodes every byte as US-ASCII. Bytes above 0x7F come out as replacement characters, and an
     * empty payload gives an empty string.
     */
    public static String readAsciiData(byte[] payload)
            throws UnsupportedEncodingException {
        if (payload.length > 0) {
            Log.d("TAG", "readRecord: ASCII");
            Log.d("TAG", "readRecord: " + new String(payload, "ASCII"));
            return new String(payload, "ASCII");
        } else {
            return "";
        }
    }

    /**
     * The whole array is decoded as UTF-8, first byte included: the payloads read here, and the
     * raw SSID and password bytes of the Wi-Fi reader, have no status byte.
     */
    public static String readRecord(byte[] payload) throws UnsupportedEncodingException {
        if (payload == null || payload.length == 0) {
            return "";
        }
        String textEncoding = "UTF-8";
        Log.d("TAG", "readRecord: " + textEncoding);
        Log.d("TAG", "readRecord: " + new String(payload, textEncoding));
        return new String(payload, textEncoding);
    }

    /**
     * Reads the SSID, authentication, encryption and key from fixed positions that match the
     * layout createWifiRecord writes, and returns them as labelled lines. Attributes in any other
     * order are not searched for. Out-of-range positions read as length 0 or as empty ranges
     * through readLength and copyRange, so a short payload gives empty or "unknown" fields.
     */
    private static String readWifiNetworkData(NdefRecord wifiMimeRecord) throws
            UnsupportedEncodingException {
        StringBuilder buffer = new StringBuilder();
        byte[] payload = wifiMimeRecord.getPayload();

        //managing network name.
        int startPosSSID = CREDENTIAL.length + 2 + NETWORK_IDX.length + 3 + NETWORK_NAME.length;
        int lengthSSid = readLength(payload, startPosSSID);
        byte[] extractedSSid = copyRange(payload, startPosSSID + 2, startPosSSID + lengthSSid + 2);
        int endPosSSid = startPosSSID + lengthSSid + 2;
        buffer.append("Network Name: " + readRecord(extractedSSid));
        //end of network name management
        //managing Auth Type
        int startPosAuthType = endPosSSid + AUTH_TYPE.length + AUTH_WPA_PERSONAL.length;
        byte[] extracted = copyRange(payload, startPosAuthType, startPosAuthType + 2);
        int endPosAuthType = startPosAuthType + 2;
        Log.d("getTagInfo", "endPosSSid " + endPosSSid + ":  startPosAuthType: " + startPosAuthType);
        if (Arrays.equals(extracted, AUTH_OPEN)) {
            buffer.append("\nAuthentication Type: Open");
        } else if (Arrays.equals(extracted, AUTH_WPA_PERSONAL)) {
            buffer.append("\nAuthentication Type: WPA-Personal");
        } else if (Arrays.equals(extracted, AUTH_SHARED)) {
            buffer.append("\nAuthentication Type: Shared");
        } else if (Arrays.equals(extracted, AUTH_WPA_ENTERPRISE)) {
            buffer.append("\nAuthentication Type: WPA-Enterprise");
        } else if (Arrays.equals(extracted, AUTH_WPA2_ENTERPRISE)) {
            buffer.append("\nAuthentication Type: WPA2-Enterprise");
        } else if (Arrays.equals(extracted, AUTH_WPA2_PERSONAL)) {
            buffer.append("\nAuthentication Type: WPA2-Personal");
        } else if (Arrays.equals(extracted, AUTH_WPA_WPA2_PERSONAL)) {
            buffer.append("\nAuthentication Type: WPA/WPA2-Personal");
        } else {
            buffer.append("\nAuthentication Type: unknown");
        }

        //end of auth Type management.

        //managing encryption type
        int startPosEncryption = endPosAuthType + CRYPT_TYPE.length + CRYPT_WEP.length;
        extracted = copyRange(payload, startPosEncryption, startPosEncryption + 2);
        int endPosEncryption = startPosEncryption + 2;

        if (Arrays.equals(extracted, CRYPT_NONE)) {
            buffer.append("\nEncryption Type: None");
        } else if (Arrays.equals(extracted, CRYPT_WEP)) {
            buffer.append("\nEncryption Type: WEP");
        } else if (Arrays.equals(extracted, CRYPT_TKIP)) {
            buffer.append("\nEncryption Type: TKIP");
        } else if (Arrays.equals(extracted, CRYPT_AES)) {
            buffer.append("\nEncryption Type: AES");
        } else if (Arrays.equals(extracted, CRYPT_AES_TKIP)) {
            buffer.append("\nEncryption Type: AES/TKIP");
        } else {
            buffer.append("\nEncryption Type: unknown");
        }
        //end of encryption management

        //manging password
        int startPassword = endPosEncryption + 2;

        int endPosPassword = startPassword + 2;
        int passwordLength = readLength(payload, startPassword);
        int endPassword = endPosPassword + passwordLength;
        byte[] extractedPass = copyRange(payload, endPosPassword, endPassword);
        buffer.append("\nPassword: " + readRecord(extractedPass));
        //end password management.
        return buffer.toString();
    }

    /**
     * Reads a two-byte big-endian unsigned length, e.g. 0x01 0x2C gives 300. A position without
     * two bytes left yields 0.
     */
    private static int readLength(byte[] payload, int pos) {
        if (pos < 0 || pos + 2 > payload.length) {
            return 0;
        }
        return ((payload[pos] & 0xFF) << 8) | (payload[pos + 1] & 0xFF);
    }

    /**
     * The two-byte big-endian length that readLength reads back.
     */
    private static byte[] length(byte[] value) {
        // E.g. a 300-byte value gives 0x01 0x2C; only the low 16 bits of the length are kept.
        return new byte[]{(byte) (value.length >> 8), (byte) value.length};
    }

    /**
     * Clamps both ends into the array so the copy never goes out of range. E.g. from -3 to 5 on 4
     * bytes copies all 4, and a "to" below "from" gives an empty array.
     */
    private static byte[] copyRange(byte[] payload, int from, int to) {
        int start = Math.min(Math.max(from, 0), payload.length);
        int end = Math.min(Math.max(to, start), payload.length);
        return Arrays.copyOfRange(payload, start, end);
    }

    public static boolean EraseTag(Context mContext, Tag detectedTag) {
        // Overwrites the tag with a single TNF_EMPTY record and tells whether it did. Tags without
        // NDEF support are left untouched, and write errors are printed.
        Ndef mNdef = Ndef.get(detectedTag);

        // The empty message is built before the null checks and holds exactly one TNF_EMPTY
        // record.
        NdefMessage mNdefEmptyMessage = new NdefMessage(new NdefRecord[]{
                new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)
        });
        if (detectedTag != null && mNdef != null) {
            try {
                mNdef.connect();
                // close runs in finally, so the connection is released even when the write throws.
                // true is returned only once both the write and the close have completed.
                try {
                    mNdef.writeNdefMessage(mNdefEmptyMessage);
                } finally {
                    mNdef.close();
                }
                return true;
            } catch (FormatException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds the record to write back for an entry, with msg as the new content, choosing the
     * encoder by the entry's type string. The checks do not return early, but the known types are
     * distinct strings, so at most one of the first six branches runs.
     */
    public static NdefRecord createNdefMessage(DetailModal detailModal, String msg) throws UnsupportedEncodingException {
        NdefRecord rec = null;
        if (detailModal.getType().equals(NFCHelper.NFC_TOKEN_TEXT_MIME_TYPE)) {
            rec = NFCHelper.createTextRecord(msg);
            Log.d("createNdefMessage", "TEXT: " + msg);
        }
        if (detailModal.getType().equals("U")) {
            // createUri picks the prefix code itself, so msg is passed as the full URI.
            rec = NdefRecord.createUri(msg);
            Log.d("createNdefMessage", "new Message: " + msg);
        }
       
        if (detailModal.getType().equals(NFC_TOKEN_APPLICATION_MIME_TYPE)) {
            // msg is taken as the package name for an Android application record.
            rec = NdefRecord.createApplicationRecord(msg);
            Log.d("createNdefMessage", "Application: " + msg);
        }
        if (detailModal.getType().equals(NFC_TOKEN_VCARD_MIME_TYPE)) {
            rec = NFCHelper.createVcardRecord(msg);
            Log.d("createNdefMessage", "Application: " + msg);
        }
        if (detailModal.getType().equals(NFCHelper.NFC_TOKEN_BLUETOOTH_MIME_TYPE)) {
            rec = NFCHelper.createBluetoothRecord(msg);
        }

        if (detailModal.getType().equals(NFC_TOKEN_WIFI_MIME_TYPE)) {
            rec = NFCHelper.createWifiRecord(msg);
        }
        // Any other type string is written as a MIME record holding msg's bytes in the platform
        // charset, and the type is kept in NFC_CUSTOM_TYPE.
        if (!detailModal.getType().equals(NFCHelper.NFC_TOKEN_TEXT_MIME_TYPE) &&
                !detailModal.getType().equals("U") &&
                !detailModal.getType().equals(NFC_TOKEN_APPLICATION_MIME_TYPE) &&
                !detailModal.getType().equals(NFC_TOKEN_VCARD_MIME_TYPE) &&
                !detailModal.getType().equals(NFC_TOKEN_BLUETOOTH_MIME_TYPE) &&
                !detailModal.getType().equals(NFC_TOKEN_WIFI_MIME_TYPE)) {
            NFC_CUSTOM_TYPE = detailModal.getType();
            rec = NdefRecord.createMime(detailModal.getType(), msg.getBytes());

        }
        // rec is null only when the chosen encoder returned null.
        return rec;
    }

}
