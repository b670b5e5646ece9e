package com.brivatec.gremorelib.oututils;

import android.content.pm.PackageManager;

import lorveno.AppHolder;

public class DeviceUtils {

    /**
     * Whether a package with this exact name is installed on the device.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra details. From Android 11, packages hidden by package
            // visibility rules also report false here.
            AppHolder.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
