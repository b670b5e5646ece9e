package privacy;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import app.adjust.AdjustManager;

public class PrivacyState {

    /**
     * The policy dialog carries a banner only when the remote config is present and sets
     * preRiskFlag to 1.
     */
    public static boolean isBannerEnabled() {
        FkInfoConfig config = AdjustManager.getRiskConfig();
        return config != null && config.preRiskFlag == 1;
    }
}
