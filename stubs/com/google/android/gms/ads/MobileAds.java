// Stand-in for Google Mobile Ads (not served here): no ad ever loads and nothing is sent.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
