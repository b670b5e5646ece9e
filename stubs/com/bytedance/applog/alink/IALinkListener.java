// Stand-in for the AppLog SDK's deep-link/attribution listener (vendor SDK not served here), written
// from the app's calls.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception e);

    void onAttributionData(Map<String, String> data, Exception e);

    void onAttributionFailedCallback(Exception e);
}
