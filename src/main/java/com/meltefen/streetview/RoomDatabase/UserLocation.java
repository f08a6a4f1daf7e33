/*
 * Holds one row of the userLocation table: a generated id, four nullable coordinates and four text
 * fields. Each text field starts as an empty string, and its setter rejects null through
 * Intrinsics, which matches the NOT NULL text columns. A null coordinate is stored as SQL NULL,
 * and reading the row back gives null again instead of 0.0.
 */
package com.meltefen.streetview.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class UserLocation {

    /**
     * The id is assigned by the database when the row is inserted with 0.
     */
    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSourceLatitude(Double sourceLatitude) {
        this.sourceLatitude = sourceLatitude;
    }

    /**
     * Passing null throws before the field changes, so the field keeps its old value.
     */
    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final Double getSourceLatitude() {
        return this.sourceLatitude;
    }

    public final void setSourceLongitude(Double sourceLongitude) {

        this.sourceLongitude = sourceLongitude;
    }

    public final void setDestination(String destination) {
        Intrinsics.checkNotNullParameter(destination, "<set-?>");
        this.destination = destination;
    }

    public final Double getSourceLongitude() {
        return this.sourceLongitude;
    }

    public final void setDestinationLatitude(Double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public final void setDateFormatted(String dateFormatted) {
        Intrinsics.checkNotNullParameter(dateFormatted, "<set-?>");
        this.dateFormatted = dateFormatted;
    }

    public final Double getDestinationLatitude() {
        return this.destinationLatitude;
    }

    public final void setDestinationLongitude(Double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final Double getDestinationLongitude() {
        return this.destinationLongitude;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getDateFormatted() {
        return this.dateFormatted;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * Defaults to 0. An object inserted without setting the id therefore gets an id generated by
     * the database.
     */
    private int id;
    /**
     * Boxed Double rather than double, so that a missing coordinate can be null and is not
     * confused with 0.0.
     */
    private Double sourceLatitude;
    private Double sourceLongitude;
    private Double destinationLatitude;
    private Double destinationLongitude;
    /**
     * The empty default lets a new object be inserted even if this setter is never called, since
     * the column does not accept NULL.
     */
    private String source = "";
    private String destination = "";
    private String dateFormatted = "";
    private String country = "";

}
