/*
 * Shows the pending NFC records held in the shared static Utils.arrayListNFCData and writes all of
 * them to a tag as one NDEF message. onResume turns on NFC foreground dispatch and rebuilds the
 * list adapter, and onPause turns dispatch off again. Tapping a row opens a bottom sheet to
 * delete, duplicate or edit that record; edits go to other activities, which receive the row
 * position. The write button opens a waiting dialog that sets isDialogDisplayed. A tag that
 * arrives in onNewIntent is written only while that flag is true, and the waiting dialog is then
 * replaced by a success or error dialog.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.TagAdapter;
import com.lannenex.reader.writer.nfctools.common.NFCHelper;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.DetailModal;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.ModelCustomData;
import com.lannenex.reader.writer.nfctools.model.ModelLink;
import com.lannenex.reader.writer.nfctools.model.PhoneModel;
import com.lannenex.reader.writer.nfctools.model.SmsModel;
import com.lannenex.reader.writer.nfctools.model.TextModal;
import com.lannenex.reader.writer.nfctools.model.WifiModel;

import java.io.IOException;
import java.util.List;

/**
 * Holds no record data of its own; every list operation reads and changes the static
 * Utils.arrayListNFCData, which the edit screens also change by position.
 */
public class WriteTagActivity extends BaseActivity {
    /**
     * Null on devices without NFC; setupUI then finishes the activity.
     */
    NfcAdapter nfcAdapter;
    /**
     * Built once in setupUI and reused by every enableForegroundDispatch call, so tag intents come
     * back to this same activity.
     */
    PendingIntent pendingIntent;
    /**
     * Set to true when foreground dispatch is enabled and to false when it is disabled.
     */
    boolean writeMode;
    /**
     * Last tag delivered by a tag-discovered intent; it is never cleared, so a later intent
     * without that action reuses the previous tag.
     */
    Tag myTag;
    /**
     * The current status dialog; each OpenDialog call replaces it, and dismissCustomDialog closes
     * whichever one is showing.
     */
    Dialog dialogConformation;
    public final static String WRITE_SUCCESS = "Text written to the NFC tag successfully!";
    public final static String WRITE_ERROR = "Error during writing, is the NFC tag close enough to your device?";
    /**
     * Shown as a toast when writing is armed but the intent carried no tag.
     */
    public final static String ERROR_DETECTED = "No NFC tag detected!";
    /**
     * Gate for writing: onNewIntent writes only while this is true. OpenDialog sets it, and both
     * the close button and the dismiss listener clear it.
     */
    boolean isDialogDisplayed = false;
    /**
     * A single filter for the generic tag-discovered action, passed to foreground dispatch.
     */
    IntentFilter[] writeTagFilters;
    /**
     * Clear-all button; it is hidden along with the write button when the list is empty.
     */
    @BindView(R.id.CardClear)
    CardView CardClear;

