/*
 * Reads every stored UserLocation row in onCreate, turns each row into a Route for
 * SavedRoutesAdapter, and implements the adapter's callbacks. mapClick opens directions between
 * the two place names. deleteClick removes the row from the database and from both lists.
 * shareClick sends the two names as plain text. userLocations and savedRoutesList must stay the
 * same length and in the same order for positions to match.
 */
package com.meltefen.streetview.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.RoomDatabase.StreetViewDb;
import com.meltefen.streetview.RoomDatabase.UserLocation;
import com.meltefen.streetview.RoomDatabase.UserLocationDao;
import com.meltefen.streetview.adapter.ISavedRouteInterface;
import com.meltefen.streetview.adapter.SavedRoutesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored routes, newest first. A row's buttons open its directions, delete it, or share it.
 */
public class SavedRoutesActivity extends AppCompatActivity implements ISavedRouteInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private UserLocationDao userLocationDao;
    /**
     * The stored rows, kept in step with the routes the adapter shows: a position in one is the
     * same route in the other.
     */
    private List<UserLocation> userLocations;
    /**
     * The adapter is built around this list.
     */
    private ArrayList<Route> savedRoutesList = new ArrayList<>();
    private SavedRoutesAdapter savedRoutesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.saved_routes);

        userLocationDao = StreetViewDb.Companion.getInstance(this).getUserLocationDao();
        // The row order comes from the DAO, and the routes below are added in that same order.
        userLocations = userLocationDao.getAll();
        for (UserLocation row : userLocations) {
            // The first Route argument is always 0 here, and a null coordinate becomes 0.0 through
            // orZero.
            savedRoutesList.add(new Route(0, orZero(row.getSourceLatitude()), orZero(row.getSourceLongitude()),
                    orZero(row.getDestinationLatitude()), orZero(row.getDestinationLongitude()),
                    row.getSource(), row.getDestination(), row.getDateFormatted(), row.getCountry()));
        }
        savedRoutesAdapter = new SavedRoutesAdapter(this, savedRoutesList, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(savedRoutesAdapter);
    }

    /**
     * This avoids unboxing a null Double, so for example a null latitude is passed on as 0.0.
     */
    private static double orZero(Double value) {
        return value == null ? 0.0 : value;
    }

    @Override
    public void mapClick(int position, String source, String desitnation) {
        // Uri.encode escapes the names, so spaces and ampersands cannot break the query. For
        // example, "New York" becomes "New%20York".
        Uri uri = Uri.parse("http://maps.google.com/maps?f=d&hl=en&saddr=" + Uri.encode(source) + "&daddr=" + Uri.encode(desitnation));
        // The chooser asks every time which app should open the directions.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Select an application"));
    }

    @Override
    public void deleteClick(List<Route> savedRoutesList, int position, Context context) {
        // The row's id is read at position before either list shrinks, so the database row removed
        // is the one the user tapped.
        userLocationDao.deleteById(String.valueOf(userLocations.get(position).getId()));
        // Both lists drop the same index, which keeps the position-to-route match described above.
        userLocations.remove(position);
        savedRoutesList.remove(position);
        // Every row's position changes, so all rows are bound again.
        savedRoutesAdapter.notifyDataSetChanged();
    }

    @Override
    public void shareClick(Context context, int position) {
        // This reads this class's own list, so position has to be valid for it.
        Route route = savedRoutesList.get(position);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Only the place names are shared, with no coordinates or date.
        share.putExtra(Intent.EXTRA_TEXT, "From: " + route.getNameSource() + "\nTo: " + route.getNameDestination());
        context.startActivity(Intent.createChooser(share, "Share route"));
    }
}
