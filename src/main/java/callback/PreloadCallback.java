package callback;

/**
 * Outcome of a splash preload.
 */
public interface PreloadCallback {
    /**
     * Both are abstract, unlike AdCallback, so every implementer must handle both.
     */
    void onLoadSuccess();

    void onLoadFail();
}
