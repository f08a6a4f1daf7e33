/*
 * Wraps one location string, rejecting a null argument when built; getLocation returns it as
 * stored.
 */
package com.meltefen.streetview.activity;

import kotlin.jvm.internal.Intrinsics;

public final class SavedLocation {
    private String location;

    public final String getLocation() {
        return this.location;
    }

    public SavedLocation(String loc) {
        Intrinsics.checkNotNullParameter(loc, "loc");
        this.location = loc;
    }
}
