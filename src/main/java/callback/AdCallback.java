package callback;

/**
 * Ad outcome listener shared by the dispatcher, banners, loading toast and every shower; each
 * caller overrides only the events it needs.
 */
public interface AdCallback {

    /**
     * The load outcome.
     */
    default void onResult(boolean loaded) {
    }

    /**
     * The show ended: true after a normal close, false when the ad could not show.
     */
    default void onClose(boolean ok) {
    }

    /**
     * The ad is on screen; ecpm is its eCPM.
     */
    default void onMessage(String ecpm) {
    }

    /**
     * A no-op by default, like every event in this interface.
     */
    default void onReward() {
    }
}
