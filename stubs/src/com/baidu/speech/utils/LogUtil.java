// Stand-in for com.baidu.speech.utils.LogUtil (Baidu speech SDK), which is not served here. The app
// calls i(String) (Tools); it writes an info line to the Android log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
