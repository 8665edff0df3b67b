// Stand-in for the AppLovin SDK's interstitial ad, for running the game here.
// No interstitial is ever ready, so show() is never reached by the game.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        // Always false in this stub; the real SDK answers true once an ad has loaded.
        return false;
    }

    public static void show(Activity activity) {
    }
}
