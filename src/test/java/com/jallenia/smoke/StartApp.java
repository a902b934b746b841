package com.jallenia.smoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app in Robolectric from its launcher, follows the activities it starts by
 * itself and saves a PNG of each screen to target/screens/. Run it with
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    /** A screen that starts nothing within this time is where the user takes over. */
    private static final long QUIET_MS = 4000;
    private static final long STEP_MS = 50;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        // One virtual clock drives the app's timers (RxJava's computation scheduler) and the
        // main looper with its animation frames, so they keep in step however slow the machine.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ShadowChoreographer.setPaused(true);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            boolean saved = false;
            for (long ms = 0; next == null && ms < QUIET_MS; ms += STEP_MS) {
                // Real threads (io) get a moment; timers and frames move on by one step.
                Thread.sleep(10);
                clock.advanceTimeBy(STEP_MS, TimeUnit.MILLISECONDS);
                ShadowLooper.idleMainLooper(STEP_MS, TimeUnit.MILLISECONDS);
                next = shadowOf(app).getNextStartedActivity();
                // One second in, the screen has drawn and its animations are under way.
                if (!saved && (next != null || ms >= 1000)) {
                    save(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
                    saved = true;
                }
            }
            System.out.println("StartApp: screen " + screen + " " + type.getSimpleName()
                    + (next == null ? ", waits for the user" : ", starts " + next.getComponent().getShortClassName()));
            intent = next;
        }
        ShadowChoreographer.setPaused(false);
        RxJavaPlugins.reset();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
