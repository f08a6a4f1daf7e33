// Stand-in for Google Play services maps (needs the Play services app and the Maps renderer): the map keeps its state and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    private StreetViewPanoramaLocation location;

    /**
     * Takes the exact point; Street View finds the nearest panorama.
     */
    public void setPosition(LatLng position) {
        location = new StreetViewPanoramaLocation(position);
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }
}
