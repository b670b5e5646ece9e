package movement;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The shared movement method that lets ClickableSpans in a TextView receive taps.
 */
public class LinkMovement {

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
