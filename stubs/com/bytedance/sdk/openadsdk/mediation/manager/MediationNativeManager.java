// Stand-in for the ad SDK's feed ad mediation manager (vendor SDK not served here), written from the
// app's calls: every feed ad here is a template (express) ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(String codeId) {
        super(codeId);
    }

    /**
     * Always true here; the SDK answers per ad.
     */
    public boolean isExpress() {
        return true;
    }
}
