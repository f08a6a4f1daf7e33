/*
 * Tests StreetViewDb's Room storage under Robolectric through UserLocationDao. The tests cover
 * listing order and deletion by id, a clashing primary key, files whose table shape or identity
 * hash differ from what the database class expects, and two threads racing on first use. Each test
 * takes the database from StreetViewDb.Companion.getInstance. The @After hook clears the cached
 * instance field so that the next test opens the database afresh.
 */
package com.meltefen.streetview.RoomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreetViewDbTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetInstance() {
        // Without this, the next test would get the cached database built over the previous test's
        // context.
        StreetViewDb.instance = null;
    }

    /**
     * Builds a row in which only the source and source latitude vary. A null latitude checks that
     * nullable columns store null. No id is set here, and the tests read back the id each row ends
     * up with after insert.
     */
    static UserLocation route(String source, Double sourceLatitude) {
        UserLocation route = new UserLocation();
        route.setSource(source);
        route.setSourceLatitude(sourceLatitude);
        route.setSourceLongitude(2.35);
        route.setDestination("Lyon");
        route.setDateFormatted("Dec 15 2026, 10:00");
        route.setCountry("France");
        return route;
    }

    @Test
    public void storesListsNewestFirstAndDeletesById() {
        UserLocationDao dao = StreetViewDb.Companion.getInstance(context).getUserLocationDao();
        dao.insert(route("Paris", 48.85));
        dao.insert(route("Nice", null));

        // Nice was inserted second but is listed first, so getAll returns the latest insert first.
        // The destination latitude was never set and reads back null.
        List<UserLocation> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("Nice", all.get(0).getSource());
        assertNull(all.get(0).getSourceLatitude());
        assertNull(all.get(0).getDestinationLatitude());
        assertEquals(48.85, all.get(1).getSourceLatitude(), 0.0);
        assertEquals("Lyon", all.get(1).getDestination());

        // A null id deletes nothing, so both rows remain.
        dao.deleteById(null);
        assertEquals(2, dao.getAll().size());
        // The id is passed as a string. Deleting Paris's id leaves only Nice.
        dao.deleteById(String.valueOf(all.get(1).getId()));
        List<UserLocation> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("Nice", left.get(0).getSource());
    }

    @Test
    public void aStoredIdCannotBeInsertedAgain() {
        UserLocationDao dao = StreetViewDb.Companion.getInstance(context).getUserLocationDao();
        dao.insert(route("Paris", 48.85));
        UserLocation again = route("Rome", 41.9);
        // Copying the stored row's id makes this insert clash with the primary key.
        again.setId(dao.getAll().get(0).getId());
        try {
            dao.insert(again);
            fail("inserted a duplicate id");
        } catch (RuntimeException expected) {
            assertEquals(1, dao.getAll().size());
        }
    }

    @Test
    public void aTableOfAnotherShapeStopsTheOpenWithBothSchemas() {
        // Creates the file under the database's name before Room does, with a userLocation table
        // holding only id and source, so Room finds a table of a different shape.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("streetView.db"), null);
        file.execSQL("CREATE TABLE userLocation (id INTEGER PRIMARY KEY, source TEXT)");
        file.close();
        try {
            StreetViewDb.Companion.getInstance(context).getUserLocationDao().getAll();
            fail("opened a file with another schema");
        } catch (IllegalStateException e) {
            // The message lists both the expected table, built from the entity, and the table
            // found in the file. The found source column is TEXT without NOT NULL, exactly as
            // created above.
            assertTrue(e.getMessage(), e.getMessage().contains("Expected:\nTableInfo{name='userLocation', columns={"));
            assertTrue(e.getMessage(), e.getMessage().contains("Found:\nTableInfo{name='userLocation', columns={"));
            assertTrue(e.getMessage(), e.getMessage().contains("Column{name='source', type='TEXT', affinity='2', notNull=false"));
        }
    }

    @Test
    public void aFileWithAnotherIdentityHashDoesNotOpen() {
        // This first access lets Room create the file and record its identity hash in
        // room_master_table.
        StreetViewDb.Companion.getInstance(context).getUserLocationDao().getAll();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("streetView.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Overwriting the stored hash makes it differ from the hash the database class expects.
        file.execSQL("UPDATE room_master_table SET identity_hash = 'other'");
        file.close();
        // Dropping the cached instance forces the next getInstance to open the file again and
        // compare the hashes.
        StreetViewDb.instance = null;
        try {
            StreetViewDb.Companion.getInstance(context).getUserLocationDao().getAll();
            fail("opened a file with another identity hash");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("cannot verify the data integrity"));
        }
    }

    @Test
    public void callersRacingOnFirstUseShareOneDatabase() throws InterruptedException {
        StreetViewDb[] got = new StreetViewDb[2];
        Thread[] callers = new Thread[2];
        // Holds the lock that getInstance takes, so that both callers pass its first check.
        synchronized (StreetViewDb.class) {
            for (int i = 0; i < callers.length; i++) {
                int slot = i;
                // Each thread writes to its own slot. slot copies i because the lambda needs an
                // effectively final value.
                callers[i] = new Thread(() -> got[slot] = StreetViewDb.Companion.getInstance(context));
                callers[i].start();
                while (callers[i].getState() != Thread.State.BLOCKED) {
                    // Waiting for the BLOCKED state, not just for the thread to start, makes sure
                    // both callers really race. Otherwise a late caller could simply find the
                    // finished instance. Once the lock is released they enter one after the other,
                    // and assertSame requires the second caller to receive the first caller's
                    // database.
                    Thread.sleep(1);
                }
            }
        }
        for (Thread caller : callers) {
            // join also makes both slot writes visible to this thread before the comparison.
            caller.join();
        }
        assertSame(got[0], got[1]);
    }
}
