package d2;

/**
 * Device ids handed over by AppLog.
 */
public interface IdListener {
    void onDidLoaded(String did);

    void onOaidLoaded(String oaid);
}
