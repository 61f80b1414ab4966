package ads;

/**
 * One custom ad from the server's custom ad list, as shown by the custom interstitial and native
 * layouts.
 */
public final class AdItem {

    /**
     * CustomAdsCallback fills every field with optString, so a missing key gives an empty string.
     */
    public String title;
    public String description;
    public String logoUrl;
    public String bannerUrl;
    public String appUrl;
}
