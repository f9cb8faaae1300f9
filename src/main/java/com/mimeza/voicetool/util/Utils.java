/*
 * Reads the device's ANDROID_ID through the application context, so it works without an activity.
 */
package com.mimeza.voicetool.util;

import android.provider.Settings;

import com.mimeza.voicetool.base.MyApplication;

public class Utils {
    /**
     * The device's ANDROID_ID (Aliyun's device_id).
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
