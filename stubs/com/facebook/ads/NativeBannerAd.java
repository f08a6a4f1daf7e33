// Stand-in for the Facebook Audience Network SDK (not served here): no ad ever loads, no listener fires, nothing is sent.
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd fetches nothing and never notifies the listener.
 */
public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    @Override
    public void loadAd() {
    }

    public void destroy() {
    }
}
