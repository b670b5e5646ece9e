// Stand-in for the AppLog attribution SDK (vendor SDK not served here), written from the app's calls:
// init makes this install's device ids (kept in its own preferences) and hands them to the data
// observers and an oaid to the oaid observer on the main looper; events are recorded in the log.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppLog {
    static final String TAG = "AppLog";

    private static final List<IDataObserver> dataObservers = new ArrayList<>();
    private static final Map<String, Object> headerInfo = new HashMap<>();
    private static IOaidObserver oaidObserver;
    private static IALinkListener aLinkListener;
    private static boolean encryptAndCompress = true;
    private static InitConfig config;
    private static String did = "";
    private static String iid = "";
    private static String ssid = "";

    public static void init(Context context, InitConfig config, Activity activity) {
        AppLog.config = config;
        SharedPreferences prefs = context.getSharedPreferences("applog_ids", Context.MODE_PRIVATE);
        did = idFor(prefs, "did");
        iid = idFor(prefs, "iid");
        ssid = idFor(prefs, "ssid");
        final String oaid = idFor(prefs, "oaid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (IDataObserver observer : new ArrayList<>(dataObservers)) {
                    observer.onIdLoaded(did, iid, ssid);
                }
                if (oaidObserver != null) {
                    oaidObserver.onOaidLoaded(new IOaidObserver.Oaid(oaid));
                }
            }
        });
    }

    private static String idFor(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = "oaid".equals(key) ? UUID.randomUUID().toString()
                    : String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public static String getDid() {
        return did;
    }

    public static String getSsid() {
        return ssid;
    }

    public static void onEventV3(String event) {
        Log.i(TAG, "onEventV3 " + event);
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    public static void addDataObserver(IDataObserver observer) {
        dataObservers.add(observer);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void setHeaderInfo(String key, Object value) {
        headerInfo.put(key, value);
    }
}
