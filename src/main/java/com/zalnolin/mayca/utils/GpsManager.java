/*
 * Wraps the fused location provider to stream high-accuracy fixes to a single listener. start()
 * stores the listener and client, then requests updates with itself as the LocationCallback only
 * when fine-location permission is granted and the GPS provider is enabled; otherwise it calls
 * onGpsOff() and returns false. Each result is forwarded to the listener and then logged, and
 * stop() removes the updates.
 */
package com.zalnolin.mayca.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class GpsManager extends LocationCallback {

    // Listener
    public interface Callback {
        void onLocationResult(LocationResult locationResult);
        void onGpsOff();
    }

    private FusedLocationProviderClient client;
    private Callback callback;

    public boolean start(Context ctx, Callback callback) {
        this.callback = callback;
        this.client = LocationServices.getFusedLocationProviderClient(ctx);

        LocationManager locationManager = (LocationManager) ctx.getSystemService( Context.LOCATION_SERVICE );

        // Both checks must pass: with permission granted but GPS switched off, the listener still
        // gets onGpsOff().
        if (checkLocationPermission(ctx) && locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            client.requestLocationUpdates(getLocationRequest(), this, null);
            return true;
        } else {
            callback.onGpsOff();
            return false;
        }
    }

    /**
     * Needs a prior start(), since client is set only there; calling stop() first throws
     * NullPointerException.
     */
    public void stop() {
        client.removeLocationUpdates(this);
        Log.d("GPS", "----  STOP ------");
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The listener runs before the log line, which reads getLastLocation() three times.
        this.callback.onLocationResult(locationResult);
        Log.d("GPS","Accuracy: "+locationResult.getLastLocation().getAccuracy()+
                "Ubicacion: "+ locationResult.getLastLocation().getLatitude()+ ","+
                locationResult.getLastLocation().getLongitude()
        );
    }

    private boolean checkLocationPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Fixes are requested every 5000 ms, and the fastest interval is the same, so updates come no
     * more often than every five seconds.
     */
    private LocationRequest getLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(5000);
    }

}
