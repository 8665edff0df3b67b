// Stand-in for the Google Mobile Ads SDK's ad request, for running the game here.
// A request carries nothing; the builder only makes one.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
