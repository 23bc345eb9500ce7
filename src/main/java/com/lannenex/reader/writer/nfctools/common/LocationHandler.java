/*
 * Wraps the system LocationManager to report GPS state and to request one location fix on the main
 * looper. Both calls use the manager obtained once in the constructor.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.lannenex.reader.writer.nfctools.model.Rete;

import java.util.ArrayList;

/**
 * Wi-Fi scan results need location to be on. WifiHandler checks the GPS provider here and asks for
 * one location update after each scan.
 */
public class LocationHandler {

    private Activity context;
    private LocationManager locationManager;

    public LocationHandler(Activity context, ArrayList<Rete> data) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGPSEnabled() {
        // Checks only the GPS provider; network location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Does nothing without the fine location permission.
     */
    public void requestUpdate() {
        // checkSelfPermission only checks and never asks the user, so the request is skipped until
        // permission has been granted elsewhere.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The single GPS fix arrives on the main looper and is only logged, not stored.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    Utils.printLog("==== location : " + location);
                }
            }, Looper.getMainLooper());
        }
    }
}
