/*
 * Robolectric tests for the route finder screen and its location picker. Setup grants fine
 * location, registers Paris and Rome with GeocoderShadow and opens the route finder. The helper
 * pick drives the picker through a real result round trip, and awaitLookups polls the main looper
 * while name lookups finish on another thread. The tests check the directions chooser, the
 * empty-field messages, the map-type buttons, voice input, saving to the Room database and that
 * location updates stop after destroy.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.speech.RecognizerIntent;

import com.meltefen.streetview.GeocoderShadow;
import com.meltefen.streetview.R;
import com.meltefen.streetview.RoomDatabase.StreetViewDb;
import com.meltefen.streetview.RoomDatabase.UserLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class RouteFinderTest {

    /**
     * A fresh route finder for each test, set up by openRouteFinder.
     */
    private RouteFinderActivity activity;

    /**
     * Runs before every test. The permission is what makes the map's my-location layer enabled,
     * and the two places are what the picker and the route lookups resolve.
     */
    @Before
    public void openRouteFinder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeocoderShadow.addPlace("Paris", 48.85, 2.35);
        GeocoderShadow.addPlace("Rome", 41.9, 12.49);
        activity = Robolectric.setupActivity(RouteFinderActivity.class);
    }

    /**
     * Drops the cached database instance after each test, so later tests do not reuse this test's
     * rows.
     */
    @After
    public void forgetDatabase() {
        StreetViewDb.instance = null;
    }

    /** Taps the field, searches the place in the picker that opens, and hands its answer back. */
    private void pick(int field, int requestCode, String place) {
        activity.findViewById(field).performClick();
        // The tap must start the picker for a result; the calls below use request code 202 for the
        // source and 201 for the destination.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent picker = started.intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is built from the very intent the route finder sent, so it sees the same
        // extras.
        LocationPickerActivity pickerActivity = Robolectric.buildActivity(LocationPickerActivity.class, picker).setup().get();
        pickerActivity.searchLocation.setText(place);
        pickerActivity.searchData.performClick();
        // A place that is found must close the picker with RESULT_OK and a result intent.
        assertTrue(pickerActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pickerActivity).getResultCode());
        // receiveResult matches the pending request by this same intent object, which is how the
        // answer reaches the route finder with the right request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(pickerActivity).getResultIntent());
    }

    /** Lets the lookups that a tap started off the main thread end, and runs what they hand back. */
    private static void awaitLookups(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds, and idles the main looper
        // each round so results posted back get to run. On timeout it returns quietly, and the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void picksBothPlacesAndOpensDirectionsBetweenThem() throws InterruptedException {
        pick(R.id.source, 202, "Paris");
        pick(R.id.destination, 201, "Rome");
        // The exact texts, including the two spaces in the destination, pin down how each field is
        // filled from the picker's answer.
        assertEquals("Paris Paris centre", activity.source.getText().toString());
        assertEquals("Rome  Rome centre", activity.destination.getText().toString());

        // Drops the picker intents still queued, so the peek below sees only what the route tap
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.routeFinder.performClick();
        // The names are looked up off the main thread, so nothing has opened when the tap returns.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        awaitLookups(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The directions intent comes wrapped in a chooser; its saddr and daddr are the
        // coordinates the lookups found for Paris and Rome.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent directions = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=48.85,2.35&daddr=41.9,12.49", directions.getDataString());

        // A name that is not found opens nothing, not the route found before.
        activity.source.setText("Atlantis");
        activity.routeFinder.performClick();
        // Waits for a toast rather than an activity, since a failed lookup only shows a message.
        awaitLookups(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The message depends on which field is empty: first both, then only the destination, then
     * only the source.
     */
    @Test
    public void findRouteNamesTheEmptyField() {
        activity.routeFinder.performClick();
        assertEquals("Enter both city name", ShadowToast.getTextOfLatestToast());
        activity.source.setText("Paris");
        activity.routeFinder.performClick();
        assertEquals("Enter 2nd city name", ShadowToast.getTextOfLatestToast());
        activity.source.setText("");
        activity.destination.setText("Rome");
        activity.routeFinder.performClick();
        assertEquals("Enter 1st city name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePickerStaysWithAnEmptyFieldOrAnUnknownPlace() {
        // The picker is opened with no intent; an empty field and an unregistered name each toast,
        // and the picker must not finish.
        LocationPickerActivity picker = Robolectric.setupActivity(LocationPickerActivity.class);
        picker.searchData.performClick();
        assertEquals("Please enter a place to search", ShadowToast.getTextOfLatestToast());
        picker.searchLocation.setText("Atlantis");
        picker.searchData.performClick();
        assertEquals("No place found for Atlantis", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void mapTypesCurrentLocationAndVoiceFillTheScreen() {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // The array captures the map from the callback and idling delivers it. My-location is on
        // because setup granted the permission.
        fragment.getMapAsync(ready -> map[0] = ready);
        ShadowLooper.idleMainLooper();
        assertTrue(map[0].isMyLocationEnabled());

        // Each map-type choice needs the selector tapped first, since a choice hides the buttons
        // again.
        activity.mapSelector.performClick();
        assertEquals(android.view.View.VISIBLE, activity.fabSatellite.getVisibility());
        activity.fabSatellite.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map[0].getMapType());
        assertEquals(android.view.View.GONE, activity.fabSatellite.getVisibility());
        activity.mapSelector.performClick();
        activity.fabTerrain.performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map[0].getMapType());
        activity.mapSelector.performClick();
        activity.fabNightmode.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map[0].getMapType());
        // Night mode keeps the normal map type and sets a style, read through the map's private
        // style field; choosing normal sets it back to null.
        assertNotNull(ReflectionHelpers.getField(map[0], "style"));
        activity.mapSelector.performClick();
        activity.fabNormal.performClick();
        assertNull(ReflectionHelpers.getField(map[0], "style"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // A simulated location at the Paris coordinates lets the location button fill the source
        // with the looked-up text, here Paris centre before Paris.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        activity.location.performClick();
        assertEquals("Paris centre Paris", activity.source.getText().toString());

        activity.voice.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Lyon")));
        // The recognised phrase Lyon becomes the destination text.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("Lyon", activity.destination.getText().toString());
    }

    @Test
    public void saveStoresTheRouteAndOpensSavedRoutes() {
        // Makes AsyncTask work run at once on the calling thread, so the save completes during the
        // menu click and idling the looper then runs what it posted back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Lyon is registered so the spoken destination can be looked up; the saved latitude of
        // 45.76 proves that it was.
        GeocoderShadow.addPlace("Lyon", 45.76, 4.84);
        pick(R.id.source, 202, "Paris");
        pick(R.id.destination, 201, "Rome");
        // A spoken destination replaces the picked one, with its own coordinates.
        activity.voice.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Lyon"))));
        // Saving stores one row with the picked source text and the spoken destination, then opens
        // SavedRoutesActivity and finishes this screen.
        shadowOf(activity).clickMenuItem(R.id.save_route);
        ShadowLooper.idleMainLooper();

        List<UserLocation> stored = StreetViewDb.Companion.getInstance(activity).getUserLocationDao().getAll();
        assertEquals(1, stored.size());
        assertEquals("Paris Paris centre", stored.get(0).getSource());
        assertEquals("Lyon", stored.get(0).getDestination());
        assertEquals(45.76, stored.get(0).getDestinationLatitude(), 0.0);
        assertEquals(SavedRoutesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveRefusesABlankOrPlaceholderField() {
        // A source alone toasts. A destination equal to the word destination is refused too,
        // giving two toasts, and nothing is stored or opened.
        activity.source.setText("Paris");
        shadowOf(activity).clickMenuItem(R.id.save_route);
        assertEquals("Please enter proper source and destination location!!!", ShadowToast.getTextOfLatestToast());
        activity.destination.setText("destination");
        shadowOf(activity).clickMenuItem(R.id.save_route);
        assertEquals(2, ShadowToast.shownToastCount());
        // Idles the looper so any queued save would show up in the database check below.
        ShadowLooper.idleMainLooper();
        assertTrue(StreetViewDb.Companion.getInstance(activity).getUserLocationDao().getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheScreenStopsItsLocationUpdates() {
        // Builds a second route finder alongside the one from setup and idles it so its startup
        // work has run before teardown.
        ActivityController<RouteFinderActivity> controller = Robolectric.buildActivity(RouteFinderActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
        // The location arrives after destroy, so mLastLocation stays null only if the screen
        // stopped listening.
        shadowOf(LocationScreensTest.locationManager()).simulateLocation(LocationScreensTest.fix(48.85, 2.35));
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().mLastLocation);
    }
}
