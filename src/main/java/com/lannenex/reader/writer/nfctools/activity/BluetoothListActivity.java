/*
 * Lists the phone's paired Bluetooth devices and hands the one the user taps back to the calling
 * screen as a result. onCreate binds the views and then runs setupUI. setupUI asks for
 * permissions, and it loads the bonded set at once when the adapter is on or absent; otherwise it
 * shows a dialog that offers to turn the adapter on. mReceiver is registered in setupUI and
 * unregistered in onDestroy, and it reloads the list when the adapter reports that it is on.
 * loadBleDevice fills blueToothList, which the RecyclerView adapter, setVisibility and the tap
 * handler all read.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.Manifest;
import android.Manifest.permission;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.adapter.BlueToothAdapter;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.BlueTooth;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvBluetooth)
    RecyclerView rvBluetooth;
    @BindView(R.id.llNoData)
    FrameLayout llNoData;
    @BindView(R.id.cardRead)
    CardView cardRead;
    /**
     * Stays null on a device with no Bluetooth; every use is guarded by a null check, by canScan,
     * or by sitting behind an earlier isEnabled test that needed a non-null adapter.
     */
    BluetoothAdapter bAdapter;
    /**
     * Shared by loadBleDevice, the RecyclerView adapter, setVisibility and the tap handler; the
     * position the handler receives indexes this same list object.
     */
    List<BlueTooth> blueToothList = new ArrayList<>();
    /**
     * Request code for the single permission request in setupUI, matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_list);
        // Binding must come before setupUI, since setVisibility and loadBleDevice touch the bound
        // views.
        ButterKnife.bind(this);
        setupUI();
        setUpToolbar();
        Utils.changeToolbarFont(toolbar, this);

    }

    private void setupUI() {
        Utils.printLog("===== setupUI  : ");
        // Initialize Bluetooth adapter
        bAdapter = BluetoothAdapter.getDefaultAdapter();
        // Request Bluetooth and location permissions when scanning is not yet granted. Background
        // location is left out: asked for with the others, it makes the system refuse them all.
        if (ActivityCompat.checkSelfPermission(this, permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{permission.ACCESS_FINE_LOCATION, permission.READ_EXTERNAL_STORAGE, permission.ACCESS_COARSE_LOCATION, permission.BLUETOOTH_SCAN, permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_COARSE_LOCATION);
        }
        Utils.printLog("===== setupUI 1 : ");
        // A device without Bluetooth has no adapter; getData tells the user so.
        if (bAdapter == null || bAdapter.isEnabled()) {
            Utils.printLog("===== setupUI 2 : ");
            getData();

        } else {
            Utils.printLog("===== setupUI 3 : ");
            // The adapter is present but off, so the list stays empty until the user accepts the
            // dialog or the adapter later reports STATE_ON.
            openDialog();
        }
        // Runs on every path, so the progress bar is hidden and, while nothing has loaded yet, the
        // no-data view is shown.
        setVisibility();

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Discovery events are only logged here. Devices found by the scan are never added to
        // blueToothList, which holds bonded devices only. Discovery needs BLUETOOTH_SCAN.
        registerReceiver(mReceiver, filter);
        // Skipped when the scan permission is not yet granted, for example on a first launch while
        // the permission prompt is still open.
        if (canScan()) {
            bAdapter.startDiscovery();
        }

    }

    /**
     * True only when an adapter exists and BLUETOOTH_SCAN is granted; the same check guards both
     * starting and cancelling discovery.
     */
    private boolean canScan() {
        return bAdapter != null && ActivityCompat.checkSelfPermission(this, permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Undoes setupUI: the receiver it registered is removed, and discovery is cancelled only under
     * the check that was used to start it.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        if (canScan()) {
            bAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of the requested array is checked, and only to log it.
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.printLog("==== coarse location permission granted");
        }
        // The list was skipped while BLUETOOTH_CONNECT was missing; loadBleDevice checks it again.
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION && bAdapter != null && bAdapter.isEnabled()) {
            getData();
        }
    }

    private void setUpToolbar() {

        // The toolbar's navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**    Bluetooth open Dialog . . . . . . . */

    private void openDialog() {
        Utils.printLog("===== openDialog  : ");
        // creating dialog
        Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View itemView = inflater.inflate(R.layout.dialog_bluetooth, null, false);
        //  Dialog setView
        dialog.setContentView(itemView);
        // dialog not cancel on touch out side
        dialog.setCancelable(false);
        //  dialog show
        dialog.show();

        // Both buttons dismiss the dialog first, since it cannot be cancelled any other way; only
        // ImgOk goes on to turn the adapter on.
        CardView ImgClose, ImgOk;
        ImgOk = itemView.findViewById(R.id.ImgOk);
        ImgClose = itemView.findViewById(R.id.ImgClose);

        ImgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                    // Without BLUETOOTH_CONNECT the OK tap only closes the dialog; the adapter
                    // stays off and the list stays empty.
                    if (ActivityCompat.checkSelfPermission(BluetoothListActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        Utils.printLog("===== openDialog  return: ");
                        return;
                    }

                Utils.printLog("===== openDialog  Okay: ");
                // The bonded set is read straight after enable() is called, and again when the
                // adapter reports that it is on, since enabling takes a while.
                bAdapter.enable();
                getData();
            }
        });
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves the adapter off, so the no-data view set by setupUI stays on
                // screen.
                dialog.dismiss();
            }
        });
    }


    /**   setup Bluetooth data. . . . . . */

    private void getData() {
        Utils.printLog("===== getData");
        // Null means the device has no Bluetooth at all; the user gets a toast and the list stays
        // empty.
        if (bAdapter == null) {
            Utils.showToast(this, "Not Connected Any Pair !");
        } else {
            //call data
            loadBleDevice();
        }
    }


    /**    Bluetooth show list. . . . . . */

    private void loadBleDevice() {
        Utils.printLog("===== loadBleDevice");

        // Returns without a message when BLUETOOTH_CONNECT is missing; onRequestPermissionsResult
        // calls getData again once the user answers the prompt.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Set<BluetoothDevice> bondedDevices = bAdapter.getBondedDevices();
        Utils.printLog("===== bondedDevices : " + bondedDevices.size());
        // An empty bonded set leaves the list and the views as they were, so an earlier result is
        // kept.
        if (bondedDevices.size() > 0) {
            // A later load replaces what an earlier one found.
            blueToothList.clear();
            // Each bonded device becomes one BlueTooth row of name and MAC address, in the set's
            // iteration order; three paired devices give three rows.
            for (BluetoothDevice device : bondedDevices) {
                BlueTooth blueTooth = new BlueTooth(device.getName(), device.getAddress());
                Utils.printLog("===== getName : " + blueTooth.getName());
                Utils.printLog("===== describeContents : " + blueTooth.describeContents());
                Utils.printLog("===== getMacAddress : " + blueTooth.getMacAddress());
                blueToothList.add(blueTooth);
            }
            // The bar shown here is hidden again by setVisibility at the end of this block, which
            // also picks the card or the no-data view.
            progressBar.setVisibility(View.VISIBLE);
            rvBluetooth.setLayoutManager(new LinearLayoutManager(this));
            rvBluetooth.setHasFixedSize(true);
            // A new adapter is built on each load, over the same list object.
            rvBluetooth.setAdapter(new BlueToothAdapter(this, blueToothList, new OnRecordClick() {
                @Override
                public void OnRecordClick(int position) {
                    // The launching intent is reused as the result, so its own extras go back
                    // together with the chosen BlueTooth under the key "model".
                    Intent intent = getIntent();
                    intent.putExtra("model", blueToothList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }));
            setVisibility();
        }
    }


    /**    all hide  and visible .  . . . . . */
    private void setVisibility() {
        // The progress bar is always hidden; the card shows when the list has at least one device,
        // and the no-data view shows otherwise.
        progressBar.setVisibility(View.GONE);
        if (blueToothList.size() > 0) {
            cardRead.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            cardRead.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.printLog("===== onReceive  : ");
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state extra reads as ERROR and is ignored. Only the switch to STATE_ON
                // reloads the bonded list, which covers the time that enable() takes after the
                // dialog.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                    getData();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Utils.printLog("===== ACTION_DISCOVERY_STARTED  : ");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Utils.printLog("===== ACTION_DISCOVERY_FINISHED  : ");
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Utils.printLog("===== ACTION_FOUND  : ");
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Reading the device name needs BLUETOOTH_CONNECT, so without it only the event
                // itself is logged.
                if (ActivityCompat.checkSelfPermission(BluetoothListActivity.this, permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    Utils.printLog("===== Permission not Grant BLUETOOTH_CONNECT ");
                    return;
                }
                    Utils.printLog("===== Found device " + device.getName());

            }

        }
    };
}
