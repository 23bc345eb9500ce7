/*
 * Checks the strings the model classes build before anything is written, and WifiHandler's mapping
 * of scan capability strings to security labels. Also checks Utils' icon lookup, ending with a
 * check that each icon path names a packaged asset. Robolectric supplies the application context,
 * a shadow ScanResult and the asset manager that these calls need.
 */
package com.lannenex.reader.writer.nfctools.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.SmsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

/**
 * The texts the records are written from, the Wi-Fi security labels and the record icons.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void contactTexts() {
        // Both texts put the address before the phone, unlike the constructor's order, and the
        // vCard gives each field its own property line.
        ContactModel full = new ContactModel(3, "Ann", "Acme", "555", "1 Main St", "ann@example.com", "acme.example");
        assertEquals("Ann\nAcme\n1 Main St\n555\nann@example.com\nacme.example", full.getDetail());
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:;Ann\nORG:Acme\nADR:;;1 Main St;;;;\nTEL:555\nEMAIL:ann@example.com\nURL:acme.example\nEND:VCARD",
                full.displayString());
        // Empty fields are left out of both texts, while the null phone still yields a line and a
        // TEL entry.
        ContactModel plain = new ContactModel(3, "Bob", "", null, "", "", "");
        assertEquals("Bob\nnull", plain.getDetail());
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:;Bob\nTEL:null\nEND:VCARD", plain.displayString());
    }

    @Test
    public void mailAndSmsTexts() {
        assertEquals("mailto:a@example.com?subject=Hi&body=Text", new MailModel(3, "a@example.com", "Hi", "Text").getMailData());
        // An empty subject drops the subject parameter entirely, and the body stays.
        assertEquals("mailto:a@example.com?body=Text", new MailModel(3, "a@example.com", "", "Text").getMailData());
        assertEquals("a@example.com\nText", new MailModel(3, "a@example.com", "", "Text").getMail());
        // An empty SMS body still leaves "?body=" in the URI.
        assertEquals("sms:555?body=", new SmsModel(3, "555", "").getSmsData());
        // the subject and the bodies are percent-encoded
        assertEquals("mailto:a@example.com?subject=Q%26A%3F&body=50%25%20off%0A%231", new MailModel(3, "a@example.com", "Q&A?", "50% off\n#1").getMailData());
        // As for mail, a space becomes %20 rather than +, a newline becomes %0A and # becomes %23.
        assertEquals("sms:555?body=50%25%20off%0A%231", new SmsModel(3, "555", "50% off\n#1").getSmsData());
        assertEquals("555\nhi", new SmsModel(3, "555", "hi").getSms());
    }

    @Test
    public void emergencyText() {
        long birth = 981331200000L;
        // The expected date goes through the same formatter with the same defaults, so the check
        // does not depend on the time zone.
        String date = Utils.getFormattedDate(birth, Utils.FILE_DATE_FORMAT);
        // The seventh argument, 4, reads as "A+" and the eighth, 1, as "Yes"; in the bare case
        // below, 0 and 0 give "Unknown" and "Unspecified".
        EmergencyModel full = new EmergencyModel(4, 0, "Ann", birth, "1 Main St", "Penicillin", 4, 1, "Glasses", "Bob", "555");
        assertEquals("Name : Ann\nBirth : " + date + "\nAddress : 1 Main St\nAllergies,medications,conditions : Penicillin"
                + "\nBlood Type : A+\nOrgan donor : Yes\nAdditional : Glasses\nEmergency contact : Bob (555)", full.getEmergencyDetail());
        // a number without a name joins the line before it
        EmergencyModel bare = new EmergencyModel(4, 0, "Ann", birth, "", "", 0, 0, "", "", "555");
        // Empty address, allergies and additional fields drop their lines, but blood type and
        // organ donor are still printed.
        assertEquals("Name : Ann\nBirth : " + date + "\nBlood Type : Unknown\nOrgan donor : Unspecified (555)", bare.getEmergencyDetail());
    }

    private static String[] security(String capabilities) {
        Context context = RuntimeEnvironment.getApplication();
        // The cases differ only in the capabilities string, so the labels follow from it alone.
        android.net.wifi.ScanResult scan = ShadowScanResult.newInstance("n", "b", capabilities, -40, 2412);
        return new String[]{WifiHandler.getAuthentication(scan, context), WifiHandler.getEncryption(scan, context)};
    }

    @Test
    public void wifiSecurityLabels() {
        // When both WPA and WPA2 are listed, WPA2 is reported, and CCMP reads as AES.
        assertEquals(java.util.List.of("WPA2 Personal", "AES"), java.util.List.of(security("[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]")));
        assertEquals(java.util.List.of("WPA2 Enterprise", "AES"), java.util.List.of(security("[WPA2-EAP-CCMP][ESS]")));
        assertEquals(java.util.List.of("WPA Personal", "TKIP"), java.util.List.of(security("[WPA-PSK-TKIP][ESS]")));
        assertEquals(java.util.List.of("WPA Enterprise", "TKIP"), java.util.List.of(security("[WPA-EAP-TKIP]")));
        assertEquals(java.util.List.of("Shared", "WEP"), java.util.List.of(security("[WEP][ESS]")));
        // A string with no security token gives Open and None.
        assertEquals(java.util.List.of("Open", "None"), java.util.List.of(security("[ESS]")));
    }

    @Test
    public void recordIcons() throws Exception {
        // A host in mixed case is still matched.
        assertEquals("file:///android_asset/social_networks.png", Utils.getUrlIcon("https://GitHub.com/ann"));
        assertEquals("file:///android_asset/video.png", Utils.getUrlIcon("https://youtu.be/abc"));
        assertEquals("file:///android_asset/contact.png", Utils.getUrlIcon("tel:555"));
        assertEquals("file:///android_asset/location.png", Utils.getUrlIcon("geo:1,2"));
        assertEquals("file:///android_asset/custom_url_uri.png", Utils.getUrlIcon("https://example.com"));

        // "text/vcard" gets the text icon, while a bare "vcard" gets the contact icon.
        assertEquals("file:///android_asset/text.png", Utils.getRecordIcon("text/vcard"));
        assertEquals("file:///android_asset/contact.png", Utils.getRecordIcon("vcard"));
        assertEquals("file:///android_asset/sms.png", Utils.getRecordIcon("sms:555"));
        assertEquals("file:///android_asset/mail.png", Utils.getRecordIcon("mailto:a@example.com"));
        // The Wi-Fi text that readData produces is recognised by its first label.
        assertEquals("file:///android_asset/wi_fi_network.png", Utils.getRecordIcon("Network Name: home"));
        assertEquals("file:///android_asset/custom_url_uri.png", Utils.getRecordIcon("other"));

        assertEquals("file:///android_asset/wi_fi_network.png", Utils.getDrawable("wifi"));
        assertEquals("file:///android_asset/social_networks.png", Utils.getDrawable("socialnw"));
        // Keys are case-sensitive, and a miss or null falls back to the generic URI icon without
        // throwing.
        assertEquals("file:///android_asset/custom_url_uri.png", Utils.getDrawable("Wifi"));
        assertEquals("file:///android_asset/custom_url_uri.png", Utils.getDrawable(null));
        // every icon that the app names ships as an asset
        for (String key : new String[]{"text", "application", "contact", "phone", "sms", "mail", "bluetooth", "wifi",
                "emergency", "uri", "search", "socialnw", "video"}) {
            RuntimeEnvironment.getApplication().getAssets().open(Utils.getDrawable(key).substring(22)).close();
        }
        // The location icon has no key of its own, so it is checked through a geo URI.
        RuntimeEnvironment.getApplication().getAssets().open(Utils.getUrlIcon("geo:1,2").substring(22)).close();
    }
}
