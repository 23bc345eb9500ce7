/*
 * Exercises the generic record form for the type extras 0, 3, 4 and 7, which the add-record list
 * opens for text, contact, emergency and custom data. Each test types into fields, presses the
 * done icon and inspects Utils.arrayListNFCData, to which a new record is appended and in which an
 * edited one replaces the entry at its position. Refusals are checked through a toast or a field
 * error and through the list staying unchanged. A content provider registered under the contacts
 * authority answers the picker's queries, so a picked contact's number can be traced into the SMS
 * field.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lannenex.reader.writer.nfctools.activity.CommonActivity;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.ModelCustomData;
import com.lannenex.reader.writer.nfctools.model.PhoneModel;
import com.lannenex.reader.writer.nfctools.model.SmsModel;
import com.lannenex.reader.writer.nfctools.model.TextModal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

public class FormsTest extends AppTest {

    /**
     * Opens a blank form; a saved record is appended after whatever the list already holds.
     */
    private CommonActivity form(int type) {
        return start(CommonActivity.class, new Intent(app, CommonActivity.class).putExtra("type", type));
    }

    private CommonActivity edit(int type, Object record) {
        // The filler at index 0 puts the record under test at position 1, so replacing in place
        // can be told apart from appending or from writing index 0.
        Utils.arrayListNFCData.add(new TextModal(0, "first"));
        Utils.arrayListNFCData.add(record);
        return start(CommonActivity.class, new Intent(app, CommonActivity.class)
                .putExtra("type", type).putExtra("is_edit", true).putExtra("position", 1));
    }

    private static void done(CommonActivity form) {
        click(form.findViewById(R.id.imgDone));
    }

    private static String text(CommonActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static CharSequence error(CommonActivity form, int id) {
        return ((TextView) form.findViewById(id)).getError();
    }

    @Test
    public void textIsSavedEditedInPlaceAndRequired() {
        CommonActivity form = form(0);
        // An empty text is reported by toast, not by a field error, and the form stays open with
        // nothing saved.
        done(form);
        assertEquals(app.getString(R.string.empty_field), toastText());
        assertTrue(Utils.arrayListNFCData.isEmpty());
        assertFalse(form.isFinishing());

        type(form, R.id.etTxt, "hello tag");
        done(form);
        assertEquals("hello tag", ((TextModal) Utils.arrayListNFCData.get(0)).getData());
        assertTrue(form.isFinishing());

        Utils.arrayListNFCData.clear();
        form = edit(0, new TextModal(0, "old"));
        assertEquals("old", text(form, R.id.etTxt));
        type(form, R.id.etTxt, "new");
        done(form);
        // Size 2 means position 1 was replaced, not appended to.
        assertEquals(2, Utils.arrayListNFCData.size());
        assertEquals("new", ((TextModal) Utils.arrayListNFCData.get(1)).getData());
    }

    @Test
    public void contactSubFormsSaveTheirRecords() {
        CommonActivity form = form(3);
        click(form.findViewById(R.id.rbContact));
        // The chosen sub-tab is marked by white text.
        assertEquals(app.getColor(R.color.white), ((TextView) form.findViewById(R.id.rbContact)).getCurrentTextColor());
        type(form, R.id.textName, "Ann");
        type(form, R.id.etPhoneNumber, "555");
        type(form, R.id.etMail, "not-a-mail");
        done(form);
        // The bad address blocks the whole save; after correcting it, the saved detail joins name,
        // number and mail with newlines.
        assertEquals("Field is incorrect", error(form, R.id.etMail));
        type(form, R.id.etMail, "ann@example.com");
        done(form);
        ContactModel contact = (ContactModel) Utils.arrayListNFCData.get(0);
        assertEquals("Ann\n555\nann@example.com", contact.getDetail());

        // The list is not cleared between sub-tabs, so their records land at indexes 1, 2 and 3
        // after the contact at 0.
        form = form(3);
        click(form.findViewById(R.id.rbPhone));
        assertTrue(form.findViewById(R.id.llPhone).isShown());
        assertFalse(form.findViewById(R.id.llContact).isShown());
        type(form, R.id.etPhone, "555123");
        done(form);
        assertEquals("tel:555123", ((PhoneModel) Utils.arrayListNFCData.get(1)).getPhone());

        form = form(3);
        click(form.findViewById(R.id.rbSms));
        type(form, R.id.etContactNumber, "555");
        type(form, R.id.etMessage, "hi");
        done(form);
        // The number and message go into one URI, with the message as the body parameter.
        assertEquals("sms:555?body=hi", ((SmsModel) Utils.arrayListNFCData.get(2)).getSmsData());

        form = form(3);
        click(form.findViewById(R.id.rbMail));
        type(form, R.id.etTo, "bob@example");
        done(form);
        // This address is refused with the same error as on the contact tab, and is accepted once
        // it gains a .com ending.
        assertEquals("Field is incorrect", error(form, R.id.etTo));
        type(form, R.id.etTo, "bob@example.com");
        type(form, R.id.etObject, "Hi");
        done(form);
        assertEquals("mailto:bob@example.com?subject=Hi", ((MailModel) Utils.arrayListNFCData.get(3)).getMailData());
        assertEquals(4, Utils.arrayListNFCData.size());
    }

    /** A contacts provider with one contact, Ann, whose number is 555 0100. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries are matched by URI prefix, and the first selection argument is taken
            // as the contact id; any other id gets an empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"555 0100"});
                }
                return phones;
            }
            // Selection and arguments are ignored here, so a lookup of any contact URI finds id 7.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contacts.addRow(new Object[]{"7", "1"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theContactPickerFillsTheNumber() {
        // Registering under the real authority routes the form's contact queries to Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CommonActivity form = form(3);
        click(form.findViewById(R.id.rbSms));
        click(form.findViewById(R.id.CardContact));
        // without the contacts permission the app asks for it first
        form.getSupportFragmentManager().executePendingTransactions();
        // The permission explanation is a dialog fragment, found by tag once pending transactions
        // have run.
        DialogFragment ask = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_permission_dialog");
        click(ask.getDialog().findViewById(R.id.txtOkay));
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted in the shadow before the callback is called by hand, as the
        // system would do; the form must then drop its dialog and start the picker.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isAdded());
        // The picker is started for a result, so it is read from the activity's result queue
        // rather than with nextStarted.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned URI ends in id 7, which the provider maps to one phone row, so the SMS
        // number field is filled from it.
        shadowOf(form).receiveResult(pick, CommonActivity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("555 0100", text(form, R.id.etContactNumber));
    }

    @Test
    public void emergencyIsSavedAndEditedWithItsBirthDate() {
        CommonActivity form = form(4);
        type(form, R.id.etFullName, "Ann Smith");
        ((Spinner) form.findViewById(R.id.spBloodType)).setSelection(4);
        ((Spinner) form.findViewById(R.id.spOrgon)).setSelection(1);
        // Clicking the birth date field opens a date picker dialog, taken here as the latest
        // dialog shown.
        click(form.findViewById(R.id.etBirthDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, Calendar.MARCH, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Calendar months count from zero, yet the field shows March as 3, unpadded in
        // day/month/year order; the saved date formats to the padded 05-03-2001.
        assertEquals("5/3/2001", text(form, R.id.etBirthDate));
        done(form);
        EmergencyModel saved = (EmergencyModel) Utils.arrayListNFCData.get(0);
        assertEquals("05-03-2001", Utils.getFormattedDate(saved.getBirthDate(), Utils.FILE_DATE_FORMAT));
        // The detail is passed as the message so a failing check prints it; spinner positions 4
        // and 1 show as A+ and Yes.
        assertTrue(saved.getEmergencyDetail(), saved.getEmergencyDetail().contains("Blood Type : A+\nOrgan donor : Yes"));

        Utils.arrayListNFCData.clear();
        // Reopening the saved model must restore its birth date text and blood-type position
        // before any change.
        form = edit(4, saved);
        assertEquals("05-03-2001", text(form, R.id.etBirthDate));
        assertEquals(4, ((Spinner) form.findViewById(R.id.spBloodType)).getSelectedItemPosition());
        type(form, R.id.etFullName, "Ann Jones");
        done(form);
        assertEquals(2, Utils.arrayListNFCData.size());
        EmergencyModel edited = (EmergencyModel) Utils.arrayListNFCData.get(1);
        assertEquals("Ann Jones", edited.getFullName());
        assertEquals(saved.getBirthDate(), edited.getBirthDate());
        assertEquals(4, edited.getSelectedBlood());
    }

    @Test
    public void customDataNeedsEachPart() {
        CommonActivity form = form(7);
        done(form);
        // Missing parts are reported one at a time in field order, each with the empty-field
        // error, and nothing is saved until all three are set.
        assertEquals(app.getString(R.string.empty_field), error(form, R.id.textType1));
        type(form, R.id.textType1, "text");
        done(form);
        assertEquals(app.getString(R.string.empty_field), error(form, R.id.textType2));
        type(form, R.id.textType2, "x-note");
        done(form);
        assertEquals(app.getString(R.string.empty_field), error(form, R.id.text));
        assertTrue(Utils.arrayListNFCData.isEmpty());
        type(form, R.id.text, "note body");
        done(form);
        ModelCustomData data = (ModelCustomData) Utils.arrayListNFCData.get(0);
        // The three parts are stored apart; the test joins them only to compare them in one
        // assertion.
        assertEquals("text/x-note:note body", data.getType1() + "/" + data.getType2() + ":" + data.getData());
    }
}
