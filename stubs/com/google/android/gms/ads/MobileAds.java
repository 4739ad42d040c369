// A plain stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Takes the app id and does nothing else: no network, no ads. */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
