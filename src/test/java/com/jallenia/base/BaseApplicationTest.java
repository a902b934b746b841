/*
 * Checks application start-up under Robolectric: the crash handler becomes the default uncaught
 * exception handler, and ARouter resolves paths from both the setting and main groups to their
 * activities.
 */
package com.jallenia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallenia.main.MainActivity;
import com.jallenia.setting.plan.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selsato.databinding.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /** Start-up: the router finds the routes of both groups, and the crash handler is installed. */
    @Test
    public void startUpRegistersRoutesAndCrashHandler() {
        // Without @Config the application comes from the manifest, and Robolectric has run its
        // start-up before the test body.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());

        // Navigating with no context starts the activity from the application, which the shadow
        // records as its next started activity.
        ARouter.getInstance().build("/setting/WelcomeActivity").navigation();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/main/MainActivity").navigation();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
