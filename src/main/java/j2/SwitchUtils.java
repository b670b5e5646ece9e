package j2;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import app.adjust.AdjustManager;

public class SwitchUtils {

    /**
     * The global ad switch: on when the remote config is present and sets adMode to 1.
     */
    public static boolean isSwitchOn() {
        FkInfoConfig config = AdjustManager.getRiskConfig();
        return config != null && config.adMode == 1;
    }
}
