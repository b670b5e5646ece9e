package events;

/**
 * Ad types named in the ad event reports.
 */
public class AdEvents {
    public static final String FULL_INTERSTITIAL = "full_interstitial";
    public static final String INTERSTITIAL = "interstitial";
    public static final String SPLASH = "splash";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String REWARD = "reward";
}
