package com.brivatec.gremorelib.oututils;

import android.content.pm.ApplicationInfo;

import lorveno.AppHolder;

public class AppUtils {

    /**
     * The label of the running application, as the launcher shows it.
     */
    public static String getAppName() {
        ApplicationInfo info = AppHolder.getApplication().getApplicationInfo();
        // loadLabel returns the package name when the application defines no label.
        return info.loadLabel(AppHolder.getApplication().getPackageManager()).toString();
    }
}
