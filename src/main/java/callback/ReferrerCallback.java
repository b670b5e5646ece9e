package callback;

/**
 * Called once the referrer report is done.
 */
public interface ReferrerCallback {
    /**
     * SdkManager.reportReferrer calls this on every call, even once the report was already sent.
     */
    void onClose();
}
