/*
 * Holds a map position, an image value and a name that also serves as the title; a null position
 * or name is rejected when constructing.
 */
package com.meltefen.streetview.activity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.LatLng;

public final class MapMarker {
    private LatLng latLng;
    private String name = "";
    private int image = 0;
    private String title = "";

    public final int getImage() {
        return this.image;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final String getTitle() {
        return this.title;
    }

    public MapMarker(LatLng latLng, int image, String name) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(name, "name");
        this.latLng = latLng;
        this.name = name;
        this.image = image;
        // title and name receive the same string; only title has a getter.
        this.title = name;
    }

}
