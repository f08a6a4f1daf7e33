// Stand-in for Google Mobile Ads (not served here): no ad ever loads and nothing is sent.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
