package d2;

/**
 * Result of AdSdkManager.initSdkWithCallback: alreadyReady is true only for the shortcut taken
 * when the SDK was up before the call.
 */
public interface InitCallback {
    void onInitResult(boolean alreadyReady, boolean ready);
}
