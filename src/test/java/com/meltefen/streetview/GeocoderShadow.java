/*
 * addPlace builds a US-locale Address whose feature name and locality are the given name and whose
 * first address line is the name plus " centre". It adds that Address to a static list shared by
 * every shadowed Geocoder. Both lookups scan that list in insertion order, and reset empties it.
 */
package com.meltefen.streetview;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers every Geocoder in a test from the places the test adds: a name finds the places whose
 * feature name it holds, a location the place at those exact coordinates. Robolectric's own shadow
 * answers only the Geocoder instance the test holds.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    /**
     * The list is static, so places from one test would carry into the next without the Resetter,
     * which Robolectric runs after each test.
     */
    private static final List<Address> places = new ArrayList<>();

    public static Address addPlace(String name, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setAddressLine(0, name + " centre");
        address.setLocality(name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        places.add(address);
        return address;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            // This checks containment, not equality: a query "Trip to Rome" finds a place named
            // "Rome". The list stops growing at maxResults, so maxResults 1 with two matches
            // returns the first place added.
            if (name.contains(place.getFeatureName()) && found.size() < maxResults) {
                found.add(place);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            // Coordinates must be equal as doubles, so a lookup at 41.9 does not find a place
            // stored at 41.90001.
            if (place.getLatitude() == latitude && place.getLongitude() == longitude && found.size() < maxResults) {
                found.add(place);
            }
        }
        return found;
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
