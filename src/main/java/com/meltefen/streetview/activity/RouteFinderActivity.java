/*
 * Lets the user choose a route's start and end, show a map of where they are, open driving
 * directions in another app, and save the route. The start and end come from
 * LocationPickerActivity (request codes 202 and 201), from speech recognition, or from the current
 * position, and onActivityResult stores their coordinates in fields that the save_route menu item
 * later reads. The map appears asynchronously: onMapReady checks the location permission and
 * builds the Play services client, its onConnected asks for fused location updates, and
 * onLocationChanged moves a marker and the camera. Saving builds a UserLocation and hands it to
 * SaveRouteTask, which inserts it off the main thread and then opens SavedRoutesActivity.
 */
package com.meltefen.streetview.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.RoomDatabase.UserLocation;
import com.meltefen.streetview.RoomDatabase.StreetViewDb;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One activity serves as map callback, Play services connection callback, click handler for the
 * map-type buttons and the source and destination labels, and fused location listener, so all of
 * these callbacks share the fields below.
 */
public class RouteFinderActivity  extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        View.OnClickListener,

        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Coordinates returned by LocationPickerActivity, or found for a spoken name: sourceLatitude
     * and sourceLongitude hold the source (request 202), and destinationLatitude and
     * destinationLongitude hold the destination (request 201). A value of 0.0 means that no
     * coordinate was found. These four fields are the only coordinates written by save_route.
     */
    private double sourceLatitude, sourceLongitude, destinationLatitude, destinationLongitude;
    /**
     * Boxed copies of the destination coordinates, written together with destinationLatitude and
     * destinationLongitude when a spoken destination is found; they stay null until then.
     */
    Double Destlong, Destlat;
    /**
     * Request code passed to requestPermissions by checkLocationPermission and matched in
     * onRequestPermissionsResult; both sides must use this same value.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_selector)
    ImageView mapSelector;
    @BindView(R.id.satellite)
    ImageView satellite;
    @BindView(R.id.terrain)
    ImageView terrain;
    @BindView(R.id.hybrid)
    ImageView hybrid;
    @BindView(R.id.nightmode)
    ImageView nightmode;
    @BindView(R.id.normal)
    ImageView normal;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.topPanel)
    LinearLayout topPanel;
    @BindView(R.id.fab_hybrid)
    RelativeLayout fabHybrid;
    @BindView(R.id.fab_normal)
    RelativeLayout fabNormal;
    @BindView(R.id.fab_nightmode)
    RelativeLayout fabNightmode;
    @BindView(R.id.fab_satellite)
    RelativeLayout fabSatellite;
    @BindView(R.id.fab_terrain)
    RelativeLayout fabTerrain;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.route_finder)
    ImageView routeFinder;
    /**
     * Created in onCreate and used by onActivityResult to turn spoken place names into
     * coordinates.
     */
    Geocoder geocoder;
    @BindView(R.id.source_layout)
    LinearLayout sourceLayout;
    @BindView(R.id.destination_layout)
    LinearLayout destinationLayout;
    @BindView(R.id.destination)
    TextView destination;
    Button dest, non;
    /**
     * Assigned in onMapReady; every map call in onClick, onLocationChanged and
     * onRequestPermissionsResult needs it to be set first.
     */
    private GoogleMap mMap;
    private List<Polyline> polylinePaths = new ArrayList<>();
    private ProgressDialog progressDialog;
    private List<Marker> destinationMarkers = new ArrayList<>(), originMarkers = new ArrayList<>();
    /**
     * Speech request codes: onActivityResult fills the source for 100 and the destination for 101,
     * and the voice button starts 101.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    private static final int REQ_CODE_SPEECH_INPUT11 = 101;
    /**
     * True while the five map-type buttons are visible; mapSelector reads it to decide whether to
     * open or close them.
     */
    private boolean fabExpanded = false;
    private int id = 0;
    Double startlat, startlong;
    private EditText etOrigin;
    private EditText etDestination;
    /**
     * Latest fix from onLocationChanged; null until the first update, so the current-location
     * click does nothing before then.
     */
    Location mLastLocation;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    /**
     * Stays null until location permission is granted, which is why stopLocationUpdates checks it
     * for null.
     */
    GoogleApiClient mGoogleApiClient;

    GoogleMap map;
    /**
     * Written by the current-location click from the reverse-geocoded address; the saved route
     * takes its country from getUserCountry instead.
     */
    String country;

    @BindView(R.id.satelliteModeText)
    TextView satelliteModeText;
    @BindView(R.id.hybridModeText)
    TextView hybridModeText;
    @BindView(R.id.terrainModeText)
    TextView terrainModeText;
    @BindView(R.id.normalModeText)
    TextView normalModeText;
    @BindView(R.id.nightModeText)
    TextView nightModeText;
    /**
     * First geocoder matches for the typed source and destination, written by the route-finder
     * worker thread.
     */
    List<Address> addresses_masha,addresses1_masha;

    /**
     * Boxed so that null can mean "not found"; the route-finder thread clears them before each
     * lookup and then checks the latitudes.
     */
    Double citylatitude_masha,citylongitude_masha,citylatitude1_masha,citylongitude1_masha;
    LatLng latlngfrom,latlngto;

    private StreetViewDb database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_finder);

        ButterKnife.bind(this);

        // Shared Room database instance, kept for SaveRouteTask, which reads it through
        // getDatabase.
        database = StreetViewDb.Companion.getInstance(this);

        // Registers a device hash with the ad SDK so that this device is served test ads.
        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        // The ad unit ID comes from a string resource; the banner is drawn only once the
        // listener's onAdLoaded runs, so on error the container stays empty.
        mNativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner1));
        mNativeBannerAd.loadAd();
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.BLACK)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);
                // Renders the loaded ad at the fixed HEIGHT_100 size with the colours above and
                // appends it to the R.id.banner container.
                View mNativeBannerAdContainer = NativeBannerAdView.render(RouteFinderActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, nativeAdViewAttributes);
                RelativeLayout addView = findViewById(R.id.banner);
                addView.addView(mNativeBannerAdContainer);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        //toolbar work
        setUpToolbar();
        // The same Montserrat asset is loaded once for each label: source, destination and the
        // five map-mode captions.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        destination.setTypeface(font1);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        source.setTypeface(font);

        Typeface fontNight = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        nightModeText.setTypeface(fontNight);

        Typeface satellite = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        satelliteModeText.setTypeface(satellite);

     Typeface hybrid=Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        hybridModeText.setTypeface(hybrid);
        Typeface terrain=Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        terrainModeText.setTypeface(terrain);
        Typeface normal=Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        normalModeText.setTypeface(normal);


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later on the main thread through onMapReady; the location setup starts
        // only from there.
        mapFragment.getMapAsync(this);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#937B6C"));
        }

        geocoder = new Geocoder(this);

        //Source

        location.setOnClickListener(view -> {
            // no location fix yet
            if (mLastLocation == null) {
                return;
            }
            Geocoder geocoder = null;
            geocoder = new Geocoder(RouteFinderActivity.this);
            try {
                // Asks for at most one address for the last fix, so only index 0 is read below.
                List<Address> addresses = geocoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String sublocality = addresses.get(0).getSubLocality();
                    String state = addresses.get(0).getAdminArea();
                    country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String featureName = addresses.get(0).getFeatureName();

                    // Only the label changes here; sourceLatitude and sourceLongitude keep
                    // whatever a picker or voice result stored, so a route saved afterwards uses
                    // those values, or 0.0.
                    source.setText(address + " "+city);

                    Log.d("hi", "onLocationChanged address: " + address);
                    Log.d("hi", "onLocationChanged: city:" + city);
                    Log.d("hi", "onLocationChanged: known name" + featureName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        });

        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A free-form US English recognition asking for one result; it comes back to
                // onActivityResult under request code 101, which fills the destination.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                intent.putExtra(RecognizerIntent.EXTRA_RESULTS, 1);
                try {
                    // With no app able to handle speech recognition the exception is swallowed and
                    // the tap does nothing.
                    startActivityForResult(intent, REQ_CODE_SPEECH_INPUT11);
                } catch (ActivityNotFoundException ignored) {
                }
            }


        });


        //for maps different mode of view fabulous
        fabNormal.setOnClickListener(this);
        // All five map-type buttons go to onClick, which switches on the view ID.
        fabHybrid.setOnClickListener(this);
        fabTerrain.setOnClickListener(this);
        fabSatellite.setOnClickListener(this);
        fabNightmode.setOnClickListener(this);

        //if user choose to enter source and destintation
        source.setOnClickListener(this);

        // Tapping either label opens LocationPickerActivity through onClick.
        destination.setOnClickListener(this);

        routeFinder.setOnClickListener(v -> {
            // Both labels are checked before any lookup; when both are empty only the combined
            // message is shown, because the checks are chained with else-if.
            String sr_string = source.getText().toString();
            String ds_string = destination.getText().toString();
            // If the A direction text box is blank
            if (sr_string.equals("") && ds_string.equals("")) {
                Toast.makeText(getApplicationContext(), "Enter both city name", Toast.LENGTH_SHORT).show();
            } else if (sr_string.equals("")) {
                Toast.makeText(getApplicationContext(), "Enter 1st city name", Toast.LENGTH_SHORT).show();

            } else if (ds_string.equals("")) {
                Toast.makeText(getApplicationContext(), "Enter 2nd city name", Toast.LENGTH_SHORT).show();
            }else {
                // The lookups go over the network, so they run off the main thread, and the
                // directions open on it once both names are found.
                new Thread(() -> {
                    //url to check travel between two cities
                    Geocoder geocoder = null;
                    // A new Geocoder for the worker thread, built on the application context so
                    // that it does not hold the activity.
                    geocoder = new Geocoder(getApplicationContext());
                    // The city coordinates are fields: cleared first, so that a name that is not
                    // found leaves none from an earlier tap.
                    citylatitude_masha = citylongitude_masha = citylatitude1_masha = citylongitude1_masha = null;

                    try {
                        //sr_string for source and ds_string for ddestination
                        addresses_masha = geocoder.getFromLocationName(sr_string, 1);
                        addresses1_masha = geocoder.getFromLocationName(ds_string, 1);

                        // Both names must return at least one match; otherwise the four
                        // coordinates stay null and the result below is "Location not found".
                        if (addresses_masha.size() != 0 && addresses1_masha.size() != 0) {

                            Address addressescityfind = addresses_masha.get(0);
                            if (addressescityfind != null && addressescityfind.hasLatitude() && addressescityfind.hasLongitude()) {
                                citylatitude_masha = addressescityfind.getLatitude();
                                citylongitude_masha = addressescityfind.getLongitude();
                                Log.e("latitude1", String.valueOf(citylatitude_masha));
                                Log.e("longitude1", String.valueOf(citylongitude_masha));
                            }

                            Address addressservice1 = addresses1_masha.get(0);
                            if (addressservice1 != null && addressservice1.hasLatitude() && addressservice1.hasLongitude()) {
                                citylatitude1_masha = addressservice1.getLatitude();
                                citylongitude1_masha = addressservice1.getLongitude();
                                Log.e("latitude2", String.valueOf(citylatitude1_masha));
                                Log.e("longitude2", String.valueOf(citylongitude1_masha));
                            }

                            latlngfrom = new LatLng(citylatitude_masha,citylongitude_masha);
                            latlngto = new LatLng(citylatitude1_masha,citylongitude1_masha);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The coordinates are put into a Google Maps directions URL, for example
                    // source 10.5,20.25 and destination 11.0,21.5 give
                    // saddr=10.5,20.25&daddr=11.0,21.5; when a name was not found the URL is built
                    // but not used.
                    String urlUsingLatLong = "http://maps.google.com/maps?f=d&hl=en&saddr=" + citylatitude_masha + "," + citylongitude_masha + "&daddr=" + citylatitude1_masha + "," + citylongitude1_masha;

                    // Each latitude is set in the same branch as its longitude, so checking the
                    // two latitudes is enough to know that all four were found.
                    boolean found = citylatitude_masha != null && citylatitude1_masha != null;

                    // Toasts and startActivity must run on the main thread, so the result goes
                    // back through runOnUiThread.
                    runOnUiThread(() -> {
                        if (!found) {
                            Toast.makeText(getApplicationContext(), "Location not found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Uri gmmIntentUri = Uri.parse(urlUsingLatLong);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                        // The chooser lets the user choose which installed app opens the
                        // directions URL.
                        startActivity(Intent.createChooser(mapIntent, "Select an application"));
                    });
                }).start();
            }
        });

        //on fab....
        mapSelector.setOnClickListener(v -> {
            // Each tap flips the menu: open when closed and closed when open, with fabExpanded
            // kept in step by the two helpers.
            if (fabExpanded == true) {
                closeSubMenusFab();
            } else {
                openSubMenusFab();
            }
        });
    }

    /**
     * Gives the toolbar title the Fonarto font, sets the title, colour and back arrow, and makes
     * the back arrow finish the activity.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView myTextView = (TextView) view;
                Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "font/Fonarto.ttf"); //load font from assets
                // The title view is found by matching its text to the toolbar's current title; the
                // loop stops at the first match.
                if (myTextView.getText().equals(toolbar.getTitle())) {
                    myTextView.setTypeface(myCustomFont); //set text font
                    break;
                }
            }
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        getSupportActionBar().setTitle(R.string.route_finder);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Hides the five map-type buttons and marks the menu closed; every map-type choice in onClick
     * calls this so that the menu folds after a pick.
     */
    private void closeSubMenusFab() {
        fabSatellite.setVisibility(View.GONE);


        fabHybrid.setVisibility(View.GONE);
        fabTerrain.setVisibility(View.GONE);
        fabNightmode.setVisibility(View.GONE);
        fabNormal.setVisibility(View.GONE);
        fabExpanded = false;
    }

    /**
     * Shows the five map-type buttons and marks the menu open.
     */
    private void openSubMenusFab() {
        fabSatellite.setVisibility(View.VISIBLE);
        fabHybrid.setVisibility(View.VISIBLE);
        fabTerrain.setVisibility(View.VISIBLE);
        fabNightmode.setVisibility(View.VISIBLE);
        fabNormal.setVisibility(View.VISIBLE);
        fabExpanded = true;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called by the fused location API for each update requested in onConnected; mMap is
        // already set by then, because the client is built only after onMapReady assigns it.
        mLastLocation = location;
        // The previous marker is removed first so that only one "Current Position" marker is on
        // the map.
        if (mCurrLocationMarker !=null)
        {
            mCurrLocationMarker.remove();
        }
        //Place current location marker
        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        MarkerOptions markerOptions=new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        mCurrLocationMarker=mMap.addMarker(markerOptions);

        //move map camera

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,14));



    }

    @Override
    public void onClick(View v) {
        // Picker launches and map-type changes share this handler; any other view ID falls through
        // to default and is ignored.
        switch (v.getId()) {
            case R.id.source:
                Intent i = new Intent(this, LocationPickerActivity.class);
                // Request code 202 marks the source. onActivityResult stores its coordinates in
                // sourceLatitude and sourceLongitude.
                startActivityForResult(i,202);
                break;
            case R.id.destination:
                Intent intent = new Intent(this, LocationPickerActivity.class);
                // Request code 201 marks the destination. onActivityResult stores its coordinates
                // in destinationLatitude and destinationLongitude.
                startActivityForResult(intent,201);
                break;
            case R.id.fab_normal:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mMap.setMapStyle(null);
                closeSubMenusFab();
                break;
            case R.id.fab_hybrid:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                mMap.setMapStyle(null);
                closeSubMenusFab();
                break;
            case R.id.fab_nightmode:
                // The normal map in the dark night style; the other types drop the style.
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.night_map_style));
                closeSubMenusFab();
                break;
            case R.id.fab_satellite:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mMap.setMapStyle(null);
                closeSubMenusFab();
                break;
            case R.id.fab_terrain:
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                mMap.setMapStyle(null);
                closeSubMenusFab();
                break;

            default:
                break;

        }
    }



    @Override
    public void onConnected(Bundle bundle) {
        // A fresh request on each connection, with balanced power priority.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // The permission is checked again because requestLocationUpdates needs it; without it no
        // updates are asked for and onLocationChanged is never called.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates and the client are stopped before the activity is torn down, and the
        // banner ad is released.
        stopLocationUpdates(mGoogleApiClient, this);
        mNativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Stops the location updates that onConnected asked for, and the client, if one was built.
     */
    static void stopLocationUpdates(GoogleApiClient client, LocationListener listener) {
        if (client != null) {
            if (client.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
            }
            client.disconnect();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {


        // Stored first, because onLocationChanged and onClick need mMap once the client built
        // below starts sending updates.
        mMap = googleMap;

        //check if above api 22
        if (Build.VERSION.SDK_INT < 23) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            } else {
                checkLocationPermission(this);
            }
        }
    }
    ;

    /**
     * Asks for fine location only when it is missing; if the system says a rationale should be
     * shown, the request is made from the dialog's OK button instead of at once.
     */
    static void checkLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                //Prompt the user once explanation has been shown
                new AlertDialog.Builder(activity)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", (dialogInterface, i) -> {
                            //Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_LOCATION);
                        })
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the location request code is handled; any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, do the
                    // location-related task.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // A client may already exist, so it is built only when missing, to avoid
                        // connecting a second one.
                        if (mGoogleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        // Turns on the map's own my-location layer once the permission is in
                        // place.
                        mMap.setMyLocationEnabled(true);
                    }
                } else {
                    // permission denied
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Builds the client with this activity as connection callback and failure listener; connect
     * later leads to onConnected.
     */
    public synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code only; resultCode is not checked.
        switch (requestCode) {

            case REQ_CODE_SPEECH_INPUT:
                if (data == null) {
                    break;
                }
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first phrase is the recognizer's best match. Its coordinates replace the
                // picked ones, or clear them when it is not found.
                source.setText(result.get(0));
                sourceLatitude = sourceLongitude = 0.0;
                if (result.get(0) != null && !result.get(0).isEmpty()) {
                    try {
                        List<Address> addressList = geocoder.getFromLocationName(result.get(0), 1);
                        if (addressList != null && addressList.size() > 0) {
                            startlat = sourceLatitude = addressList.get(0).getLatitude();
                            startlong = sourceLongitude = addressList.get(0).getLongitude();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQ_CODE_SPEECH_INPUT11:
                // A cancelled recognition can return no data; then the destination text and
                // coordinates are left as they were.
                if (data == null) {
                    break;
                }
                // The destination coordinates go into Destlat and Destlong, and into
                // destinationLatitude and destinationLongitude, which save_route reads. A phrase that is not found clears
                // those, so that a picked place's coordinates are not saved with it.
                ArrayList<String> resultFRomVoice = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                destination.setText(resultFRomVoice.get(0));
                destinationLatitude = destinationLongitude = 0.0;
                if (resultFRomVoice.get(0) != null && !resultFRomVoice.get(0).isEmpty()) {
                    try {
                        List<Address> addressList = geocoder.getFromLocationName(resultFRomVoice.get(0), 1);
                        if (addressList != null && addressList.size() > 0) {
                            Destlat = destinationLatitude = addressList.get(0).getLatitude();
                            Destlong = destinationLongitude = addressList.get(0).getLongitude();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 201:
           // No data means the picker returned nothing, and the destination is left as it was.
           if (data != null) {

               String PlaceAddress = data.getStringExtra("PlaceAddress");
               String PlaceName = data.getStringExtra("PlaceName");
               destinationLatitude = data.getDoubleExtra("PlaceLatitude", 0.0);
               destinationLongitude = data.getDoubleExtra("PlaceLongitude", 0.0);

               String searchedlocation = PlaceName + "  " + PlaceAddress;
               // Either coordinate equal to 0.0 counts as no place: a result with latitude 0.0
               // resets the label to the "destination" placeholder, which the save_route item
               // refuses.
               if (destinationLatitude ==0.0 || destinationLongitude ==0.0){
                   destination.setText("destination");
               } else {
                   destination.setText(searchedlocation);
               }

           }
                break;


            case 202:
                // Same handling as the destination case, written to the source label and
                // coordinates.
                if (data != null) {

                    String PlaceAddress = data.getStringExtra("PlaceAddress");
                    String PlaceName = data.getStringExtra("PlaceName");
                    sourceLatitude = data.getDoubleExtra("PlaceLatitude", 0.0);
                    sourceLongitude = data.getDoubleExtra("PlaceLongitude", 0.0);


                    String searchedlocation = PlaceName + " " + PlaceAddress;
                    // As for the destination, an exactly 0.0 coordinate restores the "source"
                    // placeholder, which the save check rejects.
                    if (sourceLatitude ==0.0 || sourceLongitude ==0.0){
                        source.setText("source");
                    } else {
                        source.setText(searchedlocation);
                    }

                }
                break;

        }
    }

    /**
     * Lets SaveRouteTask reach the database from its background thread.
     */
    public final StreetViewDb getDatabase() {
        return database;
    }


    /**
     * Inserts one route off the main thread, then, on the main thread, opens SavedRoutesActivity
     * and closes this activity; it holds the activity until it finishes.
     */
    private static final class SaveRouteTask extends AsyncTask<Void, Void, Boolean> {

        private RouteFinderActivity activity;
        private UserLocation route;

        public SaveRouteTask(RouteFinderActivity activity, UserLocation route) {
            // Both arguments must be non-null; a null one throws at once instead of failing later
            // in the background.
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(route, "route");
            this.activity = activity;
            this.route = route;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            Log.e("Route ", route+"");
            StreetViewDb db = this.activity.getDatabase();
            if (db == null) {
                Intrinsics.throwJavaNpe();
            }
            // The row is written through the UserLocation DAO of the shared database.
            db.getUserLocationDao().insert(this.route);
            return true;
        }


        @Override
        public void onPostExecute(Boolean out) {
            // A null result throws a NullPointerException rather than being unboxed.
            if (out == null) {
                Intrinsics.throwJavaNpe();
            }
            // When true, the saved-routes screen opens and finish removes this screen from the
            // back stack.
            if (out) {
                Log.e("Database ", "Added");
                RouteFinderActivity routeFinderActivity = this.activity;
                Intent intent = new Intent(activity, SavedRoutesActivity.class);
                routeFinderActivity.startActivity(intent);
                activity.finish();
            }
        }

    }

    /**
     * Returns a country display name: the SIM's two-letter ISO code first, then, on non-CDMA
     * phones, the network's code, then the device locale's country.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // The code must be exactly two letters; it is upper-cased and turned into a name in
            // the default locale, for example "us" becomes "US" and then "United States" on an
            // English device.
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                String DisplayCountry = new Locale("", simCountry.toUpperCase(Locale.US)).getDisplayCountry();
                return DisplayCountry;
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    String DisplayCountry = new Locale("", networkCountry.toUpperCase(Locale.US)).getDisplayCountry();
                    return DisplayCountry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when both codes are missing or malformed, or an exception was caught above; the
        // locale's country may be an empty name.
        String DisplayCountry = context.getResources().getConfiguration().locale.getDisplayCountry();
        return DisplayCountry;
    }
    /**
     * Built and loaded in onCreate and released in onDestroy.
     */
    private NativeBannerAd mNativeBannerAd;
    /**
     * Handles the save_route item; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_route:
                // A route is saved only when both labels hold text and neither is a placeholder:
                // "source", "destination", "Start Point" or "End Point".
                if (source.getText().toString().isEmpty() || destination.getText().toString().isEmpty()){
                    Toast.makeText(this, "Please enter proper source and destination location!!!", Toast.LENGTH_LONG).show();

                 }else if (source.getText().toString().equals("source")||destination.getText().toString().equals("destination")
                         ||source.getText().toString().equals("Start Point")||destination.getText().toString().equals("End Point") ) {
                    Toast.makeText(this, "Please enter proper source and destination location!!!", Toast.LENGTH_LONG).show();
                }else {

                    UserLocation route = new UserLocation();
                    // A side never picked or found saves 0.0 coordinates.
                    route.setSourceLatitude(sourceLatitude);
                    route.setSourceLongitude(sourceLongitude);
                    route.setDestinationLatitude(destinationLatitude);
                    route.setDestinationLongitude(destinationLongitude);
                    route.setSource(source.getText().toString());
                    route.setDestination(destination.getText().toString());


                    // Captures the save time, which is printed and then formatted for the row.
                    Calendar calendar = Calendar.getInstance();
                    System.out.println("Current time => " + calendar.getTime());

                    // Pattern gives a short month name, two-digit day, four-digit year and 24-hour
                    // time, formatted in the default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy, HH:mm");
                    String dateFormatted = sdf.format(calendar.getTime());
                    route.setDateFormatted(dateFormatted);

                    // The country comes from the SIM, the network or the locale, not from the
                    // address of either end.
                    route.setCountry(getUserCountry(RouteFinderActivity.this));
                      // The task inserts and then navigates away, so nothing after this line runs
                      // on the saved result.
                      new SaveRouteTask((RouteFinderActivity) this, route).execute(new Void[0]);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the save item as handled even when validation rejected it.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the save_route item.
        getMenuInflater().inflate(R.menu.menu_roue_finder, menu);
        return true;
    }


}
