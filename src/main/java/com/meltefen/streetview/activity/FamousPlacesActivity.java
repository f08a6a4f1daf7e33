/*
 * Shows a two-column grid of fixed landmarks, a free-text box whose query is opened in Google
 * Maps, and a native banner ad. onCreate binds the views, sets up the toolbar, fills
 * famousPlacesList through populatePlaces and only then builds the adapter over that list. It then
 * sets the search and clear handlers and starts loading the ad, whose rendered view is added to
 * the banner layout when loading succeeds. The ad object is created in onCreate and released in
 * onDestroy.
 */
package com.meltefen.streetview.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.adapter.SevenWondersAdpter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class FamousPlacesActivity extends AppCompatActivity {

    // Toolbar
    @BindView(R.id.toolbar) Toolbar toolbar;

    //search
    @BindView(R.id.search_location) EditText searchLocation;
    /**
     * Tapping this icon sends the typed text to StartMapsQuery.
     */
    @BindView(R.id.searchData) ImageView searchData;
    @BindView(R.id.search) RelativeLayout search;
    @BindView(R.id.recycler) RecyclerView recycler;

    /**
     * Filled with 24 entries by populatePlaces and handed to the adapter; each further call to
     * populatePlaces would append the same 24 again, giving duplicates.
     */
    private ArrayList<MapMarker> famousPlacesList = new ArrayList<>();
    private SevenWondersAdpter sevenWondersAdpter;
    @BindView(R.id.clearTextIcon)
    ImageView clearTextIcon;

    /**
     * Created and loaded in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate
     * having reached the ad setup.
     */
    private NativeBannerAd mNativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_places);
        // The @BindView fields stay null until this call, and it can only find them after
        // setContentView has inflated the layout.
        ButterKnife.bind(this);

        setUpToolbar();
        // The list is filled before the adapter is built, so the grid has all 24 places when it
        // first lays out.
        populatePlaces();
        sevenWondersAdpter = new SevenWondersAdpter(this, famousPlacesList);
        // A span count of 2 gives two columns, so the 24 places fill 12 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(sevenWondersAdpter);

        // The font file is read from the app's assets; creation fails if the path does not exist
        // there.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        searchLocation.setTypeface(typeface);

        searchData.setOnClickListener(view -> {
            // Only an empty box is rejected; text of spaces alone, such as "  ", passes the check
            // and is sent as a query.
            if(searchLocation.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please enter proper location to search!!!", Toast.LENGTH_SHORT).show();
            } else {
                StartMapsQuery(searchLocation.getText().toString());
            }
        });

        //initialize Native Banner Ad
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        mNativeBannerAd =  new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner2));
        mNativeBannerAd.loadAd();
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Create native UI using the ad metadata.
                NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.BLACK)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // Renders the ad into a fixed 100-height banner template using the colors set in
                // attributes.
                View adView = NativeBannerAdView.render(FamousPlacesActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
                // Each time this callback runs, another ad view is added to the banner layout.
                RelativeLayout l=findViewById(R.id.banner);
                l.addView(adView);

            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad was clicked
            }

            // Like the other empty callbacks, impressions and clicks cause no action here.
            @Override public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Clear Edit text
        clearTextIcon.setOnClickListener((View v)->{
            // Clearing the text makes the next search tap show the empty-input toast until
            // something new is typed.
            searchLocation.setText("");
        });
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the superclass teardown.
        mNativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Initialize toolbar
     */
    private void setUpToolbar() {
        // Must come before getSupportActionBar below, which returns null when no toolbar has been
        // set as the action bar.
        setSupportActionBar(toolbar);
        // Update fonts for toolbar
        for(int i =0;i<toolbar.getChildCount();i++){
            // Scans the toolbar's children for the TextView whose text equals the current title;
            // only the first match gets the font, and if none matches, no font changes.
            View view = toolbar.getChildAt(i);
            if(view instanceof TextView){
                TextView tv = (TextView)view;
                Typeface typeface = Typeface.createFromAsset(getAssets(),"font/Fonarto.ttf");
                if(tv.getText().equals(toolbar.getTitle())){
                    tv.setTypeface(typeface);
                    break;
                }

            }
        }

        // Set the title
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        // The title is set after the font loop, so the loop compares against whatever title the
        // toolbar had before this line.
        getSupportActionBar().setTitle(R.string.famous_places);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        // The back arrow closes this screen.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    /**
     * Add famous places to the list
     */
    public final void populatePlaces() {
        // France
        famousPlacesList.add(new MapMarker(new LatLng(48.8588345, 2.2934518),R.drawable.eifle_tower,"Eiffel Tower, Paris"));
        // China
        famousPlacesList.add(new MapMarker(new LatLng(40.4290124, 116.5680471) ,R.drawable.wall_china,"Wall Of China"));
        // Egypt
        famousPlacesList.add(new MapMarker(new LatLng( 29.977377, 31.13249),R.drawable.great_pyramid,"Great Pyramid of Giza"));
        // Russia
        famousPlacesList.add(new MapMarker(new LatLng( 55.751977, 37.617444) , R.drawable.kremlin_russia, "Kremlin, Russia"));
        // Italy
        famousPlacesList.add(new MapMarker(new LatLng( 43.7231793, 10.3967111), R.drawable.leaning_tower_itely, "Leaning Tower, Italy"));
        // Jordan
        famousPlacesList.add(new MapMarker(new LatLng(30.328664, 35.446149), R.drawable.petra_jordan,"Petra, Jordan"));
        // Australia
        famousPlacesList.add(new MapMarker(new LatLng(-33.858082, 151.214204), R.drawable.opera_house_australia,"Opera House, Australia"));
        // Rio de Janeiro, Brazil
        famousPlacesList.add(new MapMarker(new LatLng(-22.951858, -43.210235), R.drawable.christ_redeemer,"Christ the Redeemer"));
        // France
        famousPlacesList.add(new MapMarker(new LatLng(48.804865, 2.119647), R.drawable.palace_of_versalics, "Neptune & Placese of Versailles, France"));
        //Peru
        famousPlacesList.add(new MapMarker(new LatLng(-13.163254, -72.544944), R.drawable.machu_pichu, "Machu Picchu, Peru"));
        // NewYork, USA
        famousPlacesList.add(new MapMarker(new LatLng(40.688738, -74.044282), R.drawable.statue_liberty,"Statue of Liberty, USA"));
        //  Dubai
        famousPlacesList.add(new MapMarker(new LatLng(25.1972435, 55.2734045),R.drawable.burj_khalifa_dubai,"Burj Khalifa, Dubai"));
        // California, USA
        famousPlacesList.add(new MapMarker(new LatLng(33.812334, -117.918955), R.drawable.disneyland_resort_anaheim_california,"Disneyland Resort, California"));
        // Bangkok, Thailand
        famousPlacesList.add(new MapMarker(new LatLng(13.7504333, 100.491195), R.drawable.grand_palace_bangkok,"Grand Palace, Bangkok"));
        // Spain
        famousPlacesList.add(new MapMarker(new LatLng(41.403658, 2.174389), R.drawable.la_sagrada_spain, "La Sagrada Familia, Spain"));
        // Iguazu Falls, Brazil & Argentina
        famousPlacesList.add(new MapMarker(new LatLng(-25.6913124, -54.4406891), R.drawable.lguazu_falls,"Iguazu Falls, Brazil & Argentina"));
        // Las Vegas, USA
        famousPlacesList.add(new MapMarker(new LatLng(36.1214112, -115.1714133), R.drawable.the_strip,"Las Vegas Strip"));
        // Tower of London
        famousPlacesList.add(new MapMarker(new LatLng(51.508018, -0.074162), R.drawable.tower_of_london_london,"Tower of London"));
        // Vatican city
        famousPlacesList.add(new MapMarker(new LatLng(41.906974, 12.453276), R.drawable.vatican_city, "Vatican City"));
        // Germany
        famousPlacesList.add(new MapMarker(new LatLng(47.5576334, 10.7499463), R.drawable.neuschwanstein_castle_germany, "Neuschwanstein Castle, Germany"));
        // Greece
        famousPlacesList.add(new MapMarker(new LatLng( 36.4319783, 25.4223283), R.drawable.blue_doomed_church,"Blue Domed Church, Greece"));
        // Italy
        famousPlacesList.add(new MapMarker(new LatLng(41.889962, 12.492078), R.drawable.collesium_itly,"Colosseum, Italy"));
        // Mexico
        famousPlacesList.add(new MapMarker(new LatLng(20.683507, -88.56837), R.drawable.chichen_itza,"Chichen Itza, Mexico"));
        // India
        famousPlacesList.add(new MapMarker(new LatLng(27.1738375, 78.0419952),R.drawable.taj_mahal,"Taj Mahal, India"));
    }

    /**
     * Builds a geo URI with 0,0 as coordinates and the encoded text as query, for example "Eiffel
     * Tower" becomes "geo:0,0?q=Eiffel%20Tower", and opens it with ACTION_VIEW.
     */
    public void StartMapsQuery(String location) {
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(location));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Limits the intent to Google Maps. If that app is not installed, the user is told so.
        mapIntent.setPackage("com.google.android.apps.maps");
        // startActivity throws ActivityNotFoundException when no installed app handles the
        // restricted intent; a toast is shown instead of a crash.
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
