// Stand-in for the Facebook ad network's interstitial: it never has an ad, so b() is always false
// and the app's actions run at once. The real SDK is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public class h implements a {
    public h(Context context, String placementId) {
    }

    /** Loads an ad: there is none to load. */
    public void a() {
    }

    public void a(k listener) {
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public boolean c() {
        return false;
    }
}
