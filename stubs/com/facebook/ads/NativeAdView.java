// Stand-in for the Facebook Audience Network SDK (not served here): no ad ever loads, no listener fires, nothing is sent.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /**
     * Blank View, unlike the SDK's rendered ad.
     */
    public static View render(Context context, NativeAd ad, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
