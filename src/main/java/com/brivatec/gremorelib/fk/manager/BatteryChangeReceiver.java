/*
 * Tracks whether the device is charging. onReceive records the plug and status extras of each
 * battery broadcast. isCharging answers from that record once any broadcast has arrived, and
 * otherwise queries BatteryManager directly.
 */
package com.brivatec.gremorelib.fk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import lorveno.AppHolder;

public class BatteryChangeReceiver extends BroadcastReceiver {
    /**
     * Static, so one value is shared by every instance: once any instance receives a broadcast,
     * all of them answer from their own charging field, even an instance that has never received
     * one.
     */
    public static boolean broadcastReceived;
    public int status = 0;

    public int getStatus() {
        return status;
    }

    public boolean charging = false;

    public boolean isCharging() {
        if (!broadcastReceived) {
            //如果 广播无法接收到 常用使用getIntProperty去获取当前状态
            BatteryManager batteryManager = (BatteryManager) AppHolder.getApplication().getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                int status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL || currentNow == BatteryManager.BATTERY_STATUS_CHARGING;
            }
            return false;
        }
        return charging;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        int statusCode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        broadcastReceived = true;//更新广播状态
        // AC, USB or wireless sets charging, and any other value, including the -1 default, clears
        // it. A discharging or not-charging status then overrides a plugged reading; for example
        // USB with NOT_CHARGING ends as false.
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            //插入充电器
            charging = true;
        } else {
            charging = false;
        }
        if (statusCode == BatteryManager.BATTERY_STATUS_DISCHARGING || statusCode == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            charging = false;
        }
    }
}
