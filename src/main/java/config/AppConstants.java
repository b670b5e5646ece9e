package config;

public class AppConstants {
    /**
     * End of the ad-free period after release: 2026-08-01 00:00 (UTC+8), in epoch milliseconds.
     */
    public static final long expireTime = 1785513600000L;
}
