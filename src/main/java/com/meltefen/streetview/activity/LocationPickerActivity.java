/*
 * Takes a place name the user types, geocodes it to at most one address, and returns that address
 * to the caller through setResult and finish. Empty input, geocoder failure or no match each show
 * a toast and keep the screen open.
 */
package com.meltefen.streetview.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;

import java.io.IOException;
import java.util.List;

/**
 * The user types a place; its first geocoded match goes back to the caller as PlaceName,
 * PlaceAddress, PlaceLatitude and PlaceLongitude.
 */
public class LocationPickerActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_location)
    EditText searchLocation;
    @BindView(R.id.searchData)
    ImageView searchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.pick_location);

        searchData.setOnClickListener(v -> {
            String place = searchLocation.getText().toString();
            // Only an empty string is refused here. Input made only of spaces is passed on to the
            // geocoder.
            if (place.isEmpty()) {
                Toast.makeText(this, "Please enter a place to search", Toast.LENGTH_SHORT).show();
                return;
            }
            List<Address> addresses = null;
            try {
                // This asks for at most one match, so the first result is the only candidate.
                addresses = new Geocoder(this).getFromLocationName(place, 1);
            } catch (IOException e) {
                // After an IOException, addresses stays null and the code below reports it as "No
                // place found".
                e.printStackTrace();
            }
            if (addresses == null || addresses.isEmpty()) {
                Toast.makeText(this, "No place found for " + place, Toast.LENGTH_SHORT).show();
                return;
            }
            Address address = addresses.get(0);
            Intent data = new Intent();
            // PlaceName is the text the user typed, not a name taken from the geocoder.
            data.putExtra("PlaceName", place);
            data.putExtra("PlaceAddress", address.getAddressLine(0));
            data.putExtra("PlaceLatitude", address.getLatitude());
            data.putExtra("PlaceLongitude", address.getLongitude());
            // The result is set before finish, so the caller's onActivityResult receives RESULT_OK
            // together with these extras.
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
