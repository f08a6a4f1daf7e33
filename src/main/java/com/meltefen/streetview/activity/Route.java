/*
 * Carries one route's travel mode, start and end coordinates, place names, date and country. The
 * full constructor rejects null strings; the no-argument one leaves numbers at zero, date empty
 * and the two name fields and country null. Getters for those three public fields throw Kotlin's
 * UninitializedPropertyAccessException while the field is null.
 */
package com.meltefen.streetview.activity;

import kotlin.jvm.internal.Intrinsics;

public final class Route extends NullableLongHolder {
    private int travelMode = 0;
    private double startLat = 0.0D;
    private double startLng = 0.0D;
    private double endLat = 0.0D;
    private double endLng = 0.0D;
    /**
     * Public and writable, so they can become null after construction; their getters check on
     * every call.
     */
    public String nameSource;
    public String nameDestination;

    /**
     * Private with an empty-string default, so getDate returns a string even after the no-argument
     * constructor.
     */
    private String date = "";
    public String country;

    public final int getTravelMode() {
        return this.travelMode;
    }

    public final double getStartLat() {
        return this.startLat;
    }

    public final double getStartLng() {
        return this.startLng;
    }

    public final double getEndLat() {
        return this.endLat;
    }

    public final double getEndLng() {
        return this.endLng;
    }

    public final String getNameSource() {
        if (this.nameSource == null) {
            // The message uses the lower-case name namesource, matching the constructor parameter
            // rather than the field.
            Intrinsics.throwUninitializedPropertyAccessException("namesource");
        }

        return this.nameSource;
    }

    public final String getNameDestination() {
        if (this.nameDestination == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namedestination");
        }

        return this.nameDestination;
    }

    public final String getCountry() {
        if (this.country == null) {
            Intrinsics.throwUninitializedPropertyAccessException("country");
        }

        return this.country;
    }

    public final String getDate() {
        return this.date;
    }

    public Route(int travelMode, double startLat, double startLng, double endLat, double endLng, String namesource, String namedestination, String date, String country) {
        Intrinsics.checkNotNullParameter(namesource, "namesource");
        Intrinsics.checkNotNullParameter(namedestination, "namedestination");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(country, "country");
        this.travelMode = travelMode;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.nameSource = namesource;
        this.nameDestination = namedestination;
        this.date = date;
        this.country = country;
    }

    public Route() {
    }
}
