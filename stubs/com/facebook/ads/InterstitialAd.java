// Stand-in for the Facebook ad network's interstitial: it never has an ad, so isAdLoaded() is
// always false and the app's actions run at once. The real SDK is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads an ad: there is none to load. */
    public void loadAd() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public boolean show() {
        return false;
    }
}
