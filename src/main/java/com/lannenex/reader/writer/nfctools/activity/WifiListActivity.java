/*
 * Shows a Wi-Fi scan as a progress spinner, then either a list or a no-data view. onCreate stores
 * the instance in a static field and hands wifiList to a WifiHandler; showProgress and setResult
 * then switch the views. setResult installs an adapter whose tap sends the chosen network back to
 * the caller.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.ScanWIFIAdapter;
import com.lannenex.reader.writer.nfctools.common.WifiHandler;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.Rete;

import java.util.ArrayList;

/**
 * Lists the Wi-Fi networks of a scan. Tapping one returns it to the caller under the "model_wifi"
 * extra with RESULT_OK, and the activity then finishes.
 */
public class WifiListActivity extends BaseActivity {

    /**
     * The live instance; WifiHandler reports the scan to it.
     */
    private static WifiListActivity instance;

    ImageView imgBack;
    ProgressBar progressBar;
    RecyclerView rvDatalist;
    FrameLayout llNoData;
    /**
     * Handed to WifiHandler at creation; the list that is shown is whatever setResult receives as
     * data.
     */
    ArrayList<Rete> wifiList = new ArrayList<>();

    public static WifiListActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        // Set before the scan starts, so getInstance already returns this activity when scanWifi
        // runs.
        instance = this;
        imgBack = findViewById(R.id.imgBack);
        progressBar = findViewById(R.id.progressBar);
        rvDatalist = findViewById(R.id.rvDatalist);
        llNoData = findViewById(R.id.llNoData);
        imgBack.setOnClickListener(v -> onBackPressed());

        new WifiHandler(this, wifiList).scanWifi();
    }

    /**
     * Hides both the list and the no-data view, so only the spinner is visible.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        rvDatalist.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    /**
     * Shows the scanned networks, or the no-data view on error or an empty scan.
     */
    public void setResult(boolean error, ArrayList<Rete> data) {
        progressBar.setVisibility(View.GONE);
        if (error || data.isEmpty()) {
            rvDatalist.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            return;
        }
        rvDatalist.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // A fresh layout manager and adapter on every call, so a repeated result replaces the
        // whole list.
        rvDatalist.setLayoutManager(new LinearLayoutManager(this));
        rvDatalist.setAdapter(new ScanWIFIAdapter(data, new OnRecordClick() {
            @Override
            public void OnRecordClick(int position) {
                // Reuses the launching intent as the result, so its existing extras go back to the
                // caller along with model_wifi.
                Intent intent = getIntent();
                intent.putExtra("model_wifi", data.get(position));
                // Resolves to Activity.setResult(int, Intent) by its argument types, not to the
                // two-argument method of this class.
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
    }
}
