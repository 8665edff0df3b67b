// Stand-in for the Google Mobile Ads SDK's interstitial ad, for running the game here.
// The game only declares a field of this type, so it is empty.
package com.google.android.gms.ads;

public final class InterstitialAd {
}
