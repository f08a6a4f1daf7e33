// Stand-in for the Facebook Audience Network SDK (not served here): no ad ever loads, no listener fires, nothing is sent.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onInterstitialDismissed(Ad ad) {
    }
}
