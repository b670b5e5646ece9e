/*
 * Application subclass that records the screen size at startup, prepares preferences and the ad
 * SDK, and counts started activities so that coming back from the background can show
 * WelcomeActivity. The static counter and the needShowWelcome flag are shared by the lifecycle
 * callbacks. onActivityStopped sets the flag when the count drops to zero, and the next
 * onActivityStarted consumes it. Because the flag starts false, a cold start does not take this
 * path.
 */
package com.zennorex.huichecarinsurance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennorex.huichecarinsurance.activity.WelcomeActivity;
import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import ad.ActivityTracker;
import ad.SdkManager;

import app.common.PrefsHelper;

import config.AppConstants;

public class AutoApplication extends BaseApplication {

    public static int screenHeight;
    public static int screenWidth;
    public static boolean needShowWelcome;
    /**
     * Number of activities between onStart and onStop, kept up to date by the lifecycle callbacks
     * registered in onCreate.
     */
    public static int activeCount;

    public static int getActiveCount() { return activeCount; }

    public static int setActiveCount(int count) {
        activeCount = count;
        return count;
    }

    /**
     * These use post-increment and post-decrement, so they return the count from before the
     * change. The callbacks ignore the returned value.
     */
    public static int incrementActiveCount() { return activeCount++; }

    public static int decrementActiveCount() { return activeCount--; }

    public static boolean isNeedShowWelcome() {
        return needShowWelcome;
    }

    public static boolean setNeedShowWelcome(boolean needShowWelcome) {
        AutoApplication.needShowWelcome = needShowWelcome;
        return needShowWelcome;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenHeight = getScreenHeight(this);
        screenWidth = getScreenWidth(this);
        PrefsHelper.getInstance().initEditor();
        Map<String,Object> params = new HashMap<>();
        params.put(SdkManager.channelKey,"baidu");
        params.put(SdkManager.debugKey,false);
        // SdkManager.init receives the channel name, debug switched off and the expiry time from
        // AppConstants, all in one map.
        params.put(SdkManager.expireTimeKey, AppConstants.expireTime);
        SdkManager.init(this,params);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                incrementActiveCount();
                // Example: after the app goes to the background, the count is 0 and the flag is
                // true. Reopening starts an activity and the count becomes 1. Unless that activity
                // is WelcomeActivity or the SDK declines to show an ad, WelcomeActivity is
                // launched over it with isFromAwake set.
                if (isNeedShowWelcome() && !(activity instanceof WelcomeActivity) && SdkManager.canShowAd()){
                    Intent intent = new Intent(activity, WelcomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromAwake",true);
                    activity.startActivity(intent);
                    // overridePendingTransition(0, 0) removes the switch animation, so the welcome
                    // screen appears with no visible transition.
                    activity.overridePendingTransition(0, 0);
                }
                // The flag is cleared on every start, whether or not the welcome screen was shown.
                // So only the first activity started after backgrounding can trigger it, and
                // WelcomeActivity's own start then sees false.
                setNeedShowWelcome(false);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof BaseActivity) {
                    ActivityTracker.setCurrentActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                decrementActiveCount();
                // When one activity opens another, the new one starts before the old one stops.
                // The count therefore stays above zero while moving inside the app and drops to
                // zero once no activity is visible. Resetting to 0 keeps a negative count from
                // carrying over.
                if (getActiveCount() <= 0) {
                    setNeedShowWelcome(true);
                    setActiveCount(0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

}
