// Stand-in for the Facebook Audience Network SDK (not served here): no ad ever loads, no listener fires, nothing is sent.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    @Override
    public void loadAd() {
    }

    /**
     * Always false; the SDK gives true once loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void setAdListener(AbstractAdListener listener) {
    }

    public void show() {
    }
}
