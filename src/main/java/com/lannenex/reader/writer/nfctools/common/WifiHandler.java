/*
 * Scans nearby Wi-Fi networks and turns each result with a non-empty SSID into a Rete holding the
 * SSID, BSSID and authentication and encryption labels taken from string-array resources. The
 * constructor tries to switch Wi-Fi on and builds a one-shot receiver. scanWifi checks location
 * through LocationHandler, clears the shared list, registers that receiver and starts a scan. When
 * results arrive, the receiver unregisters itself, fills the list, asks LocationHandler for an
 * update and passes the list to the WifiListActivity instance. The list belongs to the caller, is
 * also given to LocationHandler, and is changed in place.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.activity.WifiListActivity;
import com.lannenex.reader.writer.nfctools.model.Rete;

import java.util.ArrayList;
import java.util.List;

public class WifiHandler {

    private Activity context;
    /**
     * Filled in place and cleared at the start of each scan, so after a broadcast it holds only
     * that scan's networks.
     */
    public ArrayList<Rete> data;
    public WifiManager wifiManager;
    private BroadcastReceiver receiver;
    public List<ScanResult> results;
    public LocationHandler locationHandler = null;

    public  WifiHandler(Activity context,ArrayList<Rete> data) {
        this.context = context;
        this.data=data;
        locationHandler = new LocationHandler(context,data);
        // The manager is taken from the application context rather than from the activity, as
        // Android advises for this service.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        check_wifi_state();
        // Built once and reused; because it unregisters itself on the first broadcast, each
        // scanWifi call handles one results broadcast.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                results = wifiManager.getScanResults();
                // Unregistering first means later scan broadcasts add nothing to the list until
                // scanWifi registers the receiver again.
                receiverContext.unregisterReceiver(this);
                for(ScanResult scanResult : results) {
                    // Hidden networks report an empty SSID; they are only logged and never added.
                    if (scanResult.SSID.equals("")){
                        Log.d("NO_SSID_VALUE",scanResult.toString());
                    }else {
                        // For capabilities "[WPA2-PSK-CCMP][ESS]" this gives "WPA2 Personal" and
                        // "AES", provided those labels exist in the resource arrays.
                        Rete rete = new Rete(scanResult.SSID,scanResult.BSSID,getAuthentication(scanResult,context),getEncryption(scanResult,context));
                        data.add(rete);
                    }
                }

                locationHandler.requestUpdate();
                // The flag is false here and true on the GPS-disabled path in scanWifi, where the
                // list is null.
                WifiListActivity.getInstance().setResult(false,data);
            }
        };

    }

    public void scanWifi(){
        check_wifi_state();
            // Without an enabled location provider no scan is started, and the activity gets
            // setResult(true, null) instead of a list.
            if (!locationHandler.isGPSEnabled()){
                Utils.showToast(context,"GPS Disabled, enable it!");
                WifiListActivity.getInstance().setResult(true,null);

            }else {
                // Clearing before the receiver is registered keeps results from an earlier scan
                // out of this one.
                data.clear();
                context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                WifiListActivity.getInstance().showProgress();
                wifiManager.startScan();
            }
    }

    /**
     * This only asks for Wi-Fi to be turned on and does not wait for it, so a scan that follows at
     * once may run before Wi-Fi is up.
     */
    private void check_wifi_state(){
        if(!wifiManager.isWifiEnabled()) {
            Utils.showToast(context,"Turn On Wifi!");
            wifiManager.setWifiEnabled(true);
        }
    }
    /**
     * The capability tests run in a fixed order and only the first match is tried. For
     * "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" the result is WPA2 Personal because WPA2 is tested first.
     * The returned text is the matching array entry; if the array has no such entry, "Open" is
     * returned without trying the later branches.
     */
    static String getAuthentication(ScanResult sc,Context context) {
        String  authentication = "Open";
        String[] entries = context.getResources().getStringArray(R.array.authTypeOptions);
        if(sc.capabilities.contains("WPA2-PSK")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("WPA2 Personal")){
                    authentication = entries[i];
                    return authentication;
                }
            }
        }
        else if(sc.capabilities.contains("WPA2-EAP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("WPA2 Enterprise")){
                    authentication = entries[i];
                    return authentication;
                }
            }

        }
        else if(sc.capabilities.contains("WPA-PSK")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("WPA Personal")){
                    authentication = entries[i];
                    return authentication;
                }
            }

        }
        else if(sc.capabilities.contains("WPA-EAP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("WPA Enterprise")){
                    authentication = entries[i];
                    return authentication;
                }
            }

        }
        else if(sc.capabilities.contains("WEP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("Shared")){
                    authentication = entries[i];
                    return authentication;
                }
            }

        }
        return authentication;
    }
    /**
     * CCMP is tested before TKIP and WEP, so "[WPA-PSK-TKIP+CCMP]" gives "AES". If nothing
     * matches, or the array lacks the label, the result is "None".
     */
    static String getEncryption(ScanResult sc,Context context) {
        String encryption;
        String[] entries = context.getResources().getStringArray(R.array.encTypeOptions);
        encryption = "None";
        if(sc.capabilities.contains("CCMP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("AES")){
                    encryption = entries[i];
                    return encryption;
                }
            }
        }
        else if(sc.capabilities.contains("TKIP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("TKIP")){
                    encryption = entries[i];
                    return encryption;
                }
            }

        }
        else if(sc.capabilities.contains("WEP")){
            for (int i = 0; i <entries.length ; i++) {
                if (entries[i].equals("WEP")){
                    encryption = entries[i];
                    return encryption;
                }
            }

        }
        return encryption;
    }

}
