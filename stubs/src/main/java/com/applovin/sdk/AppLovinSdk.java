// Stand-in for the AppLovin SDK, for running the game here.
// Initialising does nothing: there is no ad network behind it.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
