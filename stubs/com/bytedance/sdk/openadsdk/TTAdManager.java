// Stand-in for the ad SDK's ad manager (vendor SDK not served here), written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
