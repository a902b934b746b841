/*
 * Launches the activity the manifest marks as launcher, expects it to be SplashActivity, and steps
 * its countdown with a TestScheduler in place of RxJava's computation scheduler while
 * Choreographer is paused. The timer then advances only when the test moves the clock, and the
 * ring animation only as the looper is idled for set durations. At each second the test reads the
 * countdown text, the ring's sweep angle and the next started activity.
 */
package com.jallenia.setting.plan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jallenia.setting.widget.CircleBarView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Virtual clock: computation-scheduled timers fire only on triggerActions or advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Restores both global switches, so later tests get real schedulers and running frames.
        ShadowChoreographer.setPaused(false);
    }

    /** From the launcher, the countdown shows 2 then 1 while the ring fills, then Welcome opens. */
    @Test
    public void launcherCountsDownFillsRingThenOpensWelcome() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Context context = RuntimeEnvironment.getApplication();
        // Frames follow the clock the test advances, not each idle.
        ShadowChoreographer.setPaused(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        SplashActivity splash = (SplashActivity) controller.get();
        CircleBarView ring = splash.binding.circleBar;

        // Runs the actions due at time zero, which set the first countdown value before any second
        // passes.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("2", splash.binding.countdownText.getText().toString());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(950));
        assertEquals("1", splash.binding.countdownText.getText().toString());
        // One second into two, the ring is near half; the 20-degree tolerance absorbs animation
        // frame timing.
        assertEquals(180f, ring.sweepAngle, 20f);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // 1100 ms covers the rest of the ring animation and the navigation that follows the last
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(360f, ring.sweepAngle, 0.01f);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
