/*
 * Holds process-wide static state. The Application is set through setApplication, which
 * initializes Messages before storing it. A personalization flag is fixed by the first
 * initPersonalized call.
 */
package lorveno;

import android.app.Application;

import messages.Messages;

public class AppHolder {
    public static Application application;
    public static boolean personalized;
    public static boolean initialized = false;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        Messages.init(application);
        AppHolder.application = application;
    }

    public static boolean isPersonalized() {
        return personalized;
    }

    public static void initPersonalized(boolean personalized) {
        // Later calls are ignored, so the first value passed stays in effect.
        if (initialized) {
            return;
        }
        initialized = true;
        AppHolder.personalized = personalized;
    }
}
