/*
 * Forwards the application's lifecycle callbacks to a Placeholder delegate, with each override
 * calling super before the delegate. The delegate is only created in onCreate, so the other
 * callbacks rely on onCreate having run first.
 */
package com.jallenia.setting;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.jallenia.base.BaseApplication;

import app.common.Placeholder;

public class ComponentApplication extends BaseApplication {

    public Placeholder delegate;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate = new Placeholder();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }
}
