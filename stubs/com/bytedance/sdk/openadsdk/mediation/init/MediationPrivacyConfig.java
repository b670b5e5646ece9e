// Stand-in for the ad SDK's mediation privacy config (vendor SDK not served here), written from the
// app's calls: defaults the app may override.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
