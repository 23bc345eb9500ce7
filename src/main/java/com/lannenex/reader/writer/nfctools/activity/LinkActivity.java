/*
 * Lets the user build a link record of one of four kinds (plain URI with a prefix, search query,
 * social profile or video) and save it into the shared Utils.arrayListNFCData list. Four radio
 * buttons switch between four input panels. Each panel pairs an EditText with a Spinner of
 * templates and a preview TextView. The spinner listeners and text watchers keep each preview
 * current, and the Done button validates the active panel and stores a ModelLink before leaving.
 * When started with the "is_edit" extra, the entry at "position" is loaded into its panel and
 * later replaced in place rather than appended.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.UriAdapter;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.ModelLink;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One screen serves both creating and editing; which one is decided once in setupUI from the
 * intent extras.
 */
public class LinkActivity extends BaseActivity {

    @BindView(R.id.llUri)
    LinearLayout llUri;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llSocialNetwork)
    LinearLayout llSocialNetwork;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgDone)
    ImageView imgDone;
    @BindView(R.id.etUrl)
    EditText etUrl;
    @BindView(R.id.textUri)
    TextView textUri;
    @BindView(R.id.textSearchUri)
    TextView textSearchUri;
    @BindView(R.id.uriSpinner)
    Spinner uriSpinner;
    @BindView(R.id.etSearchUrl)
    EditText etSearchUrl;
    @BindView(R.id.searchSpinner)
    Spinner searchSpinner;
    @BindView(R.id.etVideoUrl)
    EditText etVideoUrl;
    @BindView(R.id.videoSpinner)
    Spinner videoSpinner;
    @BindView(R.id.textVideoUri)
    TextView textVideoUri;
    @BindView(R.id.etSocialUrl)
    EditText etSocialUrl;
    @BindView(R.id.textSocialUri)
    TextView textSocialUri;
    @BindView(R.id.socialSpinner)
    Spinner socialSpinner;
    @BindView(R.id.rbUri)
    RadioButton rbUri;
    @BindView(R.id.rbSearch)
    RadioButton rbSearch;
    @BindView(R.id.rbSocialNetwork)
    RadioButton rbSocialNetwork;
    @BindView(R.id.rbVideo)
    RadioButton rbVideo;
    @BindView(R.id.frmMainBannerView)
    FrameLayout frmMainBannerView;
    @BindView(R.id.frmShimmer)
    FrameLayout frmShimmer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Holds the most recently created record; new ones are built in the checkAndOkay methods and
     * appended to the shared list.
     */
    ModelLink modelLink;
    /**
     * Reassigned by every action* call, so it only references the adapter of whichever spinner was
     * set up last.
     */
    UriAdapter uriAdapter;
    /**
     * typeRadio selects the active panel (1 URI, 2 search, 3 social, 4 video) and drives the Done
     * dispatch. The spi* fields remember each spinner's chosen index across panel switches and
     * feed the saved ModelLink. Index 0 means no template, so the raw input is stored as is.
     */
    int typeRadio = 1, spiUri = 0, spiSearch = 0, spiSocial = 0, spiVideo = 0;
    /**
     * Filled only when Done passes validation and becomes the stored URI of the saved ModelLink.
     */
    String createdUri = "";

    /**
     * True only when the intent carries "is_edit" set to true; saving then overwrites the entry at
     * editedPosition instead of appending.
     */
    boolean is_edit = false;
    int editedPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
        setupUI();
        setupToolbar();

        // The banner is requested only inside the completion callback, so the ad load waits for
        // the SDK to be ready. The three frames are passed to AdMobUtils.loadBannerAds.
        MobileAds.initialize(LinkActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdMobUtils.loadBannerAds(LinkActivity.this, frmMainBannerView, frmShimmer, bannerView);
            }
        });
    }


    /**
     * Routes all four radio buttons through one handler; each branch shows its panel and
     * re-applies that spinner's state.
     */
    @OnClick({R.id.rbUri, R.id.rbVideo, R.id.rbSearch, R.id.rbSocialNetwork})
    public void performClick(View view) {

        switch (view.getId()) {
            case R.id.rbSearch:
                selectSearchButton();
                break;

            case R.id.rbUri:
                selectURIButton();
                break;

            case R.id.rbVideo:
                selectVideoButton();
                break;

            case R.id.rbSocialNetwork:
                selectSocialNetworkButton();
                break;
        }
    }


    /**
     * Shows only the video panel and seeds its preview from the template at the remembered
     * spiVideo index before rebinding the spinner.
     */
    private void selectVideoButton() {
        typeRadio = 4;
        displayByRadio(rbVideo);
        llUri.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llSocialNetwork.setVisibility(View.GONE);
        llVideo.setVisibility(View.VISIBLE);

        textVideoUri.setText(Utils.getVideoUriList().get(spiVideo));
        actionVideo();
    }

    /**
     * Rebuilds the video spinner from the video names and restores spiVideo. Its listener fills
     * the preview by blanking the "#CODE#" marker and appending the typed text. For example, a
     * template "v/#CODE#" with text "abc" gives "v/abc". At index 0 the preview is simply hidden.
     */
    private void actionVideo() {
        uriAdapter = new UriAdapter(this, Utils.getVideoName());
        videoSpinner.setAdapter(uriAdapter);
        videoSpinner.setSelection(spiVideo);
        videoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiVideo = i;
                if (spiVideo == 0) {
                    textVideoUri.setVisibility(View.GONE);
                } else {
                    String data = Utils.getVideoUriList().get(spiVideo).replace("#CODE#", "");
                    textVideoUri.setText(data + etVideoUrl.getText().toString());
                    textVideoUri.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Shows only the social panel and seeds its preview from the social template at spiSocial.
     */
    private void selectSocialNetworkButton() {
        typeRadio = 3;
        displayByRadio(rbSocialNetwork);
        llUri.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llSocialNetwork.setVisibility(View.VISIBLE);
        llVideo.setVisibility(View.GONE);
        textSocialUri.setText(Utils.getSocialUriList().get(spiSocial));
        actionSocialNetwork();
    }

    /**
     * The listener substitutes the typed username into the "#USERNAME#" marker of the chosen
     * template instead of appending. This means the username can sit anywhere in the template. At
     * index 0 the preview is hidden.
     */
    private void actionSocialNetwork() {
        uriAdapter = new UriAdapter(this, Utils.getSocialName());
        socialSpinner.setAdapter(uriAdapter);
        socialSpinner.setSelection(spiSocial);
        socialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiSocial = i;
                if (spiSocial == 0) {
                    textSocialUri.setVisibility(View.GONE);
                } else {
                    String tmpUri = Utils.getSocialUriList().get(spiSocial);
                    textSocialUri.setText(tmpUri.replace("#USERNAME#", etSocialUrl.getText().toString()));
                    textSocialUri.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows only the search panel and seeds the preview with the entry at spiSearch, then rebinds
     * the spinner.
     */
    private void selectSearchButton() {
        typeRadio = 2;
        displayByRadio(rbSearch);
        llUri.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        llSocialNetwork.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        textSearchUri.setText(Utils.getSearchList().get(spiSearch));
        actionSearch();
    }

    /**
     * For the preview, the listener strips "%1$s" from the template and appends the raw text. The
     * watcher in setupUI and the Done path instead format the template with the URL-encoded text,
     * so the preview can differ until the user types again.
     */
    private void actionSearch() {
        uriAdapter = new UriAdapter(this, Utils.getSearchList());
        searchSpinner.setAdapter(uriAdapter);
        searchSpinner.setSelection(spiSearch);
        searchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiSearch = i;
                if (spiSearch == 0) {
                    textSearchUri.setVisibility(View.GONE);
                } else {
                    String tmpUri = Utils.getSearchUriList().get(spiSearch);
                    String tmpData = tmpUri.replace("%1$s", "");
                    textSearchUri.setText(tmpData + etSearchUrl.getText().toString());
                    textSearchUri.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Shows only the URI panel and seeds its preview with the prefix at spiUri.
     */
    private void selectURIButton() {
        typeRadio = 1;
        displayByRadio(rbUri);
        llUri.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
        llSocialNetwork.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        textUri.setText(Utils.getUriList().get(spiUri));
        actionUri();
    }

    /**
     * Rebuilds the URI spinner and restores spiUri. Its listener shows prefix plus typed text, for
     * example prefix "p" and text "q" give "pq". Index 0 clears and hides the preview.
     */
    private void actionUri() {

        uriAdapter = new UriAdapter(this, Utils.getUriList());
        uriSpinner.setAdapter(uriAdapter);
        uriSpinner.setSelection(spiUri);
        textUri.setText(Utils.getUriList().get(spiUri));

        uriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spiUri = i;
                if (spiUri == 0) {
                    textUri.setText("");
                    textUri.setVisibility(View.GONE);
                } else {
                    textUri.setVisibility(View.VISIBLE);
                    textUri.setText(Utils.getUriList().get(spiUri) + etUrl.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Unchecks and recolours all four buttons before marking the given one. This way exactly one
     * appears selected and white, whichever was checked before.
     */
    private void displayByRadio(RadioButton buttonView) {
        rbUri.setChecked(false);
        rbSearch.setChecked(false);
        rbSocialNetwork.setChecked(false);
        rbVideo.setChecked(false);
        rbUri.setTextColor(getResources().getColor(R.color.font1));
        rbSearch.setTextColor(getResources().getColor(R.color.font1));
        rbSocialNetwork.setTextColor(getResources().getColor(R.color.font1));
        rbVideo.setTextColor(getResources().getColor(R.color.font1));
        buttonView.setChecked(true);
        buttonView.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Back simply leaves the screen; Done dispatches on typeRadio.
     */
    private void setupToolbar() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any value other than 1 to 3 falls through to the video handler, so typeRadio
                // must stay within 1 to 4.
                if (typeRadio == 1) {
                    checkAndOkayUrlButton();
                } else if (typeRadio == 2) {
                    checkAndOkaySearchButton();
                } else if (typeRadio == 3) {
                    checkAndOkaySocialNetworkButton();
                } else {
                    checkAndOkayVideoButton();
                }

            }
        });

    }


    /**
     * Rejects empty input with a field error and stays on screen. Otherwise it stores the raw text
     * at index 0, else the preview text. So the stored URI depends on textVideoUri having been
     * kept current by the watcher and spinner listener.
     */
    private void checkAndOkayVideoButton() {

        String data = etVideoUrl.getText().toString();

        if (TextUtils.isEmpty(data)) {
            etVideoUrl.setError(getResources().getString(R.string.empty_field));
        } else {
            if (spiVideo == 0) {
                createdUri = etVideoUrl.getText().toString();
            } else {
                createdUri = textVideoUri.getText().toString();
            }

            // Remove followed by add at the same index replaces the entry while keeping its
            // position in the shared list.
            if (is_edit) {
                Utils.arrayListNFCData.remove(editedPosition);
                Utils.arrayListNFCData.add(editedPosition, new ModelLink(4, spiVideo, createdUri, data));
            } else {
                modelLink = new ModelLink(4, spiVideo, createdUri, data);
                Utils.arrayListNFCData.add(modelLink);
            }

            // Leaves the screen only after the record has been written, so the saved data is
            // already in the list when control returns.
            onBackPressed();
        }

    }


    /**
     * Same flow as the video save, with type 3. The stored URI is the preview text unless index 0
     * is chosen.
     */
    private void checkAndOkaySocialNetworkButton() {

        String data = etSocialUrl.getText().toString();

        if (TextUtils.isEmpty(data)) {
            etSocialUrl.setError(getResources().getString(R.string.empty_field));
        } else {
            if (spiSocial == 0) {
                createdUri = etSocialUrl.getText().toString();
            } else {
                createdUri = textSocialUri.getText().toString();
            }

            if (is_edit) {
                Utils.arrayListNFCData.remove(editedPosition);
                Utils.arrayListNFCData.add(editedPosition, new ModelLink(3, spiSocial, createdUri, data));
            } else {
                modelLink = new ModelLink(3, spiSocial, createdUri, data);
                Utils.arrayListNFCData.add(modelLink);
            }

            onBackPressed();
        }

    }

    /**
     * Builds the stored URI from the template rather than the preview. The text is URL-encoded and
     * substituted for "%1$s" with String.format. For example, "x?q=%1$s" with "a b" gives
     * "x?q=a+b". The raw text is kept separately as data.
     */
    private void checkAndOkaySearchButton() {

        String data = etSearchUrl.getText().toString();

        if (TextUtils.isEmpty(data)) {
            etSearchUrl.setError(getResources().getString(R.string.empty_field));
        } else {
            if (spiSearch == 0) {
                createdUri = etSearchUrl.getText().toString();
            } else try {
                createdUri = String.format(
                        Utils.getSearchUriList().get(spiSearch),
                        URLEncoder.encode(etSearchUrl.getText().toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset, but the checked exception must still be handled; on
                // failure an empty URI is stored.
                createdUri = "";
            }

            if (is_edit) {
                Utils.arrayListNFCData.remove(editedPosition);
                Utils.arrayListNFCData.add(editedPosition, new ModelLink(2, spiSearch, createdUri, data));
            } else {
                modelLink = new ModelLink(2, spiSearch, createdUri, data);
                Utils.arrayListNFCData.add(modelLink);
            }

            onBackPressed();
        }

    }


    /**
     * Unlike the other handlers, it rebuilds the URI from the prefix list and the typed text
     * rather than reading the preview. At index 0 only the typed text is used.
     */
    private void checkAndOkayUrlButton() {

        String data = etUrl.getText().toString();

        if (TextUtils.isEmpty(data)) {
            etUrl.setError(getResources().getString(R.string.empty_field));
        } else {
            if (spiUri == 0) {
                createdUri = etUrl.getText().toString();
            } else {
                createdUri = Utils.getUriList().get(spiUri) + data;
            }

            if (is_edit) {
                Utils.arrayListNFCData.remove(editedPosition);
                Utils.arrayListNFCData.add(editedPosition, new ModelLink(1, spiUri, createdUri, data));
            } else {
                modelLink = new ModelLink(1, spiUri, createdUri, data);
                Utils.arrayListNFCData.add(modelLink);
            }

            onBackPressed();
        }
    }


    /**
     * The edit restore must run before the action* calls at the end of this method. Those calls
     * rebind each spinner with the spi* indices just read from the record, and that is what makes
     * the restored selections show.
     */
    private void setupUI() {

        if (getIntent().hasExtra("is_edit")) {
            is_edit = getIntent().getExtras().getBoolean("is_edit");
            editedPosition = getIntent().getExtras().getInt("position");
            Utils.printLog("=== is_edit : " + is_edit);
            Utils.printLog("=== editedPosition : " + editedPosition);

            if (is_edit) {
                // Entries that are not ModelLink are ignored, leaving the screen in its default
                // create layout but still in edit mode.
                if (Utils.arrayListNFCData.get(editedPosition) instanceof ModelLink) {
                    ModelLink modelLink = (ModelLink) Utils.arrayListNFCData.get(editedPosition);
                    Utils.printLog("=== ModelLink : " + modelLink.toString());

                    // The select* method runs before spiUri is overwritten, so its preview
                    // reflects the old index; the later actionUri call and the EditText watcher
                    // refresh it.
                    if (modelLink.getType() == 1) {
                        typeRadio = 1;
                        selectURIButton();
                        displayByRadio(rbUri);

                        // The saved spinner index is restored here, after the panel was shown, and
                        // the saved raw input is put back.
                        spiUri = modelLink.getSelected();
                        llUri.setVisibility(View.VISIBLE);
                        etUrl.setText(modelLink.getData());

                    } else if (modelLink.getType() == 2) {
                        // Same restore for search records: show the panel, then restore the index
                        // and the raw query.
                        typeRadio = 2;
                        displayByRadio(rbSearch);
                        selectSearchButton();

                        spiSearch = modelLink.getSelected();
                        llSearch.setVisibility(View.VISIBLE);
                        etSearchUrl.setText(modelLink.getData());

                    } else if (modelLink.getType() == 3) {
                        // Same restore for social records, putting the username back into its
                        // field.
                        typeRadio = 3;
                        displayByRadio(rbSocialNetwork);
                        selectSocialNetworkButton();

                        spiSocial = modelLink.getSelected();
                        llSocialNetwork.setVisibility(View.VISIBLE);
                        etSocialUrl.setText(modelLink.getData());

                    } else if (modelLink.getType() == 4) {
                        // Same restore for video records, putting the saved code back into its
                        // field.
                        typeRadio = 4;
                        displayByRadio(rbVideo);
                        selectVideoButton();

                        spiVideo = modelLink.getSelected();
                        llVideo.setVisibility(View.VISIBLE);
                        etVideoUrl.setText(modelLink.getData());
                    }
                }
            }
        }

        // Binds all four spinners regardless of the active panel, so each keeps its remembered
        // selection when the user switches panels later.
        actionUri();
        actionSearch();
        actionSocialNetwork();
        actionVideo();
        // Recomputes the URI preview on every keystroke from the current prefix, so the preview
        // stays in step with spiUri.
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The prefix at spiUri is prepended directly, including index 0.
                textUri.setText(Utils.getUriList().get(spiUri) + s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Search preview uses the same encode-and-format step as the save path. This makes the
        // preview show exactly what Done would store, for example "a b" shown as "a+b".
        etSearchUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

                String data = "";
                try {
                    data = String.format(
                            Utils.getSearchUriList().get(spiSearch),
                            URLEncoder.encode(etSearchUrl.getText().toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // An encoding failure blanks the preview rather than leaving stale text.
                    data = "";
                }
                textSearchUri.setText(data);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The social preview is rebuilt from the template at spiSocial with the username in place
        // of "#USERNAME#". The checkAndOkaySocialNetworkButton method stores this text.
        etSocialUrl.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                textSocialUri.setText(Utils.getSocialUriList().get(spiSocial).replace("#USERNAME#", s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The video preview substitutes the typed code into "#CODE#" of the template at spiVideo.
        // The checkAndOkayVideoButton method stores this text.
        etVideoUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                textVideoUri.setText(Utils.getVideoUriList().get(spiVideo).replace("#CODE#", s));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }
}
