/*
 * Builds or edits one NFC record of a chosen kind and stores it in the shared list
 * Utils.arrayListNFCData. The launching intent's "type" extra picks which form section is shown
 * and which save branch runs. With "is_edit" and "position" extras, the form is prefilled from the
 * list entry at that index, and saving replaces or updates it. Helper screens (the app, Bluetooth
 * and Wi-Fi lists and the system contact picker) return values through onActivityResult, which
 * copies them into form fields. Done validates the visible fields, writes a model into the shared
 * list and closes the screen; a failed check sets an error on that field and keeps the screen
 * open.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.UriAdapter;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.dialog.PermissionFragment;
import com.lannenex.reader.writer.nfctools.listeners.PermissionListener;
import com.lannenex.reader.writer.nfctools.model.AppModal;
import com.lannenex.reader.writer.nfctools.model.BlueTooth;
import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.ModelCustomData;
import com.lannenex.reader.writer.nfctools.model.PhoneModel;
import com.lannenex.reader.writer.nfctools.model.Rete;
import com.lannenex.reader.writer.nfctools.model.SmsModel;
import com.lannenex.reader.writer.nfctools.model.TextModal;
import com.lannenex.reader.writer.nfctools.model.WifiModel;

import java.util.Calendar;

public class CommonActivity extends BaseActivity {
    /**
     * Request code shared by the app, Bluetooth and Wi-Fi list screens. onActivityResult tells
     * their results apart by the extra key each one returns, not by this code.
     */
    private static final int START_ACTIVITY_REQUEST_CODE = 502;

    @BindView(R.id.rbContact)
    RadioButton rbContact;
    @BindView(R.id.rbPhone)
    RadioButton rbPhone;
    @BindView(R.id.rbMail)
    RadioButton rbMail;
    @BindView(R.id.rbSms)
    RadioButton rbSms;
    @BindView(R.id.txtTitleRecord)
    TextView txtTitleRecord;
    @BindView(R.id.etTxt)
    EditText etTxt;
    @BindView(R.id.etPackage)
    EditText etPackage;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.llApplication)
    LinearLayout llApplication;
    @BindView(R.id.llContactMain)
    LinearLayout llContactMain;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llSms)
    LinearLayout llSms;
    @BindView(R.id.llMail)
    LinearLayout llMail;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etContactNumber)
    EditText etContactNumber;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.etTo)
    EditText etTo;
    @BindView(R.id.etObject)
    EditText etObject;
    @BindView(R.id.etMailMsg)
    EditText etMailMsg;
    @BindView(R.id.frmMainBannerView)
    FrameLayout frmMainBannerView;
    @BindView(R.id.frmShimmer)
    FrameLayout frmShimmer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.llEmergency)
    ScrollView llEmergency;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.spLanguage)
    Spinner spLanguage;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etBirthDate)
    TextView etBirthDate;
    @BindView(R.id.etEmrAddress)
    EditText etEmrAddress;
    @BindView(R.id.etCondition)
    EditText etCondition;
    @BindView(R.id.spBloodType)
    Spinner spBloodType;
    @BindView(R.id.spOrgon)
    Spinner spOrgon;
    @BindView(R.id.etAdditional)
    EditText etAdditional;
    @BindView(R.id.etCompany)
    TextView etCompany;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etPhoneNumber)
    TextView etPhoneNumber;
    @BindView(R.id.etMail)
    TextView etMail;
    @BindView(R.id.etWeb)
    TextView etWeb;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.llBluetooth)
    LinearLayout llBluetooth;
    @BindView(R.id.etBleAddress)
    EditText etBleAddress;
    @BindView(R.id.llWifi)
    ScrollView llWifi;
    @BindView(R.id.etSsid)
    EditText etSsid;
    @BindView(R.id.spAuth)
    Spinner spAuth;
    @BindView(R.id.spEncrypt)
    Spinner spEncrypt;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.llCustomData)
    ScrollView llCustomData;
    @BindView(R.id.textType1)
    EditText textType1;
    @BindView(R.id.textType2)
    EditText textType2;
    @BindView(R.id.text)
    EditText text;


    /**
     * Request code for the system contact picker started in openContact; its result fills a phone
     * number field.
     */
    private static final int PICK_CONTACT = 5555;
    private static final int PICK_CONTACT_PERMISSION = 6555;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgDone)
    ImageView imgDone;

    /**
     * Sub-kind of a contact record: 1 contact card, 2 phone, 3 SMS, 4 mail, set by the
     * select*Button methods. It stays 0 until a radio is chosen or an edited entry preselects one.
     * While it is 0, no contact save branch matches, so Done does nothing.
     */
    int contactType = 0;
    UriAdapter uriAdapter;
    /**
     * Record kind read from the intent's "type" extra. setupUI and the Done handler both switch on
     * it: 0 text, 2 application, 3 contact, 4 emergency, 5 Bluetooth, 6 Wi-Fi, 7 custom data. Any
     * other value shows no form section and saves nothing.
     */
    int type = 0;
    public int mYear, mMonth, mDay;
    /**
     * Birth date in epoch milliseconds for the emergency record. setupUI defaults it to now, and
     * the date picker or an edited entry overwrites it.
     */
    long startTime;
    Calendar calendar;

    /**
     * Current selections of the five spinners, read when saving and kept in sync by the listeners
     * in setSpinner. setupUI may seed them from an edited entry before setSpinner applies them
     * with setSelection.
     */
    int spiAuthPos = 0;
    int spiLangPos;
    int spiBloodPos = 0;
    int spiOrganPos;
    int spiEncPos = 0;

    /**
     * Edit mode is on only when the intent carries "is_edit". editItemPosition is then the index
     * into Utils.arrayListNFCData that is prefilled and later replaced. The caller must pass a
     * valid index, because every edit path calls get, set or remove on it directly.
     */
    boolean is_edit = false;
    int editItemPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common);
        // Views must be bound before setupUI and setupToolbar, because both read and fill the
        // bound fields.
        ButterKnife.bind(this);
        setupUI();
        setupToolbar();
        // The banner load is deferred to the Mobile Ads initialization callback, so it starts only
        // after the SDK reports its initialization status.
        MobileAds.initialize(this, initializationStatus -> AdMobUtils.loadBannerAds(CommonActivity.this, frmMainBannerView, frmShimmer, bannerView));
    }

    /**
     * One handler covers the birth-date field, the four contact-kind radios and the picker cards;
     * each view id maps to one action below.
     */
    @OnClick({R.id.etBirthDate, R.id.rbContact, R.id.rbMail, R.id.rbSms, R.id.rbPhone, R.id.CardWifi, R.id.CardPackage, R.id.CardBleAdd, R.id.CardPhone, R.id.CardContact})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.etBirthDate:
                openDatePickerDialog();
                break;

            case R.id.rbContact:
                selectContactButton();
                break;

            case R.id.rbPhone:
                selectPhoneButton();
                break;

            case R.id.rbSms:
                selectSMSButton();
                break;

            case R.id.rbMail:
                selectMailButton();
                break;

            case R.id.CardWifi:
                // The Wi-Fi list's chosen network comes back in onActivityResult under the
                // "model_wifi" extra and fills the SSID field.
                startActivityForResult(new Intent(CommonActivity.this, WifiListActivity.class), START_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.CardPackage:
                // The app list returns an AppModal under "MODEL", which is applied to the package
                // field only when type is 2.
                startActivityForResult(new Intent(CommonActivity.this, AppListActivity.class), START_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.CardBleAdd:
                // Asks for the Bluetooth permissions, then opens the device list at once. The
                // device list returns its choice under "model", which is applied only when type is
                // 5.
                requestBlePermissions(CommonActivity.this, 122);
                startActivityForResult(new Intent(CommonActivity.this, BluetoothListActivity.class), START_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.CardPhone:
            case R.id.CardContact:
                // Both cards open the contact picker, gated on the contacts permission.
                // onActivityResult uses contactType to decide which field receives the number.
                checkPermAndFill();
                break;
        }
    }

    /**
     * Picks the permission set by platform level. API 31 (Android S) and above use
     * Utils.ANDROID_12_BLE_PERMISSIONS; older versions use Utils.BLE_PERMISSIONS. The grant result
     * is delivered to the activity's onRequestPermissionsResult under requestCode.
     */
    public static void requestBlePermissions(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, Utils.ANDROID_12_BLE_PERMISSIONS,requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, Utils.BLE_PERMISSIONS,requestCode);
        }
    }

    private void openDatePickerDialog() {
        // calendar keeps the current time of day. set(year, month, day) below changes only the
        // date, so startTime carries the hour and minute at which the picker was opened.
        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog dialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Months are zero-based. Picking 5 March 1990 gives monthOfYear 2, which is
                    // stored unchanged in the Calendar and shown as "5/3/1990" after adding 1.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    startTime = calendar.getTimeInMillis();
                    etBirthDate.setText((dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
                }, currentYear, currentMonth, currentDay);
        // Caps selection at the current moment, so a future birth date can't be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


    /**
     * Mail sub-form: sets contactType to 4 and makes llMail the only visible one of the four
     * contact sub-layouts.
     */
    private void selectMailButton() {
        contactType = 4;
        displayByRadio(rbMail);
        llContact.setVisibility(View.GONE);
        llPhone.setVisibility(View.GONE);
        llSms.setVisibility(View.GONE);
        llMail.setVisibility(View.VISIBLE);
    }

    /**
     * SMS sub-form: contactType 3. Its number field etContactNumber is also the field the contact
     * picker fills for every sub-kind other than phone.
     */
    private void selectSMSButton() {
        contactType = 3;
        displayByRadio(rbSms);
        llContact.setVisibility(View.GONE);
        llPhone.setVisibility(View.GONE);
        llSms.setVisibility(View.VISIBLE);
        llMail.setVisibility(View.GONE);
    }

    /**
     * Phone sub-form: contactType 2. This is the one sub-kind for which the contact picker writes
     * into etPhone.
     */
    private void selectPhoneButton() {
        contactType = 2;
        displayByRadio(rbPhone);
        llContact.setVisibility(View.GONE);
        llPhone.setVisibility(View.VISIBLE);
        llSms.setVisibility(View.GONE);
        llMail.setVisibility(View.GONE);
    }

    /**
     * Contact-card sub-form: contactType 1. Its fields are typed in by hand; the contact picker
     * does not fill them.
     */
    private void selectContactButton() {
        contactType = 1;
        displayByRadio(rbContact);
        llContact.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.GONE);
        llSms.setVisibility(View.GONE);
        llMail.setVisibility(View.GONE);
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array counts as all granted.
     */
    private boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens the picker straight away when every permission in Utils.PERMISSION_READ_CONTACTS is
     * held. Otherwise it shows PermissionFragment: the grant callback opens the picker and the
     * deny callback does nothing.
     */
    private void checkPermAndFill() {
        if (hasPermissions(this, Utils.PERMISSION_READ_CONTACTS)) {
            openContact();
        } else {
            PermissionFragment fragment = new PermissionFragment(Utils.PERMISSION_READ_CONTACTS, new PermissionListener() {
                @Override
                public void onPermissionGrant() {
                    openContact();
                }

                @Override
                public void onPermissionDeny() {

                }
            });
            fragment.show(getSupportFragmentManager(), "fragment_permission_dialog");
        }
    }

    /**
     * Clears all four radios before checking the given one, so exactly one stays checked. Every
     * radio is reset to the font1 colour, then the selected one is marked white.
     */
    private void displayByRadio(RadioButton view) {
        rbContact.setChecked(false);
        rbPhone.setChecked(false);
        rbSms.setChecked(false);
        rbMail.setChecked(false);
        rbContact.setTextColor(getResources().getColor(R.color.font1));
        rbPhone.setTextColor(getResources().getColor(R.color.font1));
        rbSms.setTextColor(getResources().getColor(R.color.font1));
        rbMail.setTextColor(getResources().getColor(R.color.font1));
        view.setChecked(true);
        view.setTextColor(getResources().getColor(R.color.white));
    }

    public void openContact() {
        // ACTION_PICK on Contacts.CONTENT_URI returns the chosen contact's URI as the result
        // intent's data.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The picked contact's row supplies its _ID and HAS_PHONE_NUMBER. The phone table is
        // queried only when that flag reads "1"; otherwise nothing is filled.
        if (reqCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Cursor c = managedQuery(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasPhone = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (hasPhone.equalsIgnoreCase("1")) {
                        // Looks up phone rows whose CONTACT_ID equals the picked id. Only the
                        // first row's "data1" column, the number column of the phone data kind, is
                        // used.
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        phones.moveToFirst();
                        String cNumber = phones.getString(phones.getColumnIndexOrThrow("data1"));
                        phones.close();
                        // With the phone radio selected, the number goes to etPhone. Any other
                        // contactType, including 0 and the SMS form, fills etContactNumber.
                        if (contactType == 2) {
                            etPhone.setText(cNumber);
                        } else {
                            etContactNumber.setText(cNumber);
                        }
                    }
                }
            }
        } else if (reqCode == START_ACTIVITY_REQUEST_CODE) {
            // The list screens share one request code, so the extra key identifies the source:
            // "MODEL" for an app, "model" for a Bluetooth device, "model_wifi" for a network. The
            // first two are applied only when type matches their form; the Wi-Fi result is applied
            // whatever the type.
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("MODEL")) {
                    if (type == 2) {
                        AppModal mModel = data.getExtras().getParcelable("MODEL");
                        etPackage.setText(mModel.getAppPackage());
                    }
                } else if (data.hasExtra("model")) {
                    if (type == 5) {
                        BlueTooth mModel = data.getExtras().getParcelable("model");
                        etBleAddress.setText(mModel.getMacAddress());
                    }
                } else if (data.hasExtra("model_wifi")) {
                    Rete mModel = data.getExtras().getParcelable("model_wifi");
                    etSsid.setText(mModel.getSSID());
                }
            }
        }
    }

    private void setupToolbar() {


        // Back only closes the screen; nothing is written to the shared list.
        imgBack.setOnClickListener(view -> onBackPressed());

        // Done handler. Each type branch reads its fields and stops at the first failing check
        // with an error on that field. On success it writes to Utils.arrayListNFCData and closes
        // through onBackPressed.
        imgDone.setOnClickListener(view -> {
            if (type == 0) {
                String txt = etTxt.getText().toString();
                if (!TextUtils.isEmpty(txt)) {
                    // Editing replaces whatever entry sits at editItemPosition without checking
                    // its class. Remove followed by add at the same index keeps the list order.
                    if (is_edit) {
                        Utils.arrayListNFCData.remove(editItemPosition);
                        Utils.arrayListNFCData.add(editItemPosition, new TextModal(type, txt));
                    } else
                        Utils.arrayListNFCData.add(new TextModal(type, txt));

                    onBackPressed();
                } else
                    Utils.showToast(CommonActivity.this, getResources().getString(R.string.empty_field));

            } else if (type == 2) {
                String app = etPackage.getText().toString();
                if (TextUtils.isEmpty(app)) {
                    etPackage.setError(getResources().getString(R.string.empty_field));

                } else {
                    // Editing updates the existing entry in place through setData instead of
                    // inserting a new object. The entry at that index must be a TextModal for the
                    // cast to succeed.
                    if (is_edit)
                        ((TextModal) Utils.arrayListNFCData.get(editItemPosition)).setData(app);
                    else
                        Utils.arrayListNFCData.add(new TextModal(type, app));

                    onBackPressed();
                }
            } else if (type == 3) {
                if (contactType == 1) {
                    String name = textName.getText().toString();
                    String company = etCompany.getText().toString();
                    String address = etAddress.getText().toString();
                    String phone = etPhoneNumber.getText().toString();
                    String mail = etMail.getText().toString();
                    String www = etWeb.getText().toString();
                    // A non-empty mail must match Patterns.EMAIL_ADDRESS, and this is checked
                    // before the required name and phone, so a bad address is reported first. An
                    // empty mail is allowed.
                    if (!TextUtils.isEmpty(mail) && !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                        etMail.setError("Field is incorrect");
                    } else if (TextUtils.isEmpty(name)) {
                        textName.setError(getResources().getString(R.string.empty_field));

                    } else if (TextUtils.isEmpty(phone)) {
                        etPhoneNumber.setError(getResources().getString(R.string.empty_field));

                    } else {
                        if (is_edit) {
                            // Only an existing ContactModel at the edited index is replaced. If
                            // that entry is another kind, for example after another radio was
                            // chosen, the new record is appended and the old one stays.
                            if (Utils.arrayListNFCData.get(editItemPosition) instanceof ContactModel) {
                                Utils.arrayListNFCData.remove(editItemPosition);
                                Utils.arrayListNFCData.add(editItemPosition, new ContactModel(type, name, company, phone, address, mail, www));
                            } else
                                Utils.arrayListNFCData.add(new ContactModel(type, name, company, phone, address, mail, www));
                        } else
                            Utils.arrayListNFCData.add(new ContactModel(type, name, company, phone, address, mail, www));
                        onBackPressed();
                    }

                } else if (contactType == 2) {
                    String phone = etPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        etPhone.setError(getResources().getString(R.string.empty_field));

                    } else {
                        if (is_edit) {
                            // Same replace-or-append rule as the contact card, keyed on
                            // PhoneModel.
                            if (Utils.arrayListNFCData.get(editItemPosition) instanceof PhoneModel) {
                                Utils.arrayListNFCData.remove(editItemPosition);
                                Utils.arrayListNFCData.add(editItemPosition, new PhoneModel(type, phone));
                            } else
                                Utils.arrayListNFCData.add(new PhoneModel(type, phone));
                        } else
                            Utils.arrayListNFCData.add(new PhoneModel(type, phone));
                        onBackPressed();
                    }

                } else if (contactType == 3) {
                    // The SMS number is required and the message may be empty.
                    String phone = etContactNumber.getText().toString();
                    String msg = etMessage.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        etContactNumber.setError(getResources().getString(R.string.empty_field));

                    } else {
                        if (is_edit) {
                            if (Utils.arrayListNFCData.get(editItemPosition) instanceof SmsModel) {
                                Utils.arrayListNFCData.remove(editItemPosition);
                                Utils.arrayListNFCData.add(editItemPosition, new SmsModel(type, phone, msg));
                            } else
                                Utils.arrayListNFCData.add(new SmsModel(type, phone, msg));
                        } else
                            Utils.arrayListNFCData.add(new SmsModel(type, phone, msg));
                        onBackPressed();
                    }

                } else if (contactType == 4) {
                    String to = etTo.getText().toString();
                    String object = etObject.getText().toString();
                    String msg = etMailMsg.getText().toString();
                    // Unlike the contact card's mail, the recipient is required. A malformed
                    // address is flagged first, then an empty one; subject and body may be empty.
                    if (!TextUtils.isEmpty(to) && !Patterns.EMAIL_ADDRESS.matcher(to).matches()) {
                        etTo.setError("Field is incorrect");
                    } else if (TextUtils.isEmpty(to)) {
                        etTo.setError(getResources().getString(R.string.empty_field));

                    } else {
                        if (is_edit) {
                            if (Utils.arrayListNFCData.get(editItemPosition) instanceof MailModel) {
                                Utils.arrayListNFCData.remove(editItemPosition);
                                Utils.arrayListNFCData.add(editItemPosition, new MailModel(type, to, object, msg));
                            } else
                                Utils.arrayListNFCData.add(new MailModel(type, to, object, msg));
                        } else
                            Utils.arrayListNFCData.add(new MailModel(type, to, object, msg));
                        onBackPressed();
                    }
                }
            } else if (type == 4) {
                String fullName = etFullName.getText().toString();
                String address = etEmrAddress.getText().toString();
                String condition = etCondition.getText().toString();
                String additionalNote = etAdditional.getText().toString();
                String contact = etContact.getText().toString();
                String name = etName.getText().toString();

                if (TextUtils.isEmpty(fullName)) {
                    etFullName.setError(getResources().getString(R.string.empty_field));
                } else {
                    // Spinner positions and startTime are stored as they are, so the record holds
                    // indexes into Utils.getLanguage, getBloodGroup and getOrgan rather than their
                    // entries.
                    EmergencyModel emergencyModel = new EmergencyModel(type, spiLangPos, fullName, startTime, address, condition, spiBloodPos, spiOrganPos, additionalNote, name, contact);
                    // set replaces the entry in one step. A non-emergency entry at the edited
                    // index is left untouched, and the new record is appended instead.
                    if (is_edit && Utils.arrayListNFCData.get(editItemPosition) instanceof EmergencyModel) {
                        Utils.arrayListNFCData.set(editItemPosition, emergencyModel);
                    } else
                        Utils.arrayListNFCData.add(emergencyModel);
                    onBackPressed();

                }

            } else if (type == 5) {
                String address = etBleAddress.getText().toString();
                // BluetoothAdapter.checkBluetoothAddress accepts only six colon-separated hex
                // pairs in upper case, such as "00:11:22:AA:BB:CC", so a lower-case address is
                // rejected here.
                if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                    etBleAddress.setError("Incorrect field");

                } else if (TextUtils.isEmpty(address)) {
                    etBleAddress.setError(getResources().getString(R.string.empty_field));
                } else {
                    if (is_edit) {
                        Utils.arrayListNFCData.remove(editItemPosition);
                        // As with the text record, editing replaces the entry at editItemPosition
                        // whatever its class.
                        Utils.arrayListNFCData.add(editItemPosition, new TextModal(type, address));
                    } else
                        Utils.arrayListNFCData.add(new TextModal(type, address));
                    onBackPressed();

                }

            } else if (type == 6) {
                String ssid = etSsid.getText().toString();
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(ssid)) {
                    etSsid.setError(getResources().getString(R.string.empty_field));

                } else {
                    if (is_edit) {
                        if (Utils.arrayListNFCData.get(editItemPosition) instanceof WifiModel) {
                            Utils.arrayListNFCData.remove(editItemPosition);
                            // WifiModel takes no type argument. The authentication and encryption
                            // values saved are the spinner positions from spAuth and spEncrypt.
                            Utils.arrayListNFCData.add(editItemPosition, new WifiModel(spiAuthPos, spiEncPos, ssid, password));
                        } else
                            Utils.arrayListNFCData.add(new WifiModel(spiAuthPos, spiEncPos, ssid, password));
                    } else {
                        Utils.arrayListNFCData.add(new WifiModel(spiAuthPos, spiEncPos, ssid, password));
                    }
                    onBackPressed();

                }
            } else if (type == 7) {
                String sType1 = textType1.getText().toString();
                String sType2 = textType2.getText().toString();
                String data = text.getText().toString();
                // All three custom-data fields are required and checked in order, so only the
                // first empty one gets an error.
                if (TextUtils.isEmpty(sType1)) {
                    textType1.setError(getResources().getString(R.string.empty_field));

                } else if (TextUtils.isEmpty(sType2)) {
                    textType2.setError(getResources().getString(R.string.empty_field));

                } else if (TextUtils.isEmpty(data)) {
                    text.setError(getResources().getString(R.string.empty_field));

                } else {
                    if (is_edit) {
                        if (Utils.arrayListNFCData.get(editItemPosition) instanceof ModelCustomData) {
                            Utils.arrayListNFCData.remove(editItemPosition);
                            // The literal 7 equals type in this branch.
                            Utils.arrayListNFCData.add(editItemPosition, new ModelCustomData(7, sType1, sType2, data));
                        } else
                            Utils.arrayListNFCData.add(new ModelCustomData(7, sType1, sType2, data));
                    } else {
                        Utils.arrayListNFCData.add(new ModelCustomData(7, sType1, sType2, data));
                    }
                    onBackPressed();

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void setupUI() {
        // Without the "is_edit" extra, both values keep their defaults: add mode and index 0.
        if (getIntent().hasExtra("is_edit")) {
            editItemPosition = getIntent().getExtras().getInt("position");
            is_edit = getIntent().getExtras().getBoolean("is_edit");
        }
        // getExtras must be non-null here, so callers always have to send extras. A missing "type"
        // reads as 0, which opens the text form.
        type = getIntent().getExtras().getInt("type");
        // Now is the default birth date; the edit branch below restores the saved one.
        startTime = System.currentTimeMillis();

        // Each branch sets the title and shows one form section. In edit mode it prefills only
        // when the entry's class matches; otherwise the form starts empty.
        if (type == 0) {
            txtTitleRecord.setText("Text");
            llText.setVisibility(View.VISIBLE);
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof TextModal) {
                    TextModal model = (TextModal) Utils.arrayListNFCData.get(editItemPosition);
                    etTxt.setText(model.getData());
                }
            }
        } else if (type == 2) {
            txtTitleRecord.setText("Application");
            llApplication.setVisibility(View.VISIBLE);
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof TextModal) {
                    TextModal model = (TextModal) Utils.arrayListNFCData.get(editItemPosition);
                    etPackage.setText(model.getData());
                }
            }
        } else if (type == 3) {
            txtTitleRecord.setText("Contact");
            llContactMain.setVisibility(View.VISIBLE);
            // The entry's class picks which contact sub-kind is preselected, which also sets
            // contactType so that Done takes the matching branch.
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof ContactModel) {
                    ContactModel model = (ContactModel) Utils.arrayListNFCData.get(editItemPosition);
                    textName.setText(model.getContactName());
                    etCompany.setText(model.getCompanyName());
                    etAddress.setText(model.getContactAddress());
                    etPhoneNumber.setText(model.getContactPhone());
                    etMail.setText(model.getContactMail());
                    etWeb.setText(model.getContactWeb());
                    selectContactButton();
                    displayByRadio(rbContact);
                } else if (Utils.arrayListNFCData.get(editItemPosition) instanceof PhoneModel) {
                    PhoneModel model = (PhoneModel) Utils.arrayListNFCData.get(editItemPosition);
                    etPhone.setText(model.getPhoneNumber());
                    selectPhoneButton();
                    displayByRadio(rbPhone);
                } else if (Utils.arrayListNFCData.get(editItemPosition) instanceof SmsModel) {
                    SmsModel model = (SmsModel) Utils.arrayListNFCData.get(editItemPosition);
                    etContactNumber.setText(model.getPhoneNumber());
                    etMessage.setText(model.getMessage());
                    selectSMSButton();
                    displayByRadio(rbSms);
                } else if (Utils.arrayListNFCData.get(editItemPosition) instanceof MailModel) {
                    MailModel model = (MailModel) Utils.arrayListNFCData.get(editItemPosition);
                    etTo.setText(model.getTo());
                    etObject.setText(model.getObject());
                    etMailMsg.setText(model.getMessage());
                    selectMailButton();
                    displayByRadio(rbMail);
                }
            }
        } else if (type == 4) {
            txtTitleRecord.setText("Emergency");
            llEmergency.setVisibility(View.VISIBLE);
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof EmergencyModel) {
                    EmergencyModel model = (EmergencyModel) Utils.arrayListNFCData.get(editItemPosition);
                    // Spinner positions are copied into the fields rather than applied to the
                    // spinners; setSpinner applies them at the end of setupUI.
                    spiLangPos = model.getSelectedLanguage();
                    spiBloodPos = model.getSelectedBlood();
                    spiOrganPos = model.getSelectedOrgon();
                    // Restoring startTime keeps the saved birth date when the picker is not
                    // reopened before saving.
                    startTime = model.getBirthDate();
                    etFullName.setText(model.getFullName());
                    etBirthDate.setText(Utils.getFormattedDate(model.getBirthDate(), Utils.FILE_DATE_FORMAT));
                    etEmrAddress.setText(model.getAddress());
                    etCondition.setText(model.getSpecialCondition());
                    etAdditional.setText(model.getAdditionalNote());
                    etName.setText(model.getEmergencyName());
                    etContact.setText(model.getEmergencyContact());
                }
            }
        } else if (type == 5) {
            txtTitleRecord.setText("Bluetooth");
            llBluetooth.setVisibility(View.VISIBLE);
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof TextModal) {
                    TextModal model = (TextModal) Utils.arrayListNFCData.get(editItemPosition);
                    etBleAddress.setText(model.getData());
                }
            }
        } else if (type == 6) {
            txtTitleRecord.setText("Wi-Fi Network");
            llWifi.setVisibility(View.VISIBLE);
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof WifiModel) {
                    WifiModel model = (WifiModel) Utils.arrayListNFCData.get(editItemPosition);
                    // Positions are restored before setSpinner runs, so spAuth and spEncrypt open
                    // on the saved choices.
                    spiAuthPos = model.getAuthenticationType();
                    spiEncPos = model.getEncryptionType();
                    etSsid.setText(model.getSSID());
                    etPassword.setText(model.getPassword());
                }
            }
        } else if (type == 7) {
            llCustomData.setVisibility(View.VISIBLE);
            txtTitleRecord.setText("Custom data");
            if (is_edit) {
                if (Utils.arrayListNFCData.get(editItemPosition) instanceof ModelCustomData) {
                    ModelCustomData model = (ModelCustomData) Utils.arrayListNFCData.get(editItemPosition);
                    textType1.setText(model.getType1());
                    textType2.setText(model.getType2());
                    text.setText(model.getData());
                }
            }
        }

        // Must run after the type branches, because they may seed the spinner positions it
        // applies.
        setSpinner();
    }

    private void setSpinner() {
        // All five spinners are set up whatever the type. Each gets a UriAdapter over its Utils
        // list, starts at its stored position, and writes every new selection back into its field.
        // uriAdapter is reassigned for each spinner, so afterwards it holds only the organ
        // adapter.
        uriAdapter = new UriAdapter(this, Utils.getAuthList());
        spAuth.setAdapter(uriAdapter);
        spAuth.setSelection(spiAuthPos);
        spAuth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiAuthPos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        uriAdapter = new UriAdapter(this, Utils.getEncryptList());
        spEncrypt.setAdapter(uriAdapter);
        spEncrypt.setSelection(spiEncPos);
        spEncrypt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiEncPos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //                spLanguage //
        uriAdapter = new UriAdapter(this, Utils.getLanguage());
        spLanguage.setAdapter(uriAdapter);
        // spiLangPos has no explicit initializer, but as an int field it starts at 0, the first
        // entry, unless an edited emergency record seeded it.
        spLanguage.setSelection(spiLangPos);
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiLangPos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //                Blood Type
        uriAdapter = new UriAdapter(this, Utils.getBloodGroup());
        spBloodType.setAdapter(uriAdapter);
        spBloodType.setSelection(spiBloodPos);
        spBloodType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiBloodPos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //                Organ
        uriAdapter = new UriAdapter(this, Utils.getOrgan());
        spOrgon.setAdapter(uriAdapter);
        // spiOrganPos likewise starts at 0 unless setupUI copied it from an edited emergency
        // record.
        spOrgon.setSelection(spiOrganPos);
        spOrgon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiOrganPos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
