// Stand-in for the Facebook Audience Network SDK (not served here): no ad ever loads, no listener fires, nothing is sent.
package com.facebook.ads;

/**
 * Every setter ignores its color; the real SDK styles rendered ads with it.
 */
public class NativeAdViewAttributes {
    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
