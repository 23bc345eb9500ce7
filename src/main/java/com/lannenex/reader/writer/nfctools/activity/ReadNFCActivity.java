/*
 * Shows the details of an NFC tag scanned while this screen is in front. Foreground dispatch, set
 * up in onResume, routes each tag intent to onNewIntent, which clears the previous results and
 * passes the intent to resolveIntent. For every technology the tag reports, getTagInfo appends
 * summary rows (tag type, NDEF size) to modalList and decoded NDEF records to recordList. Both
 * lists are then bound to their RecyclerViews, and the two cards are shown or hidden to match. The
 * shared dialog field holds whichever prompt or failure dialog was created last, so a new tag can
 * close it.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.DetailAdapter;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.NFCHelper;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.custom.CustomTypeFaceSpan;
import com.lannenex.reader.writer.nfctools.listeners.OnPopupClick;
import com.lannenex.reader.writer.nfctools.model.DetailModal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReadNFCActivity extends BaseActivity {

    @BindView(R.id.frmMainBannerView)
    FrameLayout frmMainBannerView;
    @BindView(R.id.frmShimmer)
    FrameLayout frmShimmer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.cardRead)
    CardView cardRead;
    @BindView(R.id.cardRecord)
    CardView cardRecord;
    @BindView(R.id.llNoData)
    FrameLayout llNoData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvRead)
    RecyclerView rvRead;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    NfcAdapter mNfcAdapter;
    ClipboardManager clipboardManager;

    public ClipData clipData;
    /**
     * Summary rows for the current tag, kept sorted by ord; onNewIntent clears it in place before
     * each scan.
     */
    List<DetailModal> modalList = new ArrayList<>();
    /**
     * One entry per NDEF record with a non-empty payload, filled by getTagInfo while it reads the
     * Ndef technology.
     */
    List<DetailModal> recordList = new ArrayList<>();
    /**
     * Receives only the error text from getTagInfo's generic catch.
     */
    List<String> finalList = new ArrayList<>();
     /**
      * True while the startup prompt or the read-failure dialog is showing; both dismiss listeners
      * reset it, and onNewIntent reads it to close the dialog when a tag arrives.
      */
     public boolean isDialogDisplayed = false;
    /**
     * Scratch reference that resolveIntent and getTagInfo reuse for each row they build; every row
     * is a new object, so reassigning it leaves rows already in the lists untouched.
     */
    DetailModal detailModal;
    /**
     * Whichever dialog was built last; building the failure dialog replaces the reference to the
     * startup prompt.
     */
    Dialog dialog;
    Tag tag;
    /**
     * Stays true until getTagInfo finds a record with a non-empty payload; reset at the start of
     * each resolveIntent and read by setRecordAdapter to decide whether to warn that the tag is
     * empty.
     */
    boolean isNdefMessageNull = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_nfc);
        // ButterKnife looks the views up in the window content, so binding must follow
        // setContentView or the annotated fields could not be found.
        ButterKnife.bind(this);

        setupToolbar();
        setupUI();
        // Banner ads are requested only from the SDK's initialization callback, which can complete
        // after the rest of setup has run.
        MobileAds.initialize(ReadNFCActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdMobUtils.loadBannerAds(ReadNFCActivity.this, frmMainBannerView,frmShimmer,bannerView);
            }
        });
    }


    private void setupUI() {
        // getDefaultAdapter returns null on devices without NFC hardware.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        //null check here nfc adapter
        if (mNfcAdapter == null) {
            Utils.showToast(this, getResources().getString(R.string.nfc_not_supported));
            // Returning here skips the visibility setup and the prompt. A disabled adapter only
            // warns and continues, so the screen opens but receives no tags until NFC is switched
            // on.
            finish();
            return;
        } else if (!mNfcAdapter.isEnabled()) {
            Utils.showToast(this, "NFC is disabled.");
        }

        // At startup both lists are empty, so this hides both cards and shows the no-data view.
        setVisibility();
        setRecordVisibility();

        //OpenDialog
        OpenDialog();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getTagInfo only appends, so clearing first stops rows from the previous tag mixing with
        // the new one.
        modalList.clear();
        recordList.clear();

        //close any open dialog when a new tag arrives
        if (isDialogDisplayed) {
            isDialogDisplayed = false;
            if (dialog != null) {
                // cancel also fires the dismiss listener, which sets the flag false again.
                dialog.cancel();
            }
        }

        llNoData.setVisibility(View.GONE);
        // The progress bar is hidden again only in resolveIntent's matching branch.
        progressBar.setVisibility(View.VISIBLE);

        //read the scanned tag
        resolveIntent(intent);
    }

    private void resolveIntent(Intent intent) {
        isNdefMessageNull = true;
        String action = intent.getAction();
        Utils.printLog("==== resolveIntent : " + action);
        // Any other action leaves both lists empty and the progress bar showing.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            this.tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Utils.printLog("=== resolveIntent : " + tag);

            // Each entry is a full class name such as "android.nfc.tech.NfcA", shortened to "NfcA"
            // to match getTagInfo's cases. getTagInfo appends to the modalList field and returns
            // that same list, so rows accumulate across the loop: a tag listing NfcA and Ndef gets
            // a "Tag type" row on the first pass and a "Size" row on the second.
            for (String s : tag.getTechList()) {
                List<DetailModal> modalList = getTagInfo(this.tag, s.replace("android.nfc.tech.", ""));
                if (modalList != null) {
                    this.modalList = modalList;
                    SortAscList();
                }
            }

            // techlist
            detailModal = new DetailModal();
            detailModal.setTagHeader("Technologies available");
            StringBuilder sb = new StringBuilder();
            for (String s : this.tag.getTechList()) {
                // substring(17) drops the 17-character "android.nfc.tech." prefix, and each name
                // is followed by ", ", so [android.nfc.tech.NfcA, android.nfc.tech.Ndef] gives
                // "NfcA, Ndef, ". The data is rewritten on each pass, so the final pass leaves the
                // full string.
                sb.append(s.substring(17));
                sb.append(", ");
                detailModal.setData(sb.toString());
                detailModal.setOrd(2);
                detailModal.setCopied(true);
                detailModal.setClickable(false);
            }
            // This row is added after the last sort, so it is always placed last.
            modalList.add(detailModal);

            //Set Adapter
            progressBar.setVisibility(View.GONE);
            setAdapter();
            setRecordAdapter();
        }
    }

    private void setRecordAdapter() {
        Utils.printLog("==== setRecordAdapter  : " + recordList.size());

        // The empty-tag toast appears only when no record carried a payload; otherwise rvRecord
        // gets a new adapter whose row taps open the action popup.
        if (isNdefMessageNull && recordList.size() == 0) {
            Toast.makeText(ReadNFCActivity.this, "NFC Tag is empty or pulled up your phone too early", Toast.LENGTH_SHORT).show();
        } else {
            rvRecord.setLayoutManager(new LinearLayoutManager(this));
            DetailAdapter adapter = new DetailAdapter(this, recordList, new OnPopupClick() {
                @Override
                public void OnPopupClick(View view, int position) {

                    openPopup(view, position);
                }
            });
            rvRecord.setAdapter(adapter);
        }
        // The order matters. setVisibility shows both cards whenever either list has rows, and
        // setRecordVisibility then hides the record card if recordList is empty: with 3 summary
        // rows and 0 records, only cardRead stays visible.
        setVisibility();
        setRecordVisibility();
    }

    private void openPopup(View view, final int i) {

        PopupMenu popupMenu = new PopupMenu(ReadNFCActivity.this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.action_menu, popupMenu.getMenu());

        MenuItem openItem = popupMenu.getMenu().findItem(R.id.action_open);
        // position comes from the record adapter and indexes recordList; type is captured as final
        // for the listener below.
        final String type = recordList.get(i).getType();
        // "U" is the NDEF URI record type and "android.com:pkg" is the Android Application Record
        // type, the only two the Open action handles.
        if ((type.equals("U")) || (type.equals("android.com:pkg"))) {

            openItem.setVisible(true);
        } else {
            openItem.setVisible(false);
        }

        //PopUPMEnu click listner
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view:
                        // View passes the whole record to ActivityViewDetail under the key
                        // "MODAL".
                        startActivity(new Intent(ReadNFCActivity.this, ActivityViewDetail.class).putExtra("MODAL", recordList.get(i)));
                        break;
                    case R.id.action_copy:
                        clipData = ClipData.newPlainText("text", recordList.get(i).getData());
                        clipboardManager.setPrimaryClip(clipData);
                        Utils.showToast(ReadNFCActivity.this, "Copied");
                        break;
                    case R.id.action_open:

                        //open url
                        if (type.equals("U")) {
                            try {
                                // The record data is parsed as a URI; any failure to start a
                                // viewer, such as no app handling it, ends in the toast.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recordList.get(i).getData())));
                            } catch (Exception activityNotFoundException) {
                                Toast.makeText(ReadNFCActivity.this, "No suitable app found.", Toast.LENGTH_SHORT).show();
                                activityNotFoundException.printStackTrace();
                            }
                        }
                        //launch the app if installed, otherwise open it in the Play Store
                        else if (type.equals("android.com:pkg")) {
                            try {
                                // For application records the data is a package name. It is
                                // launched if installed; otherwise its store page is opened with
                                // that name as the id. Any exception while starting ends in the
                                // toast.
                                if (isPackageInstalled(recordList.get(i).getData(), getPackageManager())) {
                                    startActivity(getPackageManager().getLaunchIntentForPackage(recordList.get(i).getData()));
                                } else {

                                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + recordList.get(i).getData())), 1);
                                }
                            } catch (Exception activityNotFoundException) {
                                Toast.makeText(ReadNFCActivity.this, "Application not found", Toast.LENGTH_LONG).show();
                                activityNotFoundException.printStackTrace();
                            }
                        }


                        break;
                }
                // Returning true marks every item click as handled.
                return true;
            }
        });

        //Make menu items font color Black
        Menu m = popupMenu.getMenu();
        for (int j = 0; j < m.size(); j++) {
            MenuItem mi = m.getItem(j);
            applyFontToMenuItem(mi);
        }
        popupMenu.show();
    }

    // check app is install or not
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; flags
            // 0 requests no extra details.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //Make menu items font color Black
    private void applyFontToMenuItem(MenuItem mi) {
        // The font is loaded from assets on every call, once per menu item.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/nunito_extra_bold.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title, from index 0 to its length.
        mNewTitle.setSpan(new CustomTypeFaceSpan("", font, Color.BLACK), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    private void setAdapter() {
        Utils.printLog("==== setAdapter  : " + modalList.size());
        // The layout manager is set even when there is nothing to show; the adapter is attached
        // only for a non-empty list.
        rvRead.setLayoutManager(new LinearLayoutManager(this));
        if (modalList != null && modalList.size() > 0) {
            DetailAdapter adapter = new DetailAdapter(this, modalList, new OnPopupClick() {
                @Override
                public void OnPopupClick(View view, int position) {
                    // Tapping a summary row's action copies its data directly instead of opening a
                    // menu.
                    clipData = ClipData.newPlainText("text", modalList.get(position).getData());
                    clipboardManager.setPrimaryClip(clipData);
                    Utils.showToast(ReadNFCActivity.this, "Copied");
                }
            });
            rvRead.setAdapter(adapter);
        }
        setVisibility();
        setRecordVisibility();
    }

    /**
     * Adds the rows for one technology name to modalList, sorts the list and returns that same
     * list object. Names other than IsoDep, NfcA, NfcF, NfcV and Ndef add nothing. A tag that
     * reports both IsoDep and NfcA gets two "Tag type" rows, one from each call.
     */
    private List<DetailModal> getTagInfo(Tag tag, String techName) {

        Utils.printLog("==== getTagInfo tag : " + tag);
        Utils.printLog("==== getTagInfo getTechList : ");

        // The loop only logs every technology the tag reports.
        for (int i = 0; i < tag.getTechList().length; i++) {

            Utils.printLog("==== getTagInfo getTechList : " + tag.getTechList()[i]);
        }

        Utils.printLog("==== getTagInfo techName : " + techName);

        switch (techName) {
            case "IsoDep":
                detailModal = new DetailModal();
                detailModal.setTagHeader("Tag type");
                detailModal.setData("AKA ISO 14443-4");
                // ord 1 sorts tag-type rows ahead of the ord-2 size row.
                detailModal.setOrd(1);
                detailModal.setCopied(true);
                detailModal.setClickable(false);

                modalList.add(detailModal);
                break;
            case "NfcA":
                detailModal = new DetailModal();
                detailModal.setTagHeader("Tag type");
                detailModal.setData("AKA ISO 14443-3A");
                detailModal.setOrd(1);
                detailModal.setCopied(true);
                modalList.add(detailModal);
                // The row was already added, but it is the same object, so it still ends up
                // non-clickable.
                detailModal.setClickable(false);
                break;
            case "NfcF":
                detailModal = new DetailModal();
                detailModal.setTagHeader("Tag type");
                detailModal.setData("AKA JIS 6319-4");
                detailModal.setOrd(1);
                detailModal.setCopied(true);
                detailModal.setClickable(false);
                modalList.add(detailModal);
                break;
            case "NfcV":
                detailModal = new DetailModal();
                detailModal.setTagHeader("Tag type");
                detailModal.setData("AKA ISO 15693");
                detailModal.setOrd(1);
                detailModal.setCopied(true);
                detailModal.setClickable(false);
                modalList.add(detailModal);
                break;
            case "Ndef":
                NdefMessage ndefMessage;
                // This case runs only when the tag lists Ndef, so Ndef.get has a matching
                // technology to wrap.
                Ndef ndef = Ndef.get(tag);
                try {
                    // connect or getNdefMessage can throw IOException, for example when the tag
                    // leaves the field; the catch below then shows the failure dialog and no size
                    // row or records are added.
                    ndef.connect();
                    try {
                        ndefMessage = ndef.getNdefMessage();
                    } finally {
                        // The finally closes the connection even when reading throws, before the
                        // outer catch runs.
                        ndef.close();
                    }
                    detailModal = new DetailModal();
                    detailModal.setTagHeader("Size");
                    if (ndefMessage != null) {
                        // For example, a 45-byte message on a tag whose maximum is 137 gives "45 /
                        // 137 bytes", and a tag with no message gives "0 / 137 bytes".
                        detailModal.setData(ndefMessage.getByteArrayLength() + " / " + ndef.getMaxSize() + " bytes");
                        Utils.printLog("==== ndefMessage Not Null : " + ndefMessage.getByteArrayLength() + " / " + ndef.getMaxSize() + " bytes");
                    } else {
                        detailModal.setData("0 / " + ndef.getMaxSize() + " bytes");
                        Utils.printLog("====  ndefMessage Null : 0 / " + ndef.getMaxSize() + " bytes");
                    }

                    Utils.printLog("==== getTagInfo size : " + detailModal.getData());

                    detailModal.setOrd(2);
                    detailModal.setClickable(false);

                    modalList.add(detailModal);
                    // Records with an empty payload are skipped. Each other record is decoded by
                    // NFCHelper.readData into recordList, and clearing isNdefMessageNull
                    // suppresses the empty-tag toast.
                    if (!(ndefMessage == null || ndefMessage.getRecords().length <= 0)) {
                        for (NdefRecord ndefRecord : ndefMessage.getRecords()) {
                            if (ndefRecord != null && ndefRecord.getPayload().length > 0) {

                                isNdefMessageNull = false;
                                detailModal = NFCHelper.readData(ndefRecord);
                                recordList.add(detailModal);
                            }
                        }
                    }
                } catch (IOException ioException) {
                    showDialogForNdefConnectFailed();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Other errors, such as a malformed message, are stored as text, e.g. "error
                    // reading message: android.nfc.FormatException: ...", and show the failure
                    // dialog.
                    finalList.add("error reading message: " + exception.toString());
                    showDialogForNdefConnectFailed();
                }
                break;
        }

        // The sort runs on every call, including calls that added nothing.
        SortAscList();
        return modalList;
    }

    /**
     * Stores the failure dialog in the shared dialog field so that onNewIntent can cancel it when
     * the next tag arrives.
     */
    private void showDialogForNdefConnectFailed() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_fail_to_read, null);
        dialog = new Dialog(this);
        // Android requires requestFeature before any content is set, or it throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_fail_to_read);
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        // The second setContentView replaces the first with the inflated layout, which is the view
        // whose close button gets the listener below.
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        isDialogDisplayed = true;

        //cv close event
        CardView cv_close = layout.findViewById(R.id.ImgClose);
        cv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing by the button, by an outside touch or by cancel always resets the flag.
                isDialogDisplayed = false;
            }
        });

        dialog.show();
        // setLayout runs after show so the dialog spans the full screen width.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }

    private void SortAscList() {
        // Collections.sort is stable, so rows with equal ord, such as two tag-type rows, keep
        // their scan order.
        Collections.sort(modalList, new Comparator<DetailModal>() {
            @Override
            public int compare(DetailModal p1, DetailModal p2) {
                return Integer.compare(p1.getOrd(), p2.getOrd());
            }
        });
    }

    private void setRecordVisibility() {

        if (recordList.size() > 0) {
            cardRecord.setVisibility(View.VISIBLE);
        } else {
            cardRecord.setVisibility(View.GONE);
        }

    }

    private void setVisibility() {

        // Rows in either list show both cards; callers then run setRecordVisibility to hide the
        // record card when it has no rows.
        if (modalList.size() > 0 || recordList.size() > 0) {
            cardRead.setVisibility(View.VISIBLE);
            cardRecord.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            cardRead.setVisibility(View.GONE);
            cardRecord.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);

        }

    }

    /**
     * The startup prompt; it is kept in the shared dialog field so that onNewIntent closes it when
     * a tag arrives.
     */
    private void OpenDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        isDialogDisplayed = true;

        //Text change of dialog
        TextView dailog_txt = layout.findViewById(R.id.txt);
        dailog_txt.setText("Read from NFC Tag");

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogDisplayed = false;
            }
        });

        dialog.show();
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }


    private void setupToolbar() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image behaves the same as the system back action.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filters cover the same three NFC actions that resolveIntent accepts.
        IntentFilter[] intentFiltersArray = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        };

        // SINGLE_TOP delivers the tag to this running instance through onNewIntent instead of
        // starting a new one; FLAG_MUTABLE lets the system add the tag extras to the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE);

        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
    }

}
