/*
 * Sends the action and ad name joined by '#' as feedback, so "open" and "home" become "open#home".
 */
package ad;

import report.ReportManager;

public class EventLogger {

    public static void logEvent(String actionName, String adName) {
        ReportManager.reportFeedback(actionName + "#" + adName);
    }
}
