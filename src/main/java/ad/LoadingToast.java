/*
 * Shows a loading message while a reward ad loads, then runs the caller's action. The same closed,
 * init and risk checks apply, and any refusal runs the action at once, so the caller's flow
 * continues either way. showToast displays a centered short custom toast and keeps the shown toast
 * in a static field so the next call can cancel it.
 */
package ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import callback.ActionCallback;
import callback.AdCallback;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.databinding.ToastViewBinding;
import events.AdEvents;
import report.ReportManager;
import ad.shower.RewardShower;
import messages.Messages;

import java.util.ArrayList;
import java.util.List;

public class LoadingToast {

    public static List<String> pendingMessages = new ArrayList<>();
    public static Toast currentToast;
    public static boolean loadingActive;

    public static void showLoading(Activity activity, String adName, ActionCallback callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ReportManager.triggerQuery();
        if (!AdSdkManager.isNotClosed()) {
            // The action still runs when no ad will load, so the caller is not blocked.
            if (callback != null) {
                callback.onAction();
            }
            return;
        }
        if (!AdSdkManager.initSdk()) {
            if (callback != null) {
                callback.onAction();
            }
            return;
        }
        if (AdSdkManager.shouldShowRisk()) {
            if (callback != null) {
                callback.onAction();
            }
            return;
        }
        // The message is shown before the load starts, so it appears even if the load fails
        // quickly.
        Messages.showMessage("加载中，请稍后...");
        RewardShower.loadAd(activity, new AdCallback() {
            @Override
            public void onResult(boolean result) {
                // Runs on true or false alike: the ad outcome does not gate the action.
                if (callback != null) {
                    callback.onAction();
                }
            }

            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.REWARD, adName, message);
            }
        });
    }

    public static void showToast(Activity activity, String message) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Cancelling the previous toast keeps at most one visible at a time.
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(activity));
        Toast toast = new Toast(activity);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        binding.message.setText(message);
        toast.show();
        // Kept so a later call can cancel this toast before showing its own.
        currentToast = toast;
    }
}
