/*
 * Hosts a map fragment and drives it from floating buttons. A map-type menu opens and closes
 * through showMapTypes. The traffic layer and its legend change together through setTraffic.
 * Street view opens at the camera's centre. Place search goes to LocationPickerActivity, and its
 * result comes back through onActivityResult as a marker. Every handler works on mMap, which is
 * set only when onMapReady runs after getMapAsync.
 */
package com.meltefen.streetview.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The map with its types, the traffic layer and its legend, street view at the camera's target,
 * place search and my location. Opened with fromLiveTraffic=true it starts with traffic on.
 */
public class EarthMapActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * This code is matched in onActivityResult to tell a place-picker result apart from other
     * results.
     */
    private static final int REQUEST_PLACE = 203;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.traffic)
    FloatingActionButton traffic;
    @BindView(R.id.street_view)
    FloatingActionButton streetView;
    @BindView(R.id.person)
    FrameLayout person;
    @BindView(R.id.animationselector)
    FloatingActionButton animationselector;
    @BindView(R.id.animationtxt)
    TextView animationtxt;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.satellite)
    ImageView satellite;
    @BindView(R.id.fab_satellite)
    RelativeLayout fabSatellite;
    @BindView(R.id.hybrid)
    ImageView hybrid;
    @BindView(R.id.fab_hybrid)
    RelativeLayout fabHybrid;
    @BindView(R.id.terrain)
    ImageView terrain;
    @BindView(R.id.fab_terrain)
    RelativeLayout fabTerrain;
    @BindView(R.id.normal)
    ImageView normal;
    @BindView(R.id.fab_normal)
    RelativeLayout fabNormal;
    @BindView(R.id.nightmode)
    ImageView nightmode;
    @BindView(R.id.fab_nightmode)
    RelativeLayout fabNightmode;
    @BindView(R.id.earthtype)
    ImageView earthtype;
    @BindView(R.id.search_location)
    FloatingActionButton searchLocation;
    @BindView(R.id.my_location)
    ImageView myLocation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.hellowParent)
    RelativeLayout hellowParent;
    @BindView(R.id.traffic_symbols)
    RelativeLayout tafficSymbols;

    /**
     * This is null until onMapReady stores the map that getMapAsync delivers.
     */
    GoogleMap mMap;
    /**
     * This is true while the five map-type buttons are showing. Tapping earthtype flips it, and
     * choosing a type sets it back to false.
     */
    private boolean fabExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earth_map);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.earth_map);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        earthtype.setOnClickListener(v -> showMapTypes(!fabExpanded));
        fabNormal.setOnClickListener(this);
        fabHybrid.setOnClickListener(this);
        fabTerrain.setOnClickListener(this);
        fabSatellite.setOnClickListener(this);
        fabNightmode.setOnClickListener(this);
        // The next state is read from the map itself, and going through setTraffic keeps the
        // legend in step with it.
        traffic.setOnClickListener(v -> setTraffic(!mMap.isTrafficEnabled()));
        streetView.setOnClickListener(v -> {
            // The target is the centre of the current camera, not the position of any marker.
            LatLng target = mMap.getCameraPosition().target;
            Intent intent = new Intent(this, StreetViewDisplayActivity.class);
            intent.putExtra("latitude", target.latitude);
            intent.putExtra("longitude", target.longitude);
            startActivity(intent);
        });
        // The chosen place comes back in onActivityResult under REQUEST_PLACE.
        searchLocation.setOnClickListener(v -> startActivityForResult(new Intent(this, LocationPickerActivity.class), REQUEST_PLACE));
        myLocation.setOnClickListener(v -> {
            // Without fine-location permission this only asks for it and stops. This class has no
            // permission-result handler, so the user taps again once it is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                RouteFinderActivity.checkLocationPermission(this);
                return;
            }
            Location location = StreetViewDisplayActivity.lastKnownLocation(this);
            if (location == null) {
                Toast.makeText(this, "Location not available", Toast.LENGTH_LONG).show();
            } else {
                // Zoom 14 is the same level used for picked places.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Traffic starts off unless the caller sent fromLiveTraffic=true. Going through setTraffic
        // also sets the legend's visibility.
        setTraffic(getIntent().getBooleanExtra("fromLiveTraffic", false));
    }

    /**
     * This is the single place that switches traffic, so the legend is visible exactly when the
     * layer is on.
     */
    private void setTraffic(boolean enabled) {
        mMap.setTrafficEnabled(enabled);
        tafficSymbols.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void showMapTypes(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        fabSatellite.setVisibility(visibility);
        fabHybrid.setVisibility(visibility);
        fabTerrain.setVisibility(visibility);
        fabNightmode.setVisibility(visibility);
        fabNormal.setVisibility(visibility);
        // The flag is set after the views change, so the next earthtype tap reverses whatever this
        // call did.
        fabExpanded = show;
    }

    @Override
    public void onClick(View v) {
        // Every choice here is a map type; only night mode keeps a style.
        mMap.setMapStyle(null);
        // An unknown id returns before the menu is closed.
        switch (v.getId()) {
            case R.id.fab_normal:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.fab_hybrid:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.fab_nightmode:
                // Night mode is the normal type plus a style loaded from a raw resource. It is the
                // only case that puts a style back after the reset above.
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.night_map_style));
                break;
            case R.id.fab_satellite:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.fab_terrain:
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            default:
                return;
        }
        // The menu closes only after a known type has been applied.
        showMapTypes(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent changes nothing.
        if (requestCode == REQUEST_PLACE && resultCode == RESULT_OK && data != null) {
            // A missing coordinate extra reads as 0.0.
            LatLng place = new LatLng(data.getDoubleExtra("PlaceLatitude", 0.0), data.getDoubleExtra("PlaceLongitude", 0.0));
            // Each pick adds another marker, and earlier markers stay on the map.
            mMap.addMarker(new MarkerOptions().position(place).title(data.getStringExtra("PlaceName")));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14));
        }
    }
}
