/*
 * Keeps a static record of the app's activities. addActivity skips null or destroyed activities,
 * makes the given one current and appends a weak reference to the list. removeActivity drops the
 * first reference that still points at the given activity, and setCurrentActivity replaces the
 * current one without touching the list.
 */
package ad;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {

    public static Activity currentActivity;
    /**
     * Weak references let finished activities be collected; entries whose target is gone stay in
     * the list, because removeActivity only skips them.
     */
    public static List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        ActivityTracker.currentActivity = activity;
    }

    public static void addActivity(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ActivityTracker.currentActivity = activity;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        activityRefs.add(activityRef);
    }

    public static void removeActivity(Activity activity) {
        // A destroyed activity returns here, so its entry is not removed by this call.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // find the first reference that still points to this activity
        WeakReference<Activity> activityRef = null;
        for (WeakReference<Activity> ref : activityRefs) {
            if (ref.get() == null) {
                continue;
            }
            if (ref.get() != activity) {
                continue;
            }
            activityRef = ref;
            break;
        }
        if (activityRef != null && activityRef.get() != null) {
            activityRefs.remove(activityRef);
        }
    }
}
