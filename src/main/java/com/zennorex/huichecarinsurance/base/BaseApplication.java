package com.zennorex.huichecarinsurance.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running Application so static helpers can reach a Context.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; getContext() throws NullPointerException if called before then.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
