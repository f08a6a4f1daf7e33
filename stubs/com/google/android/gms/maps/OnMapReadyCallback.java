// Stand-in for Google Play services maps (needs the Play services app and the Maps renderer): the map keeps its state and draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
