/*
 * Lets the user pick one launchable app from a searchable list and returns it to the caller as a
 * result. onCreate binds the views and wires the back button and a live search box. It starts the
 * banner ad once MobileAds is initialized and runs GetInstalledApplicationList, which queries
 * launcher activities off the main thread. After loading, appLists holds every app and
 * appListFilter holds those whose name matches the search text. The adapter shows appListFilter,
 * and a tap returns the chosen AppModal and finishes.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.AppAdapter;
import com.lannenex.reader.writer.nfctools.common.AdMobUtils;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.AppModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListActivity extends BaseActivity {

    @BindView(R.id.rvApps)
    RecyclerView rvApps;

    @BindView(R.id.frmMainBannerView)
    FrameLayout frmMainBannerView;

    @BindView(R.id.frmShimmer)
    FrameLayout frmShimmer;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.llNoData)
    FrameLayout llNoData;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * appLists is the full set and only grows; appListFilter is the subset on display. The adapter
     * holds appListFilter itself, so it must be changed in place and never reassigned.
     */
    List<AppModal> appLists = new ArrayList<>();
    List<AppModal> appListFilter = new ArrayList<>();
    AppAdapter appAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        ButterKnife.bind(this);
        setupToolbar();

        // The banner is requested only in the initialization callback, so it waits until the ads
        // SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdMobUtils.loadBannerAds(AppListActivity.this, frmMainBannerView, frmShimmer, bannerView);
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchText = edtSearch.getText().toString().trim();
                // A blank box (spaces trim to "") shows the search hint as a toast instead of
                // searching.
                if (!TextUtils.isEmpty(searchText) && searchText.length() > 0) {
                    performSearchOperation(searchText);
                } else {
                    Utils.showToast(AppListActivity.this, getResources().getString(R.string.search_hint));
                }

            }
        });

        new GetInstalledApplicationList().execute();

    }

    private void setupToolbar() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Filters on every keystroke, so the search button repeats what typing has already done.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String searchText = s.toString().trim();
                performSearchOperation(searchText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Rebuilds the filtered list from scratch using a case-insensitive substring match on the app
     * name: "map" matches "Maps". With no match the no-data view replaces the list. Empty text
     * copies every app back. This can run while apps are still loading and before the adapter
     * exists, so the refresh is guarded.
     */
    private void performSearchOperation(String text) {
        appListFilter.clear();

        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            for (int i = 0; i < appLists.size(); i++) {
                if (appLists.get(i).getAppName().toLowerCase().contains(text.toLowerCase())) {
                    appListFilter.add(appLists.get(i));
                }
            }
            if (appListFilter.size() > 0) {
                showApplicationList(true);
            } else {
                showApplicationList(false);
            }

        } else {
            appListFilter.addAll(appLists);
            showApplicationList(true);
        }

        if (appAdapter != null) {
            appAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Empties the search box, which through the text watcher restores the full list, then hides
     * the keyboard.
     */
    private void ClearSearchview() {
        edtSearch.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard only if the view actually took focus.
     */
    public void showSoftKeyboard(final View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showApplicationList(boolean hasList) {

        if (hasList) {
            rvApps.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            rvApps.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the launcher query on the calling thread and appends straight into appLists. It passes
     * the package name as both of the first two AppModal arguments.
     */
    public void getAllApp() {
        PackageManager pm = getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(i, 0);
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));

        for (ResolveInfo info : infos) {
            appLists.add(new AppModal(info.activityInfo.packageName, info.activityInfo.packageName, info.loadIcon(pm)));
        }
    }

    /**
     * doInBackground runs off the main thread and fills only its own list; onPreExecute and
     * onPostExecute run on the main thread, touch the views and hand the apps to appLists.
     */
    class GetInstalledApplicationList extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only by doInBackground and copied into appLists in onPostExecute, so the shared
         * list is never touched off the main thread.
         */
        List<AppModal> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Returns one entry per launcher activity, so an app with several launcher entries
            // appears once for each.
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            // Sorts by the activities' display labels, the same labels stored as names below.
            Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(pm));

            for (ResolveInfo info : resolveInfoList) {
                AppModal appModal = new AppModal();
                appModal.setAppIcon(info.loadIcon(pm));
                appModal.setAppPackage(info.activityInfo.packageName);
                // Concatenating with "" turns the label CharSequence into a String.
                appModal.setAppName("" + info.activityInfo.loadLabel(pm));
                loaded.add(appModal);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            appLists.addAll(loaded);

            if (appLists.size() > 0) {
                // Filters by what was typed while loading, or shows every app.
                performSearchOperation(edtSearch.getText().toString().trim());
                rvApps.setLayoutManager(new LinearLayoutManager(AppListActivity.this));
                // The adapter is created after the filter is filled, so its first draw shows the
                // current matches. A tap's position indexes appListFilter, which stays in step
                // with the adapter through notifyDataSetChanged.
                appAdapter = new AppAdapter(AppListActivity.this, appListFilter, new OnRecordClick() {
                    @Override
                    public void OnRecordClick(int position) {
                        Intent intent = getIntent();
                        // Reuses the intent that started this screen to carry the chosen app back
                        // under "MODEL".
                        intent.putExtra("MODEL", appListFilter.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                rvApps.setAdapter(appAdapter);
            } else {
                // No launcher activity was found, so the no-data view is shown.
                showApplicationList(false);
            }

        }
    }

    /**
     * Tests only the FLAG_SYSTEM bit of the application flags; any other bits set alongside it do
     * not change the result.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }
}
