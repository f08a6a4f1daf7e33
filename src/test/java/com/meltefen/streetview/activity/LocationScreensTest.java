/*
 * Robolectric tests for the Street View and My Location screens, with geocoding answered by
 * GeocoderShadow. Each test builds an activity and gives it one of four inputs: an intent, a
 * last-known location, a simulated GPS location or a permission answer. It then idles the main
 * looper so posted callbacks run before it checks the panorama, marker, camera, address view or
 * latest toast. The static helpers fix and locationManager are package-visible because
 * RouteFinderTest reuses them.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.meltefen.streetview.GeocoderShadow;
import com.meltefen.streetview.R;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class LocationScreensTest {

    /**
     * Builds a GPS-provider Location at exactly the given coordinates with a time of 1000 ms. The
     * tests compare these coordinates with zero tolerance.
     */
    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1000);
        return location;
    }

    /**
     * The shadow of this LocationManager is where tests plant a last-known location or push a new
     * one that the screens' listeners receive.
     */
    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The one-element array lets the callback lambda hand the panorama out, and idling the main
     * looper runs that callback before the array is read. Returns null when the panorama has no
     * location set, which is how the test detects that nothing is shown.
     */
    private static LatLng panoramaPosition(StreetViewDisplayActivity activity) {
        SupportStreetViewPanoramaFragment fragment = (SupportStreetViewPanoramaFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.streetviewpanorama);
        StreetViewPanorama[] panorama = new StreetViewPanorama[1];
        fragment.getStreetViewPanoramaAsync(ready -> panorama[0] = ready);
        ShadowLooper.idleMainLooper();
        return panorama[0].getLocation() == null ? null : panorama[0].getLocation().position;
    }

    /**
     * Checks the fallback order. Coordinates in the intent win; with none and no last-known
     * location, nothing is shown and a toast explains; with a GPS last-known location, that place
     * is shown. The empty case must run before setLastKnownLocation, because the shadow keeps that
     * location for the rest of the test.
     */
    @Test
    public void streetViewShowsTheGivenPlaceElseTheLastLocationElseAMessage() {
        // The extras are named latitude and longitude and are compared with zero tolerance, so the
        // activity must pass the doubles through unchanged.
        Intent place = new Intent(RuntimeEnvironment.getApplication(), StreetViewDisplayActivity.class)
                .putExtra("latitude", 29.977377).putExtra("longitude", 31.13249);
        LatLng shown = panoramaPosition(Robolectric.buildActivity(StreetViewDisplayActivity.class, place).setup().get());
        assertEquals(29.977377, shown.latitude, 0.0);
        assertEquals(31.13249, shown.longitude, 0.0);

        assertNull(panoramaPosition(Robolectric.setupActivity(StreetViewDisplayActivity.class)));
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());

        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(51.5, -0.12));
        shown = panoramaPosition(Robolectric.setupActivity(StreetViewDisplayActivity.class));
        assertEquals(51.5, shown.latitude, 0.0);
        assertEquals(-0.12, shown.longitude, 0.0);
    }

    /**
     * Permission is granted before setup so the activity starts listening, and the Paris place is
     * what the expected address Paris centre for 48.85, 2.35 depends on. The activity fields read
     * below are accessed directly, so they must stay visible to this package.
     */
    @Test
    public void myLocationMarksTheFixMovesTheCameraAndShowsTheAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeocoderShadow.addPlace("Paris", 48.85, 2.35);
        ActivityController<MyLocationActivity> controller = Robolectric.buildActivity(MyLocationActivity.class).setup();
        MyLocationActivity activity = controller.get();
        shadowOf(locationManager()).simulateLocation(fix(48.85, 2.35));
        ShadowLooper.idleMainLooper();

        assertEquals(48.85, activity.mCurrLocationMarker.getPosition().latitude, 0.0);
        assertEquals(2.35, activity.mMap.getCameraPosition().target.longitude, 0.0);
        assertEquals("Paris centre", activity.address.getText().toString());

        // Once the screen is gone its updates stop.
        controller.pause().stop().destroy();
        // A London location delivered after destroy must leave the marker at 48.85; if the screen
        // still received updates, it would move to 51.5.
        shadowOf(locationManager()).simulateLocation(fix(51.5, -0.12));
        ShadowLooper.idleMainLooper();
        assertEquals(48.85, activity.mCurrLocationMarker.getPosition().latitude, 0.0);
    }

    /**
     * No permission is granted here. The test answers with RouteFinderActivity's request code, so
     * MyLocationActivity must react to that same value by toasting and leaving mGoogleApiClient
     * null.
     */
    @Test
    public void myLocationSaysSoWhenLocationIsDenied() {
        MyLocationActivity activity = Robolectric.setupActivity(MyLocationActivity.class);
        activity.onRequestPermissionsResult(RouteFinderActivity.MY_PERMISSIONS_REQUEST_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(activity.mGoogleApiClient);
    }
}
