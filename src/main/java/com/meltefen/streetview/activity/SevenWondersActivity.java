/*
 * Builds a fixed list of seven MapMarker entries, each holding a coordinate, a drawable id and a
 * title, and shows them through SevenWondersAdpter in a grid. Tapping a cell starts
 * StreetViewDisplayActivity with that entry's coordinate as extras. The steps in onCreate must run
 * in order: the layout is set, then ButterKnife fills the toolbar and recycler fields from it, and
 * only then can Toolbars.setUp and the recycler calls use those fields.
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
import com.meltefen.streetview.adapter.SevenWondersAdpter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * The seven wonders in a two-column grid; a tap opens street view there.
 */
public class SevenWondersActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * onCreate fills this list once, before the adapter is created, so the adapter always sees
     * exactly seven entries. The adapter keeps this same list object, not a copy of it.
     */
    private ArrayList<MapMarker> wondersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The binding requires both views to be present in the layout set just above. Calling it
        // before setContentView would find neither view.
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.seven_wonders);

        wondersList.add(new MapMarker(new LatLng(40.4290124, 116.5680471), R.drawable.wall_china, "Great Wall of China"));
        wondersList.add(new MapMarker(new LatLng(30.328664, 35.446149), R.drawable.petra_jordan, "Petra"));
        wondersList.add(new MapMarker(new LatLng(-22.951858, -43.210235), R.drawable.christ_redeemer, "Christ the Redeemer"));
        wondersList.add(new MapMarker(new LatLng(-13.163254, -72.544944), R.drawable.machu_pichu, "Machu Picchu"));
        wondersList.add(new MapMarker(new LatLng(20.683507, -88.56837), R.drawable.chichen_itza, "Chichen Itza"));
        wondersList.add(new MapMarker(new LatLng(41.889962, 12.492078), R.drawable.collesium_itly, "Colosseum"));
        wondersList.add(new MapMarker(new LatLng(27.1738375, 78.0419952), R.drawable.taj_mahal, "Taj Mahal"));

        // With two columns, the seven cells fill four rows, and the last row holds one cell.
        recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recycler.setAdapter(new SevenWondersAdpter(this, wondersList));
    }
}
