// Stand-in for the interstitial ad network's request; the ad network is not rebuilt here.
package unnamed;

public class AdRequestInfo {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestInfo build() {
            return new AdRequestInfo();
        }
    }
}
