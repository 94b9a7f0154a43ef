package unnamed;

/**
 * The app's ad settings; the ids are placeholders.
 */
public final class AdConfig {
    public static final boolean showAds = true;
    public static final String facebookPlacementId = "YOUR_PLACEMENT_ID";
    public static final String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
    public static final String startAppId = "YOUR_APP_ID";
}
