/*
 * Hosts a street-view panorama fragment and points it at a coordinate once the map library hands
 * over the panorama through onStreetViewPanoramaReady, which runs after onCreate. The coordinate
 * comes from the starting intent's extras when it has a latitude. Otherwise it is the newest
 * last-known fix among all location providers. When neither is available, no position is set and a
 * toast tells the user so.
 */
package com.meltefen.streetview.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows the street-view panorama at the place in the extras "latitude" and "longitude", or at the
 * device's last known location when they are absent.
 */
public class StreetViewDisplayActivity extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view_display);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.street_view);

        // The cast requires the layout's streetviewpanorama fragment to be a
        // SupportStreetViewPanoramaFragment. The fragment exists here because setContentView has
        // already inflated the layout.
        SupportStreetViewPanoramaFragment panoramaFragment = (SupportStreetViewPanoramaFragment) getSupportFragmentManager()
                .findFragmentById(R.id.streetviewpanorama);
        panoramaFragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // Only latitude is tested: an intent with a latitude but no longitude gets 0.0 from the
        // default, e.g. latitude 41.9 alone gives (41.9, 0.0).
        if (getIntent().hasExtra("latitude")) {
            panorama.setPosition(new LatLng(getIntent().getDoubleExtra("latitude", 0.0), getIntent().getDoubleExtra("longitude", 0.0)));
            // Returning here skips the device location, so a passed coordinate always takes
            // precedence over the last fix.
            return;
        }
        // lastKnownLocation returns null both when there is no fix and when location access is
        // denied, so the one toast covers both cases.
        Location location = lastKnownLocation(this);
        if (location == null) {
            Toast.makeText(this, "Location not available", Toast.LENGTH_LONG).show();
        } else {
            panorama.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * The newest fix that any provider holds, or null when there is none or location is not
     * permitted.
     */
    static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // Every provider is asked and the fix with the largest time wins. For example, a gps fix
        // at time 2000 replaces a network fix at time 1000.
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // Equal times keep the fix found first, since only a strictly later time replaces
                // it.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                // A permission denial from any provider ends the search with null, and fixes
                // already found from earlier providers are dropped.
                return null;
            }
        }
        return newest;
    }
}
