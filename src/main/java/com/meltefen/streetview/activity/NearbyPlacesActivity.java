/*
 * Builds a fixed list of eight place kinds, each with a value from CompassCodes.CODES, an icon and
 * a label. It then hands the list to NearbyPlacesAdapter in a two-column grid, and the adapter
 * handles the taps.
 */
package com.meltefen.streetview.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.adapter.NearbyPlacesAdapter;

import java.util.ArrayList;

/**
 * Kinds of places in a two-column grid; a tap searches Maps for that kind.
 */
public class NearbyPlacesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * The list is filled once in onCreate and then given to the adapter.
     */
    private ArrayList<LabeledValue> nearbyPlacesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.nearby_places);

        // The order of the adds below is the order of the grid, read left to right and then top to
        // bottom.
        CompassCodes.Codes codes = CompassCodes.CODES;
        nearbyPlacesList.add(new LabeledValue(codes.getCode101(), R.drawable.nearby_atm, "ATM"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode102(), R.drawable.nearby_bank, "Bank"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode103(), R.drawable.nearby_hospital, "Hospital"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode104(), R.drawable.nearby_pharmacy, "Pharmacy"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode105(), R.drawable.nearby_restaurant, "Restaurant"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode106(), R.drawable.nearby_hotel, "Hotel"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode107(), R.drawable.nearby_gas_station, "Gas Station"));
        nearbyPlacesList.add(new LabeledValue(codes.getCode108(), R.drawable.nearby_police, "Police Station"));

        // With two columns, the eight entries fill four rows.
        recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recycler.setAdapter(new NearbyPlacesAdapter(this, nearbyPlacesList));
    }
}
