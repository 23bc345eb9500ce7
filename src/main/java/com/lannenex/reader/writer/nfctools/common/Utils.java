/*
 * Static helpers for an Android NFC tag reader and writer, grouped into four kinds: UI actions
 * (toasts, dialogs, fonts, sharing, feedback email), fixed option lists that back the tag-creation
 * screens, mappings from record text or type keys to icon paths in the app's assets, and
 * conversions between bytes, hex and strings for tag data. The class holds no instance state. Its
 * static fields are constants, permission arrays and one shared list, and the rating dialog keeps
 * a single preference flag between runs. Several list pairs are matched by position, so an entry
 * added to one list needs its partner added at the same index.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.dialog.RatingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringEscapeUtils;

public class Utils {
    /**
     * Shared formatter for day-month-year strings. It uses the device's default time zone, unlike
     * now(), which formats in UTC.
     */
    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Lookup table of the sixteen uppercase hex digits, indexed by a 4-bit nibble value (0–15) in
     * bytesToHexNew and bytesToHex.
     */
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Process-wide mutable list typed as Object. No method in this class reads or writes it, so
     * any caller sees what other callers left in it.
     */
    public static ArrayList<Object> arrayListNFCData = new ArrayList<>();
    public static String PRIVACY_POLICY_URL = "https://docs.example/privacy/";
    public static String TERMS_OF_SERVICE_URL = "https://docs.example/terms/";
    public static String PLAY_STORE_BASE_URL = "http://play.google.com/store/apps/details?id=";
    public static String[] PERMISSION_READ_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The final permission arrays are declared without values and assigned in the static block
     * below. The lint suppression covers platform permission constants that may be newer than the
     * app's minimum SDK.
     */
    @SuppressLint("InlinedApi")
    public static final String[] BLE_PERMISSIONS;
    @SuppressLint("InlinedApi")
    public static final String[] ANDROID_12_BLE_PERMISSIONS;
    public static String[] PERMISSION_READ_CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };
    public final static String NFC_TOKEN_TEXT_MIME_TYPE = "text/plain";

    static {
        // Location permissions, used for Bluetooth scanning on platform versions before the
        // dedicated Bluetooth permissions existed.
        BLE_PERMISSIONS = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Bluetooth scan and connect permissions, introduced in Android 12. Callers pick between
        // this array and BLE_PERMISSIONS.
        ANDROID_12_BLE_PERMISSIONS = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
        };
    }

    /**
     * Loads the bundled extra-bold font from assets on every call without caching, so each call
     * creates a new Typeface.
     */
    public static Typeface getTypeFace(Context context){
        return Typeface.createFromAsset(context.getAssets(), "fonts/nunito_extra_bold.ttf");
    }

    /**
     * Reads the whole privacy-policy asset into a buffer sized from available() and decodes it
     * with the platform default charset. Any IOException is logged and turns into a null return,
     * so callers must handle null. Try-with-resources closes the stream on both paths.
     */
    public static String readPrivacyPolicy(Context context) {
        String text = null;
        try (InputStream is = context.getAssets().open("privacypolicy.txt")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            text = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return text;
    }

    /**
     * The date argument is epoch milliseconds. The output pattern and time zone come entirely from
     * the DateFormat passed in.
     */
    public static String getFormattedDate(long date, DateFormat dateFormat) {
        return dateFormat.format(new Date(date));
    }

    /**
     * Shows a long, vertically centred toast built from the custom toast layout. The inflated
     * layout must contain txtToastMessage, or the setText call fails with a null view.
     */
    public static void showToast(Activity activity, String msg) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.customtoast,
                activity.findViewById(R.id.custom_toast_layout));

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        TextView text = layout.findViewById(R.id.txtToastMessage);
        text.setText(msg);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW for it. CLEAR_TOP is added so a target
     * activity already on the stack is brought forward instead of duplicated.
     */
    public static void openUrl(Context context,String  url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       try {
           context.startActivity(intent);
       } catch (ActivityNotFoundException e) {
           // The fallback casts context to Activity to reach showToast, so this path needs callers
           // to pass an Activity.
           showToast((Activity) context, "No suitable app found");
       }

    }

    /**
     * Sends a plain-text share message through the system chooser, so the user always picks the
     * target app. The message ends with the store link built from this app's package name.
     */
    public static void  shareapp(Activity activity) {

        try {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "NFC Tag Writer & Reader");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "NFC Tag Writer & Reader\n" +
                    "- Create new content with the included NFC data set editor\n" +
                    "- View the existing contents of a tag information\n" +
                    "- Easy to copy into infinite tags\n" +
                    "- Erase the contents of a tag\n" +"\n"+"https://play.google.com/store/apps/details?id="+activity.getPackageName());

            activity. startActivity(Intent.createChooser(sendIntent, "Share via"));
        }catch (Exception c){
            Log.d("", c.toString());
        }

    }
    /**
     * Shows the rating dialog unless the user has already submitted feedback, and shows a toast
     * instead if they have. The flag lives in a private preferences file named after the package,
     * under the key shownever.
     */
    public static void showDialog(Activity activity) {


        final SharedPreferences sharedPref = activity.getSharedPreferences("com.lannenex.reader.writer.nfctools", Context.MODE_PRIVATE);
        RatingDialog ratingDialog = new RatingDialog.Builder(activity)

                .session(1)
                .title("Support us by giving rate and your precious review !!\n" +
                        "It will take few seconds only.")
                .threshold(4)
                .icon(activity.getResources().getDrawable(R.mipmap.ic_launcher_round))
                .titleTextColor(R.color.font2)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.white)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl("https://play.google.com/store/apps/details?id="+activity.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    // Runs when the user submits the feedback form. It opens the email composer
                    // with the text and marks the dialog as done. Within this method this is the
                    // only place the flag is set.
                    @Override
                    public void onFormSubmitted(final String feedback) {
                        EmailUs(feedback,activity);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("shownever", true);
                        // commit() writes the flag to disk synchronously before returning, so the
                        // next showDialog call sees it even if the process stops right after.
                        editor.commit();

                    }
                }).build();

        // The dialog is built before this check on both paths, but it is shown only while the flag
        // is still false.
        if (sharedPref.getBoolean("shownever", false)) {

            showToast(activity, "Already Submitted");
        } else {
            ratingDialog.show();
        }

    }
    /**
     * Opens an email draft to the fixed feedback address. The subject carries the app name and
     * package, and the body adds the manufacturer, model, OS release and a hard-coded app version
     * under the user's feedback.
     */
    public static void EmailUs(String feedback, Activity activity) {

        try {

            String phoneModel=Build.MODEL;
            String phoneMaker=Build.MANUFACTURER;
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            // A mailto selector limits the choice to email apps. The main SENDTO intent has no
            // data of its own, so the selector is what decides which apps can handle it.
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - "+activity.getString(R.string.app_name) + "("+activity.getPackageName()+")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback+"\n\nDevice Manufacturer : "+phoneMaker+"\nDevice Model : "+phoneModel+"\nAndroid Version : "+Build.VERSION.RELEASE+"\nApp Version : 1.3");
            emailIntent.setSelector(selectorIntent);

            // Request code 9 is what this activity's onActivityResult will receive when the email
            // app returns.
            activity.startActivityForResult(emailIntent, 9);

        }catch (Exception c){
            Log.d("", c.toString());
        }

    }

    /**
     * Index-aligned with getTagIconList and getTagDescList. All three lists hold eight entries,
     * and they must be changed together.
     */
    public static List<String> getTagTitleList() {
        List<String> creatingItems = new ArrayList<>();
        creatingItems.add("Text");
        creatingItems.add("Link");
        creatingItems.add("Application");
        creatingItems.add("Contact");
        creatingItems.add("Emergency");
        creatingItems.add("Bluetooth");
        creatingItems.add("Wi-Fi");
        creatingItems.add("Data");

        return creatingItems;
    }

    /**
     * Drawable resource ids, one per tag type. The order is the same as in getTagTitleList.
     */
    public static List<Integer> getTagIconList() {
        List<Integer> creatingItems = new ArrayList<>();
        creatingItems.add(R.drawable.ic_add_text);
        creatingItems.add(R.drawable.ic_add_link);
        creatingItems.add(R.drawable.ic_add_application);
        creatingItems.add(R.drawable.ic_add_contacts);
        creatingItems.add(R.drawable.ic_add_emergency);
        creatingItems.add(R.drawable.ic_add_bluetooth);
        creatingItems.add(R.drawable.ic_add_wifi_network);
        creatingItems.add(R.drawable.ic_add_data);

        return creatingItems;
    }

    public static List<String> getTagDescList() {
        List<String> creatingItems = new ArrayList<>();
        creatingItems.add("Add a text record");
        creatingItems.add("Add a URL record");
        creatingItems.add("Add application record");
        creatingItems.add("Add contact");
        creatingItems.add("Information in case of emergency");
        creatingItems.add("Add a bluetooth connection");
        creatingItems.add("Configure a Wi-Fi network");
        creatingItems.add("Add a custom record");

        return creatingItems;
    }

    /**
     * Position 0 is a custom-entry choice. The other entries are scheme prefixes, so picking index
     * 2 gives the secure web scheme prefix to put in front of user input.
     */
    public static ArrayList<String> getUriList() {
        ArrayList<String> uriList = new ArrayList<>();

        uriList.add("Custom uri");
        uriList.add("http://");
        uriList.add("https://");
        uriList.add("ftp://");
        uriList.add("sftp://");
        uriList.add("file://");
        uriList.add("rtsp://");
        uriList.add("telnet://");
        uriList.add("smb://");
        uriList.add("nfs://");
        uriList.add("dav://");
        return uriList;
    }

    /**
     * Display names for search targets. There are 35 entries, matched by position with
     * getSearchUriList, and index 0 is the custom choice.
     */
    public static ArrayList<String> getSearchList() {
        ArrayList<String> searchFromList = new ArrayList<>();

        searchFromList.add("Custom Search");
        searchFromList.add("Amazon");
        searchFromList.add("AOL");
        searchFromList.add("Archive");
        searchFromList.add("Ask");
        searchFromList.add("Baidu");
        searchFromList.add("Bing");
        searchFromList.add("Boardreader");
        searchFromList.add("Dogpile");
        searchFromList.add("DuckDuckGo");
        searchFromList.add("Ebay");
        searchFromList.add("Ecosia");
        searchFromList.add("Ekoru");
        searchFromList.add("Excite");
        searchFromList.add("GMX");
        searchFromList.add("Google");
        searchFromList.add("Google News");
        searchFromList.add("Google Images");
        searchFromList.add("Google Videos");
        searchFromList.add("IMDb");
        searchFromList.add("Lycos");
        searchFromList.add("Naver");
        searchFromList.add("Qwant");
        searchFromList.add("Reddit");
        searchFromList.add("Seznam");
        searchFromList.add("Slideshare");
        searchFromList.add("So");
        searchFromList.add("Sogou");
        searchFromList.add("Swisscows");
        searchFromList.add("Twitter");
        searchFromList.add("Wikipedia");
        searchFromList.add("Wolframalpha");
        searchFromList.add("Yahoo");
        searchFromList.add("Yandex");
        searchFromList.add("YouTube");

        return searchFromList;
    }

    /**
     * Query templates matched by position with getSearchList, with 35 entries each. Index 0 is an
     * empty string for the custom choice. Each template takes the query through the positional
     * specifier %1$s, so String.format(template, "nfc") puts "nfc" in that place. No URL encoding
     * happens here, so a query with spaces or '&' goes in as is.
     */
    public static List<String> getSearchUriList() {
        List<String> creatingItems = new ArrayList<>();

        creatingItems.add("");
        creatingItems.add("https://www.amazon.com/s?k=%1$s");
        creatingItems.add("https://search.aol.com/aol/search?q=%1$s");
        creatingItems.add("https://web.archive.org/web/*/%1$s");
        creatingItems.add("https://www.ask.com/web?q=%1$s");
        creatingItems.add("https://www.baidu.com/s?wd=%1$s");
        creatingItems.add("https://www.bing.com/search?q=%1$s");
        creatingItems.add("https://boardreader.com/s/%1$s.html");
        creatingItems.add("https://www.dogpile.com/serp?q=%1$s");
        creatingItems.add("https://duckduckgo.com/?q=%1$s");
        creatingItems.add("https://www.ebay.com/sch/i.html?mkcid=1&mkevt=1&kw=%1$s");
        creatingItems.add("https://www.ecosia.org/search?q=%1$s");
        creatingItems.add("https://www.ekoru.org/?q=%1$s");
        creatingItems.add("https://results.excite.com/serp?q=%1$s");
        creatingItems.add("https://search.gmx.com/web?q=%1$s");
        creatingItems.add("https://www.google.com/search?q=%1$s");
        creatingItems.add("https://news.google.com/search?q=%1$s");
        creatingItems.add("https://www.google.com/search?tbm=isch&q=%1$s");
        creatingItems.add("https://www.google.com/search?tbm=vid&q=%1$s");
        creatingItems.add("https://www.imdb.com/find?q=%1$s");
        creatingItems.add("https://search.lycos.com/web/?q=%1$s");
        creatingItems.add("https://search.naver.com/search.naver?query=%1$s");
        creatingItems.add("https://www.qwant.com/?q=%1$s");
        creatingItems.add("https://www.reddit.com/search/?q=%1$s");
        creatingItems.add("https://search.seznam.cz/?q=%1$s");
        creatingItems.add("https://www.slideshare.net/search/slideshow?q=%1$s");
        creatingItems.add("https://www.so.com/s?q=%1$s");
        creatingItems.add("https://www.sogou.com/tx?query=%1$s");
        creatingItems.add("https://swisscows.com/web?query=%1$s");
        creatingItems.add("https://twitter.com/search?q=%1$s");
        creatingItems.add("https://wikipedia.org/wiki/%1$s");
        creatingItems.add("https://www.wolframalpha.com/input/?i=%1$s");
        creatingItems.add("https://search.yahoo.com/search?p=%1$s");
        creatingItems.add("https://yandex.ru/search/?text=%1$s");
        creatingItems.add("https://www.youtube.com/results?search_query=%1$s");

        return creatingItems;
    }

    /**
     * Profile URL templates matched by position with getSocialName, with 25 entries each, and an
     * empty string at index 0 for a custom URL. The literal #USERNAME# token is not a format
     * specifier, so String.format leaves it untouched, and it has to be filled by text
     * replacement.
     */
    public static List<String> getSocialUriList() {
        List<String> creatingItems = new ArrayList<>();
        creatingItems.add("");
        creatingItems.add("https://www.deviantart.com/#USERNAME#");
        creatingItems.add("https://www.dribbble.com/#USERNAME#");
        creatingItems.add("https://www.facebook.com/#USERNAME#");
        creatingItems.add("https://www.flickr.com/people/#USERNAME#");
        creatingItems.add("https://github.com/#USERNAME#");
        creatingItems.add("https://icq.com/people/#USERNAME#");
        creatingItems.add("https://instagram.com/#USERNAME#");
        creatingItems.add("https://www.linkedin.com/in/#USERNAME#");
        creatingItems.add("https://medium.com/@#USERNAME#");
        creatingItems.add("https://www.pinterest.com/#USERNAME#");
        creatingItems.add("https://www.reddit.com/user/#USERNAME#");
        creatingItems.add("skype:#USERNAME#");
        creatingItems.add("https://#USERNAME#.slack.com/");
        creatingItems.add("https://www.snapchat.com/add/#USERNAME#");
        creatingItems.add("https://www.soundcloud.com/#USERNAME#");
        creatingItems.add("https://www.steamcommunity.com/id/#USERNAME#");
        creatingItems.add("https://t.me/#USERNAME#");
        creatingItems.add("https://tiktok.com/@#USERNAME#");
        creatingItems.add("https://#USERNAME#.tumblr.com");
        creatingItems.add("https://www.twitch.tv/#USERNAME#");
        creatingItems.add("https://www.twitter.com/#USERNAME#");
        creatingItems.add("https://vk.com/#USERNAME#");
        creatingItems.add("weixin://dl/chat?#USERNAME#");
        creatingItems.add("https://wa.me/#USERNAME#");
        return creatingItems;
    }

    /**
     * Display names for the social templates. Changing the order here without the same change in
     * getSocialUriList breaks the match between name and template.
     */
    public static ArrayList<String> getSocialName() {
        ArrayList<String> socialNwList = new ArrayList<>();
        socialNwList.add("Custom Url");
        socialNwList.add("DeviantArt");
        socialNwList.add("Dribbble");
        socialNwList.add("Facebook");
        socialNwList.add("Flickr");
        socialNwList.add("GitHub");
        socialNwList.add("ICQ");
        socialNwList.add("Instagram");
        socialNwList.add("Linkedin");
        socialNwList.add("Medium");
        socialNwList.add("Pinterest");
        socialNwList.add("Reddit");
        socialNwList.add("Skype");
        socialNwList.add("Slack");
        socialNwList.add("Snapchat");
        socialNwList.add("Soundcloud");
        socialNwList.add("Steam");
        socialNwList.add("Telegram");
        socialNwList.add("TikTok");
        socialNwList.add("Tumblr");
        socialNwList.add("Twitch");
        socialNwList.add("Twitter");
        socialNwList.add("Vk");
        socialNwList.add("WeChat");
        socialNwList.add("WhatsApp");

        return socialNwList;
    }

    /**
     * Four names matched by position with getVideoUriList, with the custom choice at index 0.
     */
    public static ArrayList<String> getVideoName() {
        ArrayList<String> videoList = new ArrayList<>();
        videoList.add("Custom Url");
        videoList.add("YouTube");
        videoList.add("Vimeo");
        videoList.add("Dailymotion");
        return videoList;
    }


    /**
     * Short-link templates whose #CODE# token stands for the video id. Index 0 is empty, for a
     * custom URL.
     */
    public static List<String> getVideoUriList() {
        List<String> creatingItems = new ArrayList<>();
        creatingItems.add("");
        creatingItems.add("https://youtu.be/#CODE#");
        creatingItems.add("https://vimeo.com/#CODE#");
        creatingItems.add("http://dai.ly/#CODE#");
        return creatingItems;
    }

    /**
     * Three-way answer for the emergency form. Index 0 means no answer was given.
     */
    public static ArrayList<String> getOrgan() {
        ArrayList<String> organ = new ArrayList<>();
        organ.add("Unspecified");
        organ.add("Yes");
        organ.add("No");
        return organ;
    }

    /**
     * Wi-Fi authentication labels for a picker. They sit in this fixed order, which is not
     * alphabetical, so any code that maps a position to a protocol value depends on it.
     */
    public static ArrayList<String> getAuthList() {
        ArrayList<String> authList = new ArrayList<>();
        authList.add("Open");
        authList.add("WPA Personal");
        authList.add("Shared");
        authList.add("WPA Enterprise");
        authList.add("WPA2 Enterprise");
        authList.add("WPA2 Personal");
        return authList;
    }

    /**
     * Wi-Fi encryption labels for a picker, with "None" at index 0.
     */
    public static ArrayList<String> getEncryptList() {
        ArrayList<String> encryptList = new ArrayList<>();
        encryptList.add("None");
        encryptList.add("WEP");
        encryptList.add("TKIP");
        encryptList.add("AES");
        return encryptList;
    }

    /**
     * Labels for the tag maintenance actions. A position-based handler depends on this order.
     */
    public static ArrayList<String> getOtherList() {
        ArrayList<String> otherItemList = new ArrayList<>();
        otherItemList.add("Copy to infinity");
        otherItemList.add("Erase tag");
        otherItemList.add("Read memory");
        otherItemList.add("Format memory");
        otherItemList.add("Set password");
        otherItemList.add("Remove password");

        return otherItemList;
    }

    /**
     * Blood-group choices for the emergency record, with "Unknown" as the default at index 0.
     */
    public static ArrayList<String> getBloodGroup() {
        ArrayList<String> bloodGroupList = new ArrayList<>();
        bloodGroupList.add("Unknown");
        bloodGroupList.add("O-");
        bloodGroupList.add("O+");
        bloodGroupList.add("A-");
        bloodGroupList.add("A+");
        bloodGroupList.add("B-");
        bloodGroupList.add("B+");
        bloodGroupList.add("AB-");
        bloodGroupList.add("AB+");

        return bloodGroupList;
    }

    /**
     * Language labels for a picker. They are shown exactly as written, including their
     * capitalisation.
     */
    public static ArrayList<String> getLanguage() {
        ArrayList<String> languageList = new ArrayList<>();
        languageList.add("English (recommended)");
        languageList.add("German");
        languageList.add("Spanish");
        languageList.add("French");
        languageList.add("italian");
        languageList.add("Polish");
        languageList.add("Portuguese");
        languageList.add("Russian");
        languageList.add("Chinese");

        return languageList;
    }

    /**
     * Finds the child TextView whose text equals the toolbar's current title and sets the bundled
     * font on it. The title must already be set before this call, or no child matches and nothing
     * changes. The loop stops at the first match.
     */
    public static void changeToolbarFont(Toolbar toolbar, Activity activity) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                final TextView tv = (TextView) view;
                if (tv.getText().equals(toolbar.getTitle())) {
                    applyFont(tv, activity);
                    break;
                }
            }
        }
    }

    /**
     * Same font asset as getTypeFace, loaded again on each call.
     */
    public static void applyFont(final TextView tv, Activity activity) {
        tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/nunito_extra_bold.ttf"));
    }

    /**
     * Turns each byte into two uppercase hex digits with no prefix or separator. Masking with 0xFF
     * makes negative bytes unsigned before the nibbles are split. For example {0x1F, (byte) 0xA0}
     * gives "1FA0". A null input returns null, and an empty array returns "".
     */
    public static final String bytesToHexNew(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0, v; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Today's date as day-month-year in UTC. A new formatter is made on each call, so the shared
     * FILE_DATE_FORMAT and its default-zone setting are left alone. Near midnight this can differ
     * by one day from a local-time date.
     */
    public static final String now() {
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "dd-MM-yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }


    public static void printLog(String logMessage) {
    }

    /**
     * Asks the user to turn NFC on. The positive button opens the system NFC settings and leaves
     * this activity running, and the negative button finishes the activity.
     */
    public static void showNfcSettingsDialog(final Activity activity) {

        new AlertDialog.Builder(activity)
                .setTitle("NFC is disabled")
                .setMessage("You must enable NFC to use this app.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the dialog with back or a touch outside cancels it without
                        // calling this listener, so the activity stays open with NFC still off.
                        activity.finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Puts the Android asset-folder file URI prefix in front of an asset name, so "text.png"
     * becomes a URI that a WebView or image loader can resolve inside the APK's assets.
     */
    public static String assetPath(String asset)
    {
        return "file:///android_asset/" + asset;
    }
    /**
     * Picks the charset from the high bit of the first payload byte (octal 0200 is 0x80): clear
     * means UTF-8 and set means UTF-16. A first byte of 0x02, for example, selects UTF-8. The
     * whole payload, first byte included, is then decoded with that charset. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String readRecord(byte[] payload) throws UnsupportedEncodingException {
        String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16"; // Get the Text Encoding

        Log.d("TAG", "readRecord: " + textEncoding);

        Log.d("TAG", "readRecord: " + new String(payload, textEncoding));
        return new String(payload, textEncoding);
    }

    /**
     * Picks an icon path by lowercased substring match, and the first group that matches wins.
     * Social keys are checked first, then video hosts, then "tel:", then "geo:", and anything else
     * gets the custom-URI icon. Because the check is by substring, a short key in the first group
     * can match inside an unrelated URL, and that decides the icon before later groups are tried.
     * A null name throws NullPointerException.
     */
    public static String getUrlIcon(String name){
        if(
                name.toLowerCase().contains("deviantart")||
                name.toLowerCase().contains("dribbble")||
                name.toLowerCase().contains("facebook")||
                name.toLowerCase().contains("flickr")||
                name.toLowerCase().contains("github")||
                name.toLowerCase().contains("icq")||
                name.toLowerCase().contains("instagram")||
                name.toLowerCase().contains("linkedin")||
                name.toLowerCase().contains("medium")||
                name.toLowerCase().contains("pinterest")||
                name.toLowerCase().contains("reddit")||
                name.toLowerCase().contains("skype")||
                name.toLowerCase().contains("slack")||
                name.toLowerCase().contains("snapchat")||
                name.toLowerCase().contains("soundcloud")||
                name.toLowerCase().contains("steamcommunity")||
                name.toLowerCase().contains("t.me")||
                name.toLowerCase().contains("tiktok")||
                name.toLowerCase().contains("tumblr")||
                name.toLowerCase().contains("twitch")||

                name.toLowerCase().contains("twitter")||
                name.toLowerCase().contains("vk")||
                name.toLowerCase().contains("weixin")||
                name.toLowerCase().contains("wa.me")
        )return assetPath("social_networks.png");
      else if(
               name.toLowerCase().contains("youtu.be")||
               name.toLowerCase().contains("vimeo")||
               name.toLowerCase().contains("dai.ly")
        )
        { return assetPath("video.png");}
      else  if(name.toLowerCase().contains("tel:"))
      {
          // Reached only when no social or video key matched first. A "tel:" string that also
          // contains a social key gets the social icon.
          return assetPath("contact.png");
      }
      else if(
              name.toLowerCase().contains("geo:")
      )  {return assetPath("location.png");}
      else{return assetPath("custom_url_uri.png");}

    }
    /**
     * Chooses an icon from record description text by substring, in order: text, vcard, sms,
     * mailto, then the Wi-Fi "network name:" label. Because "text" is tested first, any
     * description containing that word gets the text icon even if it also mentions vcard or
     * mailto.
     */
    public static String getRecordIcon(String name) {
        if (name.toLowerCase().contains("text")) {
            return assetPath("text.png");
        } else if (name.toLowerCase().contains("vcard")) {
            return assetPath("contact.png");
        } else if (name.toLowerCase().contains("sms")) {
            return assetPath("sms.png");
        } else if (name.toLowerCase().contains("mailto")) {
            return assetPath("mail.png");
        }else if (name.toLowerCase().contains("network name:")) {
            return assetPath("wi_fi_network.png");
        } else {
            return assetPath("custom_url_uri.png");
        }
    }
    /**
     * Maps an exact type key to its asset icon. TextUtils.equals accepts null, so a null or
     * unknown key falls through to the custom-URI icon and does not throw. Keys are
     * case-sensitive: "Text" does not match "text".
     */
    public static String getDrawable(String type_string){

        if (TextUtils.equals(type_string,"text" ))return assetPath("text.png");

        else if (TextUtils.equals(type_string,"application" ))return assetPath("application.png");
        else if (TextUtils.equals(type_string,"contact" ))return assetPath("contact.png");
        else if (TextUtils.equals(type_string,"phone" ))return assetPath("phone_number.png");
        else if (TextUtils.equals(type_string,"sms" ))return assetPath("sms.png");
        else if (TextUtils.equals(type_string,"mail" ))return assetPath("mail.png");
        else if (TextUtils.equals(type_string,"bluetooth" ))return assetPath("bluetooth.png");
        else if (TextUtils.equals(type_string,"wifi" ))return assetPath("wi_fi_network.png");
        else if (TextUtils.equals(type_string,"emergency" ))return assetPath("emergency.png");
        else if (TextUtils.equals(type_string,"uri" ))return assetPath("custom_url_uri.png");
        else if (TextUtils.equals(type_string,"search" ))return assetPath("search.png");
        else if (TextUtils.equals(type_string,"socialnw" ))return assetPath("social_networks.png");
        else if (TextUtils.equals(type_string,"video" ))return assetPath("video.png");
        else return assetPath("custom_url_uri.png");

    }
    /**
     * Same nibble lookup as bytesToHexNew, but a single "0x" goes in front of the whole string,
     * not each byte. For example {0x0A, (byte) 0xFF} gives "0x0AFF". A null input returns null.
     */
    public static final String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0, v; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return "0x" + new String(hexChars);
    }
    /**
     * Writes each byte as "0x" plus two uppercase hex digits and a trailing space. Formatter turns
     * a negative byte into its unsigned value, so {0x0A, (byte) 0xFF} gives "0x0A 0xFF " with a
     * space at the end. A null array throws NullPointerException.
     */
    public static String getByteArray(byte[] bytes)
    {
        StringBuffer packetBuffer = new StringBuffer();

        for(byte b: bytes){
            packetBuffer.append("0x");
            packetBuffer.append(String.format("%02X ", b));
        }
        return packetBuffer.toString();
    }
    /**
     * Lowercase hex, two digits per byte, with no separators.
     */
    public static String convertToHexString(byte[] buffer)
    {
        StringBuffer txBuffer = new StringBuffer();

        for(int i=0; i<buffer.length; i++) {
            int cnt = 0;
            // The byte is widened with its sign before >>> 4, and the 0x0F mask removes the
            // extended bits so only the high nibble is left. For example (byte) 0xAB gives 0x0A.
            byte byteHex = (byte)((buffer[i] >>> 4) & 0x0F);
            // The do-while runs exactly twice per byte, since cnt goes 0 then 1. The first pass
            // writes the high nibble, then byteHex is replaced by the low nibble for the second
            // pass, so 0xAB becomes "ab".
            do {
                if(0 <= byteHex && byteHex <= 9) {
                    txBuffer.append((char)(byteHex + '0'));
                }
                else {
                    txBuffer.append((char)(byteHex - 10 + 'a'));
                }

                byteHex = (byte)(buffer[i] & 0x0F);
            }while(cnt++ < 1);
        }
        return txBuffer.toString();
    }
    /**
     * Checks for null itself and then delegates to bytesToHex, so it gives the same "0x"-prefixed
     * uppercase string.
     */
    public static final String bytesToHexAndString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return bytesToHex(bytes);
    }
    /**
     * Walks the bytes from last to first and writes lowercase two-digit hex with spaces between,
     * so the output is in reverse byte order. For example {0x01, (byte) 0xAB} gives "ab 01". An
     * empty array gives "".
     */
    public static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();

        for (int i = buffer.length-1; i >= 0;  --i) {
            int b = buffer[i] & 0xff;
            // Integer.toHexString drops leading zeros, so values below 0x10 get a padding '0' to
            // keep two digits.
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
            if (i > 0) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }
    /**
     * Keeps the original byte order and joins lowercase two-digit hex with colons. For example
     * {0x01, (byte) 0xAB} gives "01:ab".
     */
    public static String toReversedHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; ++i) {
            if (i > 0) {
                sb.append(":");
            }
            int b = buffer[i] & 0xff;
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }
    /**
     * Reads the bytes as an unsigned little-endian number, with the first byte least significant.
     * For example {0x01, 0x02} gives 1 + 2×256 = 513. After eight bytes factor overflows to 0, so
     * any bytes beyond the eighth add nothing.
     */
    public static long toDec(byte[] buffer) {
        long result = 0;
        long factor = 1;
        for (int i = 0; i < buffer.length; ++i) {
            // The 0xff mask makes each byte unsigned, so (byte) 0xFF adds 255 rather than -1.
            long value = buffer[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }

    /**
     * Reads the bytes as an unsigned big-endian number, with the last byte least significant. For
     * example {0x01, 0x02} gives 0x0102 = 258. As in toDec, only the last eight bytes count before
     * factor wraps to 0.
     */
    public static long toReversedDec(byte[] buffer) {
        long result = 0;
        long factor = 1;
        for (int i = buffer.length-1; i >= 0; --i) {
            long value = buffer[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }
    /**
     * Length in UTF-8 bytes, not chars. "é" counts as 2 and an emoji counts as 4.
     */
    public static int byteCount(String s) throws UnsupportedEncodingException {
        return s.getBytes("UTF-8").length;
    }
    /**
     * Encodes with the platform default charset and logs the signed byte values, for example "[72,
     * 105]" for "Hi".
     */
    public static byte[] getByteFromString(String string) {
        byte[] bytes = string.getBytes();
        Log.d("getByteFromString", "String to byte array: " + Arrays.toString(bytes));
        return bytes;
    }

    /**
     * Encodes and decodes again with the platform default charset, which gives an equal string for
     * characters that charset can represent.
     */
    public static String getByte(String string){
        return new String(string.getBytes());
    }

    /**
     * Encodes each string separately with the default charset, keeping array positions. A null
     * element throws NullPointerException.
     */
    public static byte[][] convertToBytes(String[] strings) {
        byte[][] result = new byte[strings.length][];
        for (int i = 0; i < strings.length; i++) {
            result[i] = strings[i].getBytes(Charset.defaultCharset());
        }
        return result;
    }
    /**
     * Parses each element as a signed decimal byte. Values outside -128..127, or text that is not
     * a number, throw NumberFormatException. Hex text such as "FF" is rejected.
     */
    public static byte[] to_byte(String string[]) {
        byte[] replyInBytes = new byte[string.length];
        for (int i = 0; i < string.length; i++) {
            replyInBytes[i] = Byte.parseByte(string[i]);
        }
        return replyInBytes;
    }
    /**
     * Turns Java escape sequences into real characters and then trims the ends, so the literal
     * text "\n" at the start or end becomes a newline that trim then removes. A null input gives
     * "" rather than null.
     */
    public static String getEscapeString(String data) {
        if (data == null) {
            return "";
        } else {

            return  StringEscapeUtils.unescapeJava(data).trim();
        }
    }
}
