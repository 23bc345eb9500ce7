/*
 * Butter Knife binding for CommonActivity: it looks up the form containers, inputs, spinners and
 * banner views by id and stores them in the activity's fields. It also wires ten views to the
 * activity's performClick. The four radio buttons and the birth-date field are both stored and
 * clickable, while the five card views are only clickable. The clickable views are also kept in
 * this object's own fields, because unbind needs them to remove the listeners after it clears the
 * activity's fields. unbind may be called once; a second call throws.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenex.reader.writer.nfctools.R;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the five card views have no activity
     * field through which they could be reached.
     */
    private View rbContactView;
    private View rbPhoneView;
    private View rbSmsView;
    private View rbMailView;
    private View cardPackageView;
    private View cardContactView;
    private View cardPhoneView;
    private View cardBleAddView;
    private View cardWifiView;
    private View etBirthDateView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each click listener below captures it.
     */
    @UiThread
    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        this.target = target;

        // Scratch reference, reused for each view that also gets a click listener.
        View view;
        // Plain field bindings: each call throws, naming the field, if the id is absent or the
        // view is not of the stated type or a subclass of it.
        target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
        target.llApplication = Utils.findRequiredViewAsType(source, R.id.llApplication, "field 'llApplication'", LinearLayout.class);
        target.llContactMain = Utils.findRequiredViewAsType(source, R.id.llContactMain, "field 'llContactMain'", LinearLayout.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.llContact, "field 'llContact'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        target.llSms = Utils.findRequiredViewAsType(source, R.id.llSms, "field 'llSms'", LinearLayout.class);
        target.llMail = Utils.findRequiredViewAsType(source, R.id.llMail, "field 'llMail'", LinearLayout.class);
        target.llBluetooth = Utils.findRequiredViewAsType(source, R.id.llBluetooth, "field 'llBluetooth'", LinearLayout.class);
        // These three containers are bound as ScrollView, unlike the LinearLayout ones above, so
        // the layout must use that type for them.
        target.llEmergency = Utils.findRequiredViewAsType(source, R.id.llEmergency, "field 'llEmergency'", ScrollView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.llWifi, "field 'llWifi'", ScrollView.class);
        target.llCustomData = Utils.findRequiredViewAsType(source, R.id.llCustomData, "field 'llCustomData'", ScrollView.class);
        // Text inputs for the record types; this class only stores them and reads no text from
        // them.
        target.etTxt = Utils.findRequiredViewAsType(source, R.id.etTxt, "field 'etTxt'", EditText.class);
        target.etPackage = Utils.findRequiredViewAsType(source, R.id.etPackage, "field 'etPackage'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.etTo = Utils.findRequiredViewAsType(source, R.id.etTo, "field 'etTo'", EditText.class);
        target.etObject = Utils.findRequiredViewAsType(source, R.id.etObject, "field 'etObject'", EditText.class);
        target.etMailMsg = Utils.findRequiredViewAsType(source, R.id.etMailMsg, "field 'etMailMsg'", EditText.class);
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
        target.etEmrAddress = Utils.findRequiredViewAsType(source, R.id.etEmrAddress, "field 'etEmrAddress'", EditText.class);
        target.etCondition = Utils.findRequiredViewAsType(source, R.id.etCondition, "field 'etCondition'", EditText.class);
        target.etAdditional = Utils.findRequiredViewAsType(source, R.id.etAdditional, "field 'etAdditional'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etBleAddress = Utils.findRequiredViewAsType(source, R.id.etBleAddress, "field 'etBleAddress'", EditText.class);
        target.etSsid = Utils.findRequiredViewAsType(source, R.id.etSsid, "field 'etSsid'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.textType1 = Utils.findRequiredViewAsType(source, R.id.textType1, "field 'textType1'", EditText.class);
        target.textType2 = Utils.findRequiredViewAsType(source, R.id.textType2, "field 'textType2'", EditText.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
        // The five spinners are only stored here; this class attaches no selection listener to
        // them.
        target.spAuth = Utils.findRequiredViewAsType(source, R.id.spAuth, "field 'spAuth'", Spinner.class);
        target.spEncrypt = Utils.findRequiredViewAsType(source, R.id.spEncrypt, "field 'spEncrypt'", Spinner.class);
        target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
        target.spBloodType = Utils.findRequiredViewAsType(source, R.id.spBloodType, "field 'spBloodType'", Spinner.class);
        target.spOrgon = Utils.findRequiredViewAsType(source, R.id.spOrgon, "field 'spOrgon'", Spinner.class);
        // The banner frames are stored only; nothing in this class adds content to them.
        target.frmMainBannerView = Utils.findRequiredViewAsType(source, R.id.frmMainBannerView, "field 'frmMainBannerView'", FrameLayout.class);
        target.frmShimmer = Utils.findRequiredViewAsType(source, R.id.frmShimmer, "field 'frmShimmer'", FrameLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // findRequiredView and castView split the lookup so that one view can be both stored in
        // the field and given a listener; the description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.rbContact, "field 'rbContact' and method 'performClick'");
        target.rbContact = Utils.castView(view, R.id.rbContact, "field 'rbContact'", RadioButton.class);
        rbContactView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, and passes every other click on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same method, so the view passed as p0 is the only
                // thing that tells the clicks apart.
                target.performClick(p0);
            }
        });
        // Same pattern for the other radio buttons: each one is stored, and each forwards its
        // clicks, with itself as the argument, to the one performClick.
        view = Utils.findRequiredView(source, R.id.rbPhone, "field 'rbPhone' and method 'performClick'");
        target.rbPhone = Utils.castView(view, R.id.rbPhone, "field 'rbPhone'", RadioButton.class);
        rbPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbSms, "field 'rbSms' and method 'performClick'");
        target.rbSms = Utils.castView(view, R.id.rbSms, "field 'rbSms'", RadioButton.class);
        rbSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbMail, "field 'rbMail' and method 'performClick'");
        target.rbMail = Utils.castView(view, R.id.rbMail, "field 'rbMail'", RadioButton.class);
        rbMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        // Bound as TextView; EditText extends TextView, so an EditText in the layout also passes
        // the type check.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextView.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", TextView.class);
        target.etWeb = Utils.findRequiredViewAsType(source, R.id.etWeb, "field 'etWeb'", TextView.class);
        // The birth-date field is the one text view that is also clickable, and it shares
        // performClick with the buttons and cards.
        view = Utils.findRequiredView(source, R.id.etBirthDate, "field 'etBirthDate' and method 'performClick'");
        target.etBirthDate = Utils.castView(view, R.id.etBirthDate, "field 'etBirthDate'", TextView.class);
        etBirthDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        // imgBack and imgDone are only stored; no click listener is set on them here.
        target.txtTitleRecord = Utils.findRequiredViewAsType(source, R.id.txtTitleRecord, "field 'txtTitleRecord'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
        // Card views are bound for clicks only: the description names just the method, and the
        // view is kept solely in this object so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.CardPackage, "method 'performClick'");
        cardPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CardContact, "method 'performClick'");
        cardContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CardPhone, "method 'performClick'");
        cardPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CardBleAdd, "method 'performClick'");
        cardBleAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CardWifi, "method 'performClick'");
        cardWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
    }

    /**
     * Clears state in two steps: the activity's fields first, then each stored clickable view
     * loses its listener and its reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonActivity target = this.target;
        // A second call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity reads null, so unbind must come after the
        // activity stops touching its views.
        target.llText = null;
        target.llApplication = null;
        target.llContactMain = null;
        target.llContact = null;
        target.llPhone = null;
        target.llSms = null;
        target.llMail = null;
        target.llBluetooth = null;
        target.llEmergency = null;
        target.llWifi = null;
        target.llCustomData = null;
        target.etTxt = null;
        target.etPackage = null;
        target.etPhone = null;
        target.etContactNumber = null;
        target.etMessage = null;
        target.etTo = null;
        target.etObject = null;
        target.etMailMsg = null;
        target.etFullName = null;
        target.etEmrAddress = null;
        target.etCondition = null;
        target.etAdditional = null;
        target.etContact = null;
        target.etName = null;
        target.etBleAddress = null;
        target.etSsid = null;
        target.etPassword = null;
        target.textType1 = null;
        target.textType2 = null;
        target.text = null;
        target.spAuth = null;
        target.spEncrypt = null;
        target.spLanguage = null;
        target.spBloodType = null;
        target.spOrgon = null;
        target.frmMainBannerView = null;
        target.frmShimmer = null;
        target.bannerView = null;
        target.rbContact = null;
        target.rbPhone = null;
        target.rbSms = null;
        target.rbMail = null;
        target.textName = null;
        target.etCompany = null;
        target.etAddress = null;
        target.etPhoneNumber = null;
        target.etMail = null;
        target.etWeb = null;
        target.etBirthDate = null;
        target.txtTitleRecord = null;
        target.imgBack = null;
        target.imgDone = null;

        // Setting each listener to null removes the views' last link back to the activity through
        // the captured target.
        rbContactView.setOnClickListener(null);
        rbContactView = null;
        rbPhoneView.setOnClickListener(null);
        rbPhoneView = null;
        rbSmsView.setOnClickListener(null);
        rbSmsView = null;
        rbMailView.setOnClickListener(null);
        rbMailView = null;
        etBirthDateView.setOnClickListener(null);
        etBirthDateView = null;
        cardPackageView.setOnClickListener(null);
        cardPackageView = null;
        cardContactView.setOnClickListener(null);
        cardContactView = null;
        cardPhoneView.setOnClickListener(null);
        cardPhoneView = null;
        cardBleAddView.setOnClickListener(null);
        cardBleAddView = null;
        cardWifiView.setOnClickListener(null);
        cardWifiView = null;
    }
}
