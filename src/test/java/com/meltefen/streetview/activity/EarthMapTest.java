/*
 * Exercises EarthMapActivity through its views and the GoogleMap it holds. One long test covers
 * the map-type buttons, the traffic toggle and its legend, the place-picker round trip, the
 * hand-off to street view and the my-location button. Another covers starting with traffic on from
 * the live-traffic extra. The steps share one activity and must keep their order: the street-view
 * intent carries the place picked just before it, and the camera moves to the fix only after the
 * picker has moved it elsewhere.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EarthMapTest {

    @Test
    public void mapTypesTrafficStreetViewSearchAndMyLocation() {
        EarthMapActivity activity = Robolectric.setupActivity(EarthMapActivity.class);
        GoogleMap map = activity.mMap;
        assertFalse(map.isTrafficEnabled());
        assertEquals(View.GONE, activity.tafficSymbols.getVisibility());

        View[] buttons = {activity.fabSatellite, activity.fabHybrid, activity.fabTerrain, activity.fabNightmode, activity.fabNormal};
        // Night mode and normal both use MAP_TYPE_NORMAL. Only the map style, checked below, tells
        // them apart.
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_NORMAL};
        for (int i = 0; i < buttons.length; i++) {
            // The type button reopens the menu in each round, because choosing a type hides the
            // buttons again.
            activity.earthtype.performClick();
            assertEquals(View.VISIBLE, buttons[i].getVisibility());
            buttons[i].performClick();
            assertEquals(types[i], map.getMapType());
            // Night mode is the normal map in the night style.
            assertEquals(buttons[i] == activity.fabNightmode, ReflectionHelpers.getField(map, "style") != null);
            assertEquals(View.GONE, buttons[i].getVisibility());
        }

        // Each click flips the traffic layer and shows or hides the tafficSymbols legend along
        // with it.
        activity.traffic.performClick();
        assertTrue(map.isTrafficEnabled());
        assertEquals(View.VISIBLE, activity.tafficSymbols.getVisibility());
        activity.traffic.performClick();
        assertFalse(map.isTrafficEnabled());
        assertEquals(View.GONE, activity.tafficSymbols.getVisibility());

        activity.searchLocation.performClick();
        // The search button starts LocationPickerActivity for a result. The test answers it as the
        // picker would, with PlaceName, PlaceLatitude and PlaceLongitude extras.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent place = new Intent().putExtra("PlaceName", "Rome").putExtra("PlaceLatitude", 41.9).putExtra("PlaceLongitude", 12.49);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, place);
        // The camera moves to the returned place, with latitude exactly 41.9.
        assertEquals(41.9, map.getCameraPosition().target.latitude, 0.0);

        activity.streetView.performClick();
        Intent streetView = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreetViewDisplayActivity.class.getName(), streetView.getComponent().getClassName());
        // The intent carries Rome's longitude, 12.49, so street view opens at the picked place
        // rather than the device's location.
        assertEquals(12.49, streetView.getDoubleExtra("longitude", 0), 0.0);

        // Permission and a GPS fix at 51.5, -0.12 are granted only now, so it is the my-location
        // click that moves the camera from Rome to 51.5.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(LocationScreensTest.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, LocationScreensTest.fix(51.5, -0.12));
        activity.myLocation.performClick();
        assertEquals(51.5, map.getCameraPosition().target.latitude, 0.0);
    }

    @Test
    public void liveTrafficOpensWithTrafficAndItsLegend() {
        // The extra on the starting intent must be enough to turn traffic on before any click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarthMapActivity.class).putExtra("fromLiveTraffic", true);
        EarthMapActivity activity = Robolectric.buildActivity(EarthMapActivity.class, intent).setup().get();
        assertTrue(activity.mMap.isTrafficEnabled());
        assertEquals(View.VISIBLE, activity.tafficSymbols.getVisibility());
    }
}
