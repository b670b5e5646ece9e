package callback;

/**
 * What the welcome animation does while SdkManager handles the splash ad.
 */
public interface SplashCallback {
    /**
     * The splash closed normally; the welcome may leave.
     */
    void onCancel();

    /**
     * A splash is on screen; hold the welcome.
     */
    void onPause();

    /**
     * No splash after all; go on.
     */
    void onResume();

    /**
     * Consent is missing; ask for it first.
     */
    void onPrivacyRequired();
}
