// Stand-in for the ad SDK's per-ad mediation manager (vendor SDK not served here), written from the
// app's calls: ready until destroyed, with the ad's eCPM record.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private boolean destroyed;

    public MediationBaseManager(String codeId) {
        ecpmInfo = new MediationAdEcpmInfo(codeId);
    }

    public boolean isReady() {
        return !destroyed;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        destroyed = true;
    }
}
