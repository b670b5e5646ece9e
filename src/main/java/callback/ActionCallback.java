package callback;

/**
 * The caller's action that LoadingToast runs once the ad step is over.
 */
public interface ActionCallback {
    /**
     * The only method, so a lambda can implement it.
     */
    void onAction();
}
