package events;

/**
 * Names of the consent and ad-state events reported through AppLog.
 */
public class DialogType {
    public static final String POLICY = "policy_dialog_show";
    public static final String RETENTION = "retention_dialog_show";
    public static final String AD_SHOWN = "ad_first_show";
    public static final String BANNER_SHOWN = "banner_first_show";
    public static final String AD_LEVEL = "ad_level";
}
