package app.adjust;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import lorveno.AppHolder;

/**
 * Consent, remote config and attribution state of the ad module.
 */
public class AdjustManager {

    public static final String PREFS_NAME = "gremore_adjust";
    public static final String KEY_POLICY_AGREED = "policy_agreed";

    /**
     * The remote risk config once one is delivered; null until then, so readers fall back to the
     * packaged resources and defaults.
     */
    public static FkInfoConfig riskConfig;

    /**
     * Set once the install's attribution is settled; AdSdkManager.attribute then makes it final.
     */
    public static boolean attributionConfirmed;

    public static FkInfoConfig getRiskConfig() {
        return riskConfig;
    }

    public static SharedPreferences getPrefs() {
        // This reads through the Application, so SdkManager.init must have set AppHolder before
        // any call.
        return AppHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The welcome may start without the policy dialog: consent was given on an earlier start, or
     * the config agrees automatically.
     */
    public static boolean canGotoStart() {
        // A stored consent wins; autoAgree is read only when none is stored.
        if (getPrefs().getBoolean(KEY_POLICY_AGREED, false)) {
            return true;
        }
        return riskConfig != null && riskConfig.autoAgree;
    }

    public static void setPolicyAgreed() {
        // apply writes to disk in the background, but reads through these prefs see the value at
        // once.
        getPrefs().edit().putBoolean(KEY_POLICY_AGREED, true).apply();
    }

    /**
     * The config puts the app in review mode.
     */
    public static boolean isAdBlocked() {
        // Only the value 1 means review mode; a null config counts as not in review.
        return riskConfig != null && riskConfig.reviewMode == 1;
    }

    public static boolean isAttributionConfirmed() {
        return attributionConfirmed;
    }

    public static void confirmAttribution() {
        attributionConfirmed = true;
    }

    public static void trackEvent(String name) {
        AdSdkManager.reportEvent(name);
    }

    /**
     * The event name and its value are joined by '#', e.g. "ad_level#organic广告等级：close".
     */
    public static void trackEventWithParam(String name, String param) {
        AdSdkManager.reportEvent(name + "#" + param);
    }
}
