// Stand-in for Google Mobile Ads (not served here): no ad ever loads and nothing is sent.
package com.google.android.gms.ads;

/**
 * addTestDevice ignores its id, so requests carry nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
