// Stand-in for Google Play services location (needs the Play services app on a device): fixes come from android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {
        /**
         * Listens on every enabled provider, as the fused provider draws on all of them.
         */
        private final Map<LocationListener, android.location.LocationListener> listening = new HashMap<>();

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener forward = listener::onLocationChanged;
            listening.put(listener, forward);
            // Only providers enabled now are asked, with no time or distance limit, so fixes
            // arrive from each provider separately rather than fused.
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, forward, Looper.getMainLooper());
            }
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = listening.remove(listener);
            if (forward != null) {
                ((LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forward);
            }
        }
    }
}
