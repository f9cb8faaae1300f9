package com.mimeza.voicetool.base;

import android.app.Application;
import android.content.Context;

import com.arialyy.aria.core.Aria;

/**
 * The app's Application: keeps the application context for code that has none at hand, and runs
 * the once-per-process setup (Aria, the download library).
 */
public class MyApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Aria.init(this);
    }
}
