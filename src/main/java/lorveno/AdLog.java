/*
 * Writes info-level logs under a shared tag prefix, but only while the SDK reports debug mode.
 */
package lorveno;

import android.util.Log;

import ad.SdkManager;

public class AdLog {
    public static final String TAG = "AdV2Info";

    public static void log(String tag, String str) {
        if (!SdkManager.isDebug()) {
            return;
        }

        Log.i(TAG + ":::" + tag, str);
    }
}
