package messages;

import android.app.Application;
import android.widget.Toast;

/**
 * Short toasts shown through the application context.
 */
public class Messages {

    public static Application application;

    public static void init(Application application) {
        Messages.application = application;
    }

    public static void showMessage(String message) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }
}
