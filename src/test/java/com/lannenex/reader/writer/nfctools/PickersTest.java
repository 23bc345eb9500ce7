/*
 * Drives the three pickers a record form can open, for installed apps, bonded Bluetooth devices
 * and scanned Wi-Fi networks, end to end under Robolectric. Each round trip follows one order.
 * form(type) opens the form, and pickerOf taps its card and captures the intent started for a
 * result. The test starts the picker with that same intent, and pick taps a row and feeds the
 * picker's result back to the form through receiveResult with the original request. Saving with
 * imgDone then puts the record at index 0 of Utils.arrayListNFCData, which the tests read back.
 * Bluetooth, permission and location state are staged on shadows before the picker starts.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.activity.AppListActivity;
import com.lannenex.reader.writer.nfctools.activity.BluetoothListActivity;
import com.lannenex.reader.writer.nfctools.activity.CommonActivity;
import com.lannenex.reader.writer.nfctools.activity.WifiListActivity;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.TextModal;
import com.lannenex.reader.writer.nfctools.model.WifiModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PickersTest extends AppTest {

    /** Opens the form, taps its pick card and returns the picker that the form starts. */
    private Intent pickerOf(CommonActivity form, int card, Class<? extends Activity> picker) {
        click(form.findViewById(card));
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a row of the picker and hands its result back to the form. */
    private void pick(CommonActivity form, Intent request, Activity picker, int list, int row) {
        // Row is an index into the rows currently shown, so after a search it counts only the
        // filtered entries.
        click(rows((RecyclerView) picker.findViewById(list)).get(row).findViewById(R.id.llMain));
        // A pick must both finish the picker and set RESULT_OK. receiveResult then hands the
        // picker's result intent to the form as if the picker had returned.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The type extra selects which form CommonActivity shows: these tests use 2 for an app
     * package, 5 for a Bluetooth address and 6 for Wi-Fi.
     */
    private CommonActivity form(int type) {
        return start(CommonActivity.class, new Intent(app, CommonActivity.class).putExtra("type", type));
    }

    @Test
    public void theAppPickerListsLauncherAppsFiltersAndFillsThePackage() {
        // Running AsyncTask work inline makes the app list complete before start returns, so its
        // rows can be read at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        installLauncherApp("com.example.camera", "Camera");
        installLauncherApp("com.example.notes", "Notes");
        CommonActivity form = form(2);
        Intent request = pickerOf(form, R.id.CardPackage, AppListActivity.class);
        AppListActivity apps = start(AppListActivity.class, request);
        RecyclerView list = apps.findViewById(R.id.rvApps);
        // Rows appear sorted by label (Camera, NFC Tools, Notes), each as label then package. The
        // app under test lists itself, so its own package is among them.
        assertEquals(List.of("Camera", "com.example.camera", "NFC Tools", app.getPackageName(), "Notes", "com.example.notes"), texts(list));

        // The filter ignores case: NOT keeps Notes and drops Camera and NFC Tools.
        type(apps, R.id.edtSearch, "NOT");
        assertEquals(List.of("Notes", "com.example.notes"), texts(list));
        // After filtering, row 0 is Notes, so its package is what reaches etPackage.
        pick(form, request, apps, R.id.rvApps, 0);
        assertEquals("com.example.notes", text(form, R.id.etPackage));
        click(form.findViewById(R.id.imgDone));
        assertEquals("com.example.notes", ((TextModal) Utils.arrayListNFCData.get(0)).getData());

        // a search typed while the apps load filters them once they are in
        List<Runnable> loading = new ArrayList<>();
        // Queuing the tasks instead of running them leaves the picker started with no apps yet, so
        // the search below is typed before loading finishes.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        AppListActivity early = start(AppListActivity.class, request);
        type(early, R.id.edtSearch, "cam");
        loading.forEach(Runnable::run);
        // Running the queued tasks does the background work, and idling the main looper lets their
        // posted results reach the activity, which must then apply the pending cam search.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Camera", "com.example.camera"), texts((RecyclerView) early.findViewById(R.id.rvApps)));
    }

    /** Bluetooth as a device has it: enable() only starts turning it on, and an adapter that is not on lists no devices. */
    @Implements(BluetoothAdapter.class)
    public static class ShadowTurningOnAdapter extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean enable() {
            // Stopping at STATE_TURNING_ON means the picker cannot list devices right after
            // enable(). It has to wait for the ACTION_STATE_CHANGED broadcast that the test sends.
            setState(BluetoothAdapter.STATE_TURNING_ON);
            return true;
        }

        @Implementation
        protected Set<BluetoothDevice> getBondedDevices() {
            // Empty while the adapter is not enabled, so a Speaker row proves that the picker
            // reloaded after the state change.
            return isEnabled() ? super.getBondedDevices() : Set.of();
        }
    }

    /**
     * Bonds one named device to the default adapter. Both Bluetooth picker tests expect its row as
     * the name followed by the upper-case address.
     */
    private static void speaker() {
        BluetoothDevice speaker = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(speaker).setName("Speaker");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(speaker));
    }

    @Test
    @Config(shadows = ShadowTurningOnAdapter.class)
    public void theBluetoothPickerListsBondedDevicesAndFillsTheAddress() {
        // Both runtime Bluetooth permissions are granted up front, so this test reaches the enable
        // dialog instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        speaker();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);

        CommonActivity form = form(5);
        // An address typed by hand in lower case is refused with Incorrect field, while the
        // upper-case address picked below saves.
        type(form, R.id.etBleAddress, "00:11:22:aa:bb:cc");
        click(form.findViewById(R.id.imgDone));
        assertEquals("Incorrect field", ((TextView) form.findViewById(R.id.etBleAddress)).getError().toString());

        Intent request = pickerOf(form, R.id.CardBleAdd, BluetoothListActivity.class);
        BluetoothListActivity devices = start(BluetoothListActivity.class, request);
        // Bluetooth is off: the enable dialog comes first
        Dialog enable = ShadowDialog.getLatestDialog();
        // Confirming calls enable(), which the shadow leaves in STATE_TURNING_ON.
        click(enable.findViewById(R.id.ImgOk));
        assertEquals(BluetoothAdapter.STATE_TURNING_ON, adapter.getState());
        // Bonded devices appear only once the state is ON and the change is broadcast. Idling
        // delivers the broadcast before the rows are read.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Speaker", "00:11:22:AA:BB:CC"), texts((RecyclerView) devices.findViewById(R.id.rvBluetooth)));

        pick(form, request, devices, R.id.rvBluetooth, 0);
        assertEquals("00:11:22:AA:BB:CC", text(form, R.id.etBleAddress));
        click(form.findViewById(R.id.imgDone));
        TextModal saved = (TextModal) Utils.arrayListNFCData.get(0);
        assertEquals(5, saved.getType());
        assertEquals("00:11:22:AA:BB:CC", saved.getData());
    }

    @Test
    public void onFirstUseTheBluetoothPickerListsDevicesOnceAllowed() {
        speaker();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Started with no permissions granted, the picker first shows llNoData and asks for all
        // five at once, in the order asserted below.
        BluetoothListActivity devices = start(BluetoothListActivity.class);
        assertTrue(devices.findViewById(R.id.llNoData).isShown());
        ShadowActivity.PermissionsRequest request = shadowOf(devices).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), List.of(request.requestedPermissions));

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted in the callback.
        int[] granted = new int[request.requestedPermissions.length];
        devices.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(List.of("Speaker", "00:11:22:AA:BB:CC"), texts((RecyclerView) devices.findViewById(R.id.rvBluetooth)));
        assertTrue(devices.findViewById(R.id.cardRead).isShown());
    }

    @Test
    public void withoutBluetoothThePickerSaysSo() {
        // With Bluetooth unsupported the picker has nothing to list, so it shows a toast and keeps
        // the empty view.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BluetoothListActivity devices = start(BluetoothListActivity.class);
        assertEquals("Not Connected Any Pair !", toastText());
        assertTrue(devices.findViewById(R.id.llNoData).isShown());
    }

    @Test
    public void theWifiPickerListsScannedNetworksAndFillsTheSsid() {
        // Of the three networks, the one with an empty SSID is left out of the list. The
        // capability strings come out as WPA2 Personal and Open.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(
                ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("", "aa:bb:cc:dd:ee:02", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("cafe", "aa:bb:cc:dd:ee:03", "[ESS]", -60, 2437)));
        // Location must be on for the Wi-Fi picker to list networks; the last test shows the off
        // case.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        CommonActivity form = form(6);
        Intent request = pickerOf(form, R.id.CardWifi, WifiListActivity.class);
        WifiListActivity networks = start(WifiListActivity.class, request);
        // The scan results are listed once this broadcast arrives, in scan-result order.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertEquals(List.of("home", "aa:bb:cc:dd:ee:01", "WPA2 Personal", "cafe", "aa:bb:cc:dd:ee:03", "Open"),
                texts((RecyclerView) networks.findViewById(R.id.rvDatalist)));

        pick(form, request, networks, R.id.rvDatalist, 0);
        assertEquals("home", text(form, R.id.etSsid));
        // The picker fills only the SSID; the password is typed before saving, and both end up in
        // one SSID/PWD string.
        type(form, R.id.etPassword, "secret");
        click(form.findViewById(R.id.imgDone));
        WifiModel saved = (WifiModel) Utils.arrayListNFCData.get(0);
        assertEquals("SSID:home|PWD:secret", saved.getWifiData());
    }

    @Test
    public void withoutLocationTheWifiPickerShowsNoNetworks() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        WifiListActivity networks = start(WifiListActivity.class);
        assertEquals("GPS Disabled, enable it!", toastText());
        assertTrue(networks.findViewById(R.id.llNoData).isShown());
    }
}
