// Stand-in for Google Play services location (needs the Play services app on a device): fixes come from android.location.LocationManager.
package com.google.android.gms.location;

/**
 * Nothing reads the priority, so requests are not shaped by it.
 */
public class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
