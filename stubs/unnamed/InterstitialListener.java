// Stand-in for the interstitial ad network's listener; the ad network is not rebuilt here.
package unnamed;

public abstract class InterstitialListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
