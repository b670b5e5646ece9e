package ad;

/**
 * The time of the last throttled ad trigger, shared by the dispatcher and the banners.
 */
public class Throttle {

    public static long lastTriggerTime;

    public static long getLastTriggerTime() {
        return lastTriggerTime;
    }

    /**
     * Stamps the wall clock; the value stays 0 until the first call.
     */
    public static void markTriggered() {
        lastTriggerTime = System.currentTimeMillis();
    }
}
