// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an ad request; it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
