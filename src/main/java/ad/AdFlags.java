/*
 * Holds two once-only flags, one for ads and one for banners. Each mark method reports its event
 * through ReportManager only on the false-to-true change, and later calls just keep the flag set.
 */
package ad;

import events.DialogType;
import report.ReportManager;

public class AdFlags {

    public static boolean adShown;
    public static boolean bannerShown;

    public static String getSsid() {
        return ReportManager.getSsid();
    }

    public static boolean isAdShown() {
        return adShown;
    }

    public static void markAdShown() {
        // the event is only tracked the first time
        if (!adShown) {
            ReportManager.trackEvent(DialogType.AD_SHOWN);
        }
        adShown = true;
    }

    public static boolean isBannerShown() {
        return bannerShown;
    }

    public static void markBannerShown() {
        if (!bannerShown) {
            ReportManager.trackEvent(DialogType.BANNER_SHOWN);
        }
        bannerShown = true;
    }
}
