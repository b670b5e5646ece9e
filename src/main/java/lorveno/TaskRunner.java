package lorveno;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main looper.
 */
public class TaskRunner {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
