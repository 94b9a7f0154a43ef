// Stand-in for the interstitial ad network: no ad ever loads, so isLoaded() is always false and
// the app's actions run at once. The ad network is not rebuilt here.
package unnamed;

import android.content.Context;

public class Interstitial {
    public Interstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(InterstitialListener listener) {
    }

    public void loadAd(AdRequestInfo request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
