/*
 * Forwards each application lifecycle callback to an AppDelegate, and in every override the
 * BaseApplication handling runs first, so the delegate sees whatever the base class has already
 * set up.
 */
package com.jallenia.main;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.jallenia.base.BaseApplication;

public class ComponentApplication extends BaseApplication {
    /**
     * Null until onCreate runs; the other overrides call it without a null check, so they rely on
     * onCreate having happened first.
     */
    public AppDelegate appDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        appDelegate = new AppDelegate();
        // Its own creation step is forwarded like the callbacks below, so it is set up before them.
        appDelegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appDelegate.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        appDelegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        appDelegate.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appDelegate.onConfigurationChanged(newConfig);
    }
}
