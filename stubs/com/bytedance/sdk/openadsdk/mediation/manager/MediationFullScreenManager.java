// Stand-in for the ad SDK's full-screen ad mediation manager (vendor SDK not served here), written
// from the app's calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager extends MediationBaseManager {

    public MediationFullScreenManager(String codeId) {
        super(codeId);
    }
}
