/*
 * Robolectric tests for the three place grids: famous places, the seven wonders and nearby places.
 * Each test lays out the activity's RecyclerView so its rows exist as child views, then clicks a
 * row or a button. It then checks the intent that was started: Street View at fixed coordinates,
 * or a Google Maps geo search. Turning on checkActivities makes intents that nothing resolves
 * fail, which is how the path without Maps is exercised.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.streetview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * measure(0, 0) passes an unspecified measure spec, and the layout gives a 1000 by 20000 area
     * so enough rows are attached for getChildAt to reach the ones the tests click. Without it the
     * list has no children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /**
     * getDoubleExtra defaults to 0, so a missing extra fails these checks unless 0 was expected.
     */
    private static void assertOpensStreetViewAt(Intent started, double latitude, double longitude) {
        assertEquals(StreetViewDisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(latitude, started.getDoubleExtra("latitude", 0), 0.0);
        assertEquals(longitude, started.getDoubleExtra("longitude", 0), 0.0);
    }

    @Test
    public void famousPlacesShowsTheLandmarksSearchesAndClears() {
        FamousPlacesActivity activity = Robolectric.setupActivity(FamousPlacesActivity.class);
        RecyclerView grid = laidOut(activity.recycler);
        assertEquals(24, grid.getAdapter().getItemCount());
        assertEquals("Eiffel Tower, Paris", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        grid.getChildAt(0).performClick();
        assertOpensStreetViewAt(shadowOf(activity).getNextStartedActivity(), 48.8588345, 2.2934518);

        // An empty search toasts and starts nothing. getNextStartedActivity already consumed the
        // landmark intent, so the null here proves that no new intent was started.
        activity.searchData.performClick();
        assertEquals("Please enter proper location to search!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.searchLocation.setText("Taj Mahal, India");
        activity.searchData.performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        // The query is URI-encoded, so the space becomes %20 and the comma %2C.
        assertEquals("geo:0,0?q=Taj%20Mahal%2C%20India", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        activity.clearTextIcon.performClick();
        assertEquals("", activity.searchLocation.getText().toString());

        // Without Google Maps the search says so and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.searchLocation.setText("Petra");
        activity.searchData.performClick();
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sevenWondersShowsTheSevenAndOpensStreetView() {
        SevenWondersActivity activity = Robolectric.setupActivity(SevenWondersActivity.class);
        RecyclerView grid = laidOut(activity.recycler);
        assertEquals(7, grid.getAdapter().getItemCount());
        // Index 6 is the seventh and last row; the tall layout is what makes it a child here.
        assertEquals("Taj Mahal", ((TextView) grid.getChildAt(6).findViewById(R.id.title)).getText().toString());
        grid.getChildAt(6).performClick();
        assertOpensStreetViewAt(shadowOf(activity).getNextStartedActivity(), 27.1738375, 78.0419952);
    }

    @Test
    public void nearbyPlacesSearchesMapsForTheTappedKind() {
        NearbyPlacesActivity activity = Robolectric.setupActivity(NearbyPlacesActivity.class);
        RecyclerView grid = laidOut(activity.recycler);
        assertEquals(8, grid.getAdapter().getItemCount());
        // The click goes to the row's image view, not the row, and row 1 searches for Bank.
        grid.getChildAt(1).findViewById(R.id.image).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo:0,0?q=Bank", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        // Same path without Maps as in the famous places test, now for the nearby grid.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).findViewById(R.id.image).performClick();
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
    }
}