    @BindView(R.id.rvDatalist)
    RecyclerView rvDatalist;
    /**
     * The write button; a tap opens the waiting dialog, which arms writing.
     */
    @BindView(R.id.button)
    CardView button;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Placeholder shown in place of the list when there are no records.
     */
    @BindView(R.id.llNoData)
    FrameLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tag);
        // Binding must come after setContentView so the views exist, and before setupUI, which
        // uses imgBack.
        ButterKnife.bind(this);
        setupUI();
    }

    /**
     * Opens the screen that adds a new record; the new entry appears when onResume rebuilds the
     * adapter on return.
     */
    @OnClick({R.id.CardAddRecord})
    public void performClick(View view) {
        if (view.getId() == R.id.CardAddRecord) {
            startActivity(new Intent(WriteTagActivity.this, AddRecordActivity.class));
        }
    }

    private void setupUI() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
            finish();
        }
        // The system fills in the tag extras, so the pending intent must stay mutable.
        // SINGLE_TOP sends tag intents to onNewIntent of this instance instead of stacking a new
        // copy of the activity.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        // ACTION_TAG_DISCOVERED with the default category matches any tag, so while dispatch is
        // on, every tag in range is delivered to onNewIntent.
        IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
        writeTagFilters = new IntentFilter[]{tagDetected};

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds a fresh adapter over the shared list on each call instead of updating the old one, so
     * it is called again after list changes. It also rewires the clear and write buttons and syncs
     * their visibility.
     */
    private void setAdapter() {
        rvDatalist.setLayoutManager(new LinearLayoutManager(this));
        // A row tap passes the row index on to the action sheet.
        TagAdapter tagAdapter = new TagAdapter(this, Utils.arrayListNFCData, new OnRecordClick() {
            @Override
            public void OnRecordClick(int position) {
                OpenActionDialog(position);
            }
        });
        rvDatalist.setAdapter(tagAdapter);
        setupCardviewVisibility(Utils.arrayListNFCData);

        CardClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenDeleteDialog();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This prompt contains neither "success" nor "Error", so OpenDialog shows it with
                // no close button and no animation.
                OpenDialog("Approach an NFC Tag");
            }
        });
    }


    /**
     * Shows a bottom sheet that describes the record at position and offers delete, duplicate and
     * edit. The index is captured when the sheet opens, so each action works on whatever entry
     * sits at that index when it is clicked.
     */
    @SuppressLint("SetTextI18n")
    private void OpenActionDialog(int position) {
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.dialog_action, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        TextView title = bottomSheetView.findViewById(R.id.title);
        TextView desc = bottomSheetView.findViewById(R.id.desc);

        LinearLayout llDelete = bottomSheetView.findViewById(R.id.llDelete);
        LinearLayout llDuplicate = bottomSheetView.findViewById(R.id.llDuplicate);
        LinearLayout llEdit = bottomSheetView.findViewById(R.id.llEdit);

        // Title and description depend on the record's class. A TextModal is split further by its
        // type value: 0 is text, 2 is an application, and any other value is shown as Bluetooth.
        if (Utils.arrayListNFCData.get(position) instanceof ContactModel) {
            title.setText("Contact :");
            Utils.printLog("==== WriteTagActivity ContactModel getType: " + ((ContactModel) Utils.arrayListNFCData.get(position)).getType());
            desc.setText(((ContactModel) Utils.arrayListNFCData.get(position)).getDetail());

        } else if (Utils.arrayListNFCData.get(position) instanceof PhoneModel) {
            Utils.printLog("==== WriteTagActivity PhoneModel getType: " + ((PhoneModel) Utils.arrayListNFCData.get(position)).getType());
            title.setText("Phone number :");
            desc.setText(((PhoneModel) Utils.arrayListNFCData.get(position)).getPhone());

        } else if (Utils.arrayListNFCData.get(position) instanceof SmsModel) {
            title.setText("Sms :");
            desc.setText(((SmsModel) Utils.arrayListNFCData.get(position)).getSms());

        } else if (Utils.arrayListNFCData.get(position) instanceof MailModel) {
            title.setText("Mail :");
            desc.setText(((MailModel) Utils.arrayListNFCData.get(position)).getMail());

        } else if (Utils.arrayListNFCData.get(position) instanceof ModelLink) {
            title.setText("Uri :");
            Utils.printLog("==== WriteTagActivity ModelLink getType: " + ((ModelLink) Utils.arrayListNFCData.get(position)).getType());
            desc.setText(((ModelLink) Utils.arrayListNFCData.get(position)).getUrl());

        } else if (Utils.arrayListNFCData.get(position) instanceof TextModal) {
            if (((TextModal) Utils.arrayListNFCData.get(position)).getType() == 0) {
                title.setText("Text :");
                desc.setText(((TextModal) Utils.arrayListNFCData.get(position)).getData());
            } else if (((TextModal) Utils.arrayListNFCData.get(position)).getType() == 2) {
                title.setText("Application :");
                desc.setText(((TextModal) Utils.arrayListNFCData.get(position)).getData());
            } else {
                title.setText("Bluetooth :");
                desc.setText(((TextModal) Utils.arrayListNFCData.get(position)).getData());
            }
        } else if (Utils.arrayListNFCData.get(position) instanceof ModelCustomData) {
            // Showing a custom record also stores its type1/type2 pair in the static
            // NFCHelper.NFC_CUSTOM_TYPE, so just opening the sheet changes shared state. For
            // example, type1 "text" and type2 "x" make the title text/x.
            NFCHelper.NFC_CUSTOM_TYPE = ((ModelCustomData) Utils.arrayListNFCData.get(position)).getType1() + "/" + ((ModelCustomData) Utils.arrayListNFCData.get(position)).getType2();
            title.setText(NFCHelper.NFC_CUSTOM_TYPE);
            desc.setText(((ModelCustomData) Utils.arrayListNFCData.get(position)).getData());
        } else if (Utils.arrayListNFCData.get(position) instanceof EmergencyModel) {
            title.setText("Emergency :");
            desc.setText(((EmergencyModel) Utils.arrayListNFCData.get(position)).getEmergencyDetail());
        } else if (Utils.arrayListNFCData.get(position) instanceof WifiModel) {
            title.setText("Wifi :");
            desc.setText(((WifiModel) Utils.arrayListNFCData.get(position)).getSSID());
        }

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing an entry shifts later entries down one index. The adapter is then
                // rebuilt, and setVisibility shows the empty placeholder once the last entry is
                // gone.
                Utils.arrayListNFCData.remove(position);
                setAdapter();
                setVisibility();
                bottomSheetDialog.cancel();

            }
        });

        llDuplicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.cancel();
                // Appends the same object reference at the end, not a copy, so both rows point to
                // one instance and an edit made through either row changes both.
                Utils.arrayListNFCData.add(Utils.arrayListNFCData.get(position));
                // setAdapter reruns setupCardviewVisibility, so no separate visibility call is
                // needed here.
                setAdapter();
            }
        });


        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each class maps to a target screen and a type extra: contact, phone, SMS and
                // mail send 3, custom data sends 7, emergency 4 and Wi-Fi 6, while links go to
                // LinkActivity with no type. Together with is_edit and position, the target knows
                // which shared list entry to edit.
                if (Utils.arrayListNFCData.get(position) instanceof ContactModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 3).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof PhoneModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 3).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof SmsModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 3).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof MailModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 3).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof ModelLink) {
                    startActivity(new Intent(WriteTagActivity.this, LinkActivity.class).putExtra("is_edit", true).putExtra("position", position));
                } else if (Utils.arrayListNFCData.get(position) instanceof TextModal) {
                    // A TextModal passes its own type value; types other than 0, 2 and 5 start no
                    // screen, though the sheet still closes.
                    if (((TextModal) Utils.arrayListNFCData.get(position)).getType() == 0) {
                        startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("is_edit", true).putExtra("position", position).putExtra("type", ((TextModal) Utils.arrayListNFCData.get(position)).getType()));
                    } else if (((TextModal) Utils.arrayListNFCData.get(position)).getType() == 2) {
                        startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("is_edit", true).putExtra("position", position).putExtra("type", ((TextModal) Utils.arrayListNFCData.get(position)).getType()));
                    } else if (((TextModal) Utils.arrayListNFCData.get(position)).getType() == 5) {
                        startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("is_edit", true).putExtra("position", position).putExtra("type", ((TextModal) Utils.arrayListNFCData.get(position)).getType()));
                    }
                } else if (Utils.arrayListNFCData.get(position) instanceof ModelCustomData) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 7).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof EmergencyModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 4).putExtra("is_edit", true));
                } else if (Utils.arrayListNFCData.get(position) instanceof WifiModel) {
                    startActivity(new Intent(WriteTagActivity.this, CommonActivity.class).putExtra("position", position).putExtra("type", 6).putExtra("is_edit", true));
                }
                bottomSheetDialog.cancel();
            }
        });

    }


    /**
     * Shows the full-width status dialog with msg and picks its style by substring. "Write
     * success" contains "success" and plays done.json, and "Write Error!" contains "Error" and
     * plays cancle.json. Any other text, such as the approach prompt, hides the close button, so
     * that dialog stays until a write result replaces it or the user backs out.
     */
    @SuppressLint("SetTextI18n")
    private void OpenDialog(String msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        dialogConformation = new Dialog(this);
        // requestFeature must run before setContentView, or the window throws.
        dialogConformation.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConformation.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        dialogConformation.setContentView(v);
        dialogConformation.setCanceledOnTouchOutside(false);
        // Every message shown here arms onNewIntent to write the next tag, including the success
        // and error dialogs, not only the prompt.
        isDialogDisplayed = true;

        CardView imgClose = v.findViewById(R.id.ImgClose);
        TextView txtAlert = v.findViewById(R.id.txtAlert);
        LottieAnimationView animationView = v.findViewById(R.id.animation_view);
        txtAlert.setText(msg);

        if (msg.contains("success")) {
            imgClose.setVisibility(View.VISIBLE);
            animationView.setAnimation("done.json");
        } else if (msg.contains("Error")) {
            imgClose.setVisibility(View.VISIBLE);
            animationView.setAnimation("cancle.json");
        } else {
            imgClose.setVisibility(View.INVISIBLE);
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDialogDisplayed = false;
                dialogConformation.dismiss();
            }
        });
        // The dismiss listener clears the flag however the dialog closes, including through
        // dismissCustomDialog and the back key.
        dialogConformation.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogDisplayed = false;
            }
        });
        dialogConformation.show();
        // Makes the dialog full width and only as tall as its content.
        dialogConformation.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Asks for confirmation before clearing every record; only the done button empties the list.
     */
    private void OpenDeleteDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        Dialog dialogDeleteWrite = new Dialog(this);
        dialogDeleteWrite.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogDeleteWrite.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        dialogDeleteWrite.setContentView(v);
        dialogDeleteWrite.setCanceledOnTouchOutside(false);

        CardView imgDone = v.findViewById(R.id.imgDone);

        CardView imgClose = v.findViewById(R.id.ImgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteWrite.dismiss();
            }
        });

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteWrite.dismiss();
                // The shared list is cleared in place and the current adapter is told to refresh.
                // That adapter already exists, because setAdapter runs in onResume before any tap
                // can happen.
                Utils.arrayListNFCData.clear();
                rvDatalist.getAdapter().notifyDataSetChanged();
                setupCardviewVisibility(Utils.arrayListNFCData);
            }
        });
        dialogDeleteWrite.show();
    }

    /**
     * When the list has entries, shows the list, the clear button and the write button; otherwise
     * shows only the placeholder. A null list counts as empty.
     */
    private void setupCardviewVisibility(List<Object> list) {
        if (list != null && list.size() > 0) {
            CardClear.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            rvDatalist.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            CardClear.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            rvDatalist.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on first start and on return from the add or edit screens. Dispatch is enabled so tags
     * come here, and the adapter is rebuilt so changes made elsewhere appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        WriteModeOn();
        setAdapter();
    }

    /**
     * Foreground dispatch may only stay active while the activity is resumed, so it is turned off
     * on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        WriteModeOff();
    }

    private void WriteModeOn() {
        writeMode = true;
        // A null tech list leaves the choice to the filters alone; with the catch-all filter,
        // every tag intent reaches onNewIntent while the activity is resumed.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);
    }

    private void WriteModeOff() {
        writeMode = false;
        nfcAdapter.disableForegroundDispatch(this);
    }

    /**
     * Receives tag intents from foreground dispatch. When writing is armed, it turns each record
     * in the shared list into one NdefRecord, in list order, wraps them in a single NdefMessage
     * and writes it to the tag. The waiting dialog is then replaced by a success or error dialog.
     */
    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this tag intent instead of the one that started the
        // activity.
        setIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        }
        // A tag that arrives while no status dialog is up is only stored in myTag and is not
        // written.
        if (isDialogDisplayed) {
            try {
                if (myTag == null) {
                    Toast.makeText(this, ERROR_DETECTED, Toast.LENGTH_LONG).show();
                } else {
                    if (Utils.arrayListNFCData.size() > 0) {

                        // One slot per list entry, and rcCount moves forward once per record
                        // built. For three entries (a link, a contact and Wi-Fi), slots 0, 1 and 2
                        // hold their records in that order.
                        NdefRecord[] records = new NdefRecord[Utils.arrayListNFCData.size()];
                        int rcCount = 0;
                        DetailModal detail;

                        for (int i = 0; i < Utils.arrayListNFCData.size(); i++) {

                            if (Utils.arrayListNFCData.get(i) instanceof ModelLink) {
                                Utils.printLog("==== onNewIntent Write ModelLink : " + ((ModelLink) Utils.arrayListNFCData.get(i)).getType());
                                detail = new DetailModal();
                                ModelLink modelLink = (ModelLink) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("Uri");
                                detail.setDisplay(modelLink.getUrl());
                                detail.setData(modelLink.getUrl());
                                // The type string and payload go into DetailModal, and
                                // NFCHelper.createNdefMessage builds the record from it and the
                                // data string.
                                detail.setType("U");
                                detail.setPayloadUtf8(modelLink.getUrl());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof ContactModel) {
                                detail = new DetailModal();
                                ContactModel contactModel = (ContactModel) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("Contact: ");
                                // For contacts, the data passed on is displayString, while the
                                // display text and the UTF-8 payload come from getDetail.
                                detail.setData(contactModel.displayString());
                                detail.setDisplay(contactModel.getDetail());
                                detail.setType("text/vcard");
                                detail.setPayloadUtf8(contactModel.getDetail());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof PhoneModel) {
                                detail = new DetailModal();
                                PhoneModel phoneModel = (PhoneModel) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("Phone Number : ");
                                detail.setData(phoneModel.getPhone());
                                detail.setDisplay(phoneModel.getPhone());
                                detail.setType("U");
                                detail.setPayloadUtf8(phoneModel.getPhone());

                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof SmsModel) {
                                detail = new DetailModal();
                                SmsModel smsModel = (SmsModel) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("SMS : ");
                                detail.setData(smsModel.getSmsData());
                                detail.setDisplay(smsModel.getSmsData());
                                detail.setType("U");
                                detail.setPayloadUtf8(smsModel.getSmsData());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof MailModel) {
                                detail = new DetailModal();
                                MailModel mailModel = (MailModel) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("Mail: ");
                                detail.setData(mailModel.getMailData());
                                detail.setDisplay(mailModel.getMailData());
                                detail.setType("U");
                                detail.setPayloadUtf8(mailModel.getMailData());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof TextModal) {
                                Utils.printLog("====TextModal");
                                detail = new DetailModal();
                                TextModal textModal = (TextModal) Utils.arrayListNFCData.get(i);
                                // Same split as the action sheet: 0 gives a text/plain record, 2
                                // gives an android.com:pkg record, and every other type gives a
                                // Bluetooth out-of-band MIME record.
                                if (textModal.getType() == 0) {
                                    detail.setTagHeader("text/plain");
                                    detail.setData(textModal.getData());
                                    detail.setDisplay(textModal.getData());
                                    detail.setType("text/plain");
                                    detail.setPayloadUtf8(textModal.getData());
                                    records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                                } else if (textModal.getType() == 2) {
                                    detail.setTagHeader("android.com:pkg");
                                    detail.setData(textModal.getData());
                                    detail.setDisplay(textModal.getData());
                                    detail.setType("android.com:pkg");
                                    detail.setPayloadUtf8(textModal.getData());
                                    records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                                } else {
                                    detail.setTagHeader("application/vnd.bluetooth.ep.oob");
                                    detail.setData(textModal.getData());
                                    detail.setDisplay(textModal.getData());
                                    detail.setType("application/vnd.bluetooth.ep.oob");
                                    detail.setPayloadUtf8(textModal.getData());
                                    records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                                }

                            } else if (Utils.arrayListNFCData.get(i) instanceof ModelCustomData) {
                                // The MIME type is built from the two user-entered parts; for
                                // example, type1 "application" and type2 "x" give application/x.
                                detail = new DetailModal();
                                ModelCustomData modelCustomData = (ModelCustomData) Utils.arrayListNFCData.get(i);
                                detail.setData(modelCustomData.getData());
                                detail.setDisplay(modelCustomData.getData());
                                detail.setTagHeader("Data : " + modelCustomData.getType1() + "/" + modelCustomData.getType2());
                                detail.setType(modelCustomData.getType1() + "/" + modelCustomData.getType2());
                                detail.setPayloadUtf8(modelCustomData.getData());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof EmergencyModel) {
                                detail = new DetailModal();
                                EmergencyModel emergencyModel = (EmergencyModel) Utils.arrayListNFCData.get(i);
                                detail.setData(emergencyModel.getEmergencyDetail());
                                detail.setDisplay(emergencyModel.getEmergencyDetail());
                                detail.setTagHeader("Emergency : ");
                                detail.setType("text/plain");
                                detail.setPayloadUtf8(emergencyModel.getEmergencyDetail());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            } else if (Utils.arrayListNFCData.get(i) instanceof WifiModel) {
                                detail = new DetailModal();
                                WifiModel wifiModel = (WifiModel) Utils.arrayListNFCData.get(i);
                                detail.setTagHeader("Wi-Fi network : ");
                                // Only the Wi-Fi case uses different fields for data and display:
                                // the full getWifiData string is written, while only the SSID is
                                // displayed.
                                detail.setData(wifiModel.getWifiData());
                                detail.setType("application/vnd.wfa.wsc");
                                detail.setDisplay(wifiModel.getSSID());
                                detail.setPayloadUtf8(wifiModel.getWifiData());
                                records[rcCount++] = NFCHelper.createNdefMessage(detail, detail.getData());
                            }
                        }

                        // All records go into one message, so the tag receives the whole list at
                        // once and its earlier content is replaced.
                        NdefMessage message = new NdefMessage(records);

                        // Ndef.get returns null for a tag that has no NDEF support. The exception
                        // that follows lands in the generic catch below, which shows the write
                        // error.
                        Ndef ndef = Ndef.get(myTag);

                        // connect opens I/O with the tag; the finally block below closes it even
                        // if the write throws.
                        ndef.connect();
                        try {
                            // A read-only tag leaves the waiting dialog open, so the user can
                            // present another tag.
                            if (ndef.isWritable()) {
                                ndef.writeNdefMessage(message);
                                // The waiting dialog is dismissed before the success dialog is
                                // shown, because dialogConformation is about to be replaced.
                                dismissCustomDialog();
                                OpenDialog("Write success");
                            } else {
                                Toast.makeText(this, "This NFC tag is only READ only", Toast.LENGTH_LONG).show();
                            }
                        } finally {
                            ndef.close();
                        }

                    } else {
                        Toast.makeText(this, "No data found", Toast.LENGTH_LONG).show();
                    }

                }
            } catch (IOException e) {
                // IOException covers the tag moving out of range or a failed connect or write.
                dismissCustomDialog();
                OpenDialog("Write Error!");
            } catch (Exception e) {
                // Any other failure, such as a FormatException from writeNdefMessage, ends the
                // same way as an I/O error.
                Utils.printLog("==== Exception : " + e.getMessage());
                e.printStackTrace();
                dismissCustomDialog();
                OpenDialog("Write Error!");
            }

        }
    }

    /**
     * Checks isShowing, so a call with no dialog or an already closed one does nothing.
     */
    private void dismissCustomDialog() {
        if (dialogConformation != null && dialogConformation.isShowing()) {
            dialogConformation.dismiss();
        }
    }

    /**
     * Like setupCardviewVisibility, but it leaves the list view's own visibility unchanged; it is
     * called after a delete.
     */
    public void setVisibility() {
        if (Utils.arrayListNFCData.size() > 0) {
            button.setVisibility(View.VISIBLE);
            CardClear.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
            CardClear.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


}
