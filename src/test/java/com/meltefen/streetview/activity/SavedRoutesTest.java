/*
 * Robolectric tests for the saved routes list. Rows are inserted straight through the Room DAO
 * before the activity opens, and the list is laid out so its row views can be read and clicked.
 * The tests check the order, the directions and share chooser intents, and that delete updates
 * both the adapter and the database. The cached database is dropped after each test so counts
 * start from zero.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.streetview.R;
import com.meltefen.streetview.RoomDatabase.StreetViewDb;
import com.meltefen.streetview.RoomDatabase.UserLocation;
import com.meltefen.streetview.RoomDatabase.UserLocationDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedRoutesTest {

    @After
    public void forgetDatabase() {
        StreetViewDb.instance = null;
    }

    /**
     * Inserts a route with only names, a fixed date text and a country. With no coordinates
     * stored, the map button's directions use the names.
     */
    private static void save(UserLocationDao dao, String source, String destination) {
        UserLocation route = new UserLocation();
        route.setSource(source);
        route.setDestination(destination);
        route.setDateFormatted("Dec 15 2026, 10:00");
        route.setCountry("France");
        dao.insert(route);
    }

    /**
     * Lays the list out in a 1000 by 2000 area before reading, so the row at that index exists as
     * a child and reflects any change since the last layout.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsRoutesNewestFirstAndARowsButtonsWork() {
        UserLocationDao dao = StreetViewDb.Companion.getInstance(RuntimeEnvironment.getApplication()).getUserLocationDao();
        save(dao, "Paris", "Lyon");
        save(dao, "Rome", "Milan");
        SavedRoutesActivity activity = Robolectric.setupActivity(SavedRoutesActivity.class);
        RecyclerView list = activity.recycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // Rome was saved last yet is row 0, so the list shows the newest route first.
        assertEquals("Rome", text(list, 0, R.id.source));
        assertEquals("Lyon", text(list, 1, R.id.destination));

        // Row 1 is Paris to Lyon, so saddr and daddr carry those names.
        list.getChildAt(1).findViewById(R.id.map).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=Paris&daddr=Lyon", directions.getDataString());

        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("From: Rome\nTo: Milan", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesTheTappedRowFromScreenAndDatabase() {
        UserLocationDao dao = StreetViewDb.Companion.getInstance(RuntimeEnvironment.getApplication()).getUserLocationDao();
        save(dao, "Paris", "Lyon");
        save(dao, "Rome", "Milan");
        save(dao, "Oslo", "Bergen");
        SavedRoutesActivity activity = Robolectric.setupActivity(SavedRoutesActivity.class);
        RecyclerView list = activity.recycler;
        // Called only for its layout, so that row 1 exists before the delete tap.
        text(list, 0, R.id.source);
        list.getChildAt(1).findViewById(R.id.delete).performClick();

        // Deleting row 1, Rome, shrinks the adapter and moves Paris up. getAll also lists the
        // newest first, giving Oslo then Paris.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Paris", text(list, 1, R.id.source));
        List<UserLocation> stored = dao.getAll();
        assertEquals(2, stored.size());
        assertEquals("Oslo", stored.get(0).getSource());
        assertEquals("Paris", stored.get(1).getSource());
        // This second tap relies on the text call above having laid the list out again.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals("Oslo", dao.getAll().get(0).getSource());
        assertEquals(1, dao.getAll().size());
    }
}
