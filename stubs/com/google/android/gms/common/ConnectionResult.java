// Stand-in for Google Play services (needs the Play services app on a device).
package com.google.android.gms.common;

public class ConnectionResult {
}
