package report;

import com.bytedance.applog.AppLog;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.fk.bean.AdjustBean;

import app.adjust.AdjustManager;

/**
 * Reports ad, feedback and page events through AppLog, and settles the install's attribution.
 */
public class ReportManager {

    /**
     * Type, placement and eCPM joined by '#', e.g. "splash#welcome#12.5".
     */
    public static void reportAdEvent(String type, String adName, String message) {
        AdSdkManager.reportEvent(type + "#" + adName + "#" + message);
    }

    public static void reportFeedback(String text) {
        AdSdkManager.reportEvent("feedback#" + text);
    }

    public static void trackEvent(String name) {
        AdSdkManager.reportEvent(name);
    }

    /**
     * The ssid AppLog reported for this install; empty before AppLog has started.
     */
    public static String getSsid() {
        return AppLog.getSsid();
    }

    /**
     * Settles the attribution once: an install without campaign data is organic (AdjustBean's
     * defaults) and keeps ads closed. A final result set earlier is left as it is.
     */
    public static void triggerQuery() {
        if (AdSdkManager.attributionFinal) {
            return;
        }
        AdjustBean bean = new AdjustBean();
        AdjustManager.confirmAttribution();
        AdSdkManager.attribute(AdSdkManager.LEVEL_CLOSE, bean.activation_type);
    }
}
