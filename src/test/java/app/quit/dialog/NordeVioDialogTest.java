/*
 * Drives the real home activity in quit mode to check the dialog that recording a cigarette opens,
 * and what each of its three buttons does. Setup must run in order: a fresh database singleton,
 * Utils bound to the test application, a frozen computation scheduler, WorkManager started, then
 * the stored plan and quit start. Only after that is the activity built, and the test waits until
 * its first daily data has loaded. Each tap must close the dialog. Modify plan starts
 * ChangePlanActivity, confirm records nothing, and continue stores one cigarette for today.
 */
package app.quit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerInitializer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jallenia.base.R;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.main.MainActivity;
import com.jallenia.setting.setting.activity.ChangePlanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.nordevio.util.SmokeDataHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * In quit mode, recording at home opens the quit dialog: modify plan opens change plan,
 * confirm only closes it, continue records the cigarette and updates home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NordeVioDialogTest {

    @After
    public void reset() {
        // Drops the scheduler handler installed by the test, so later tests get real computation
        // schedulers again.
        RxJavaPlugins.reset();
    }

    /**
     * Idling the main looper lets the dialog's fragment transaction run, so the lookup by the tag
     * "tag" can find it.
     */
    static NordeVioDialog show(MainActivity activity) {
        // what the cigarette widget calls once the fire reaches the cigarette
        activity.showPanel();
        ShadowLooper.idleMainLooper();
        return (NordeVioDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
    }

    static void tap(MainActivity activity, NordeVioDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // The 500 ms of looper time lets the dismissal finish before the assertion checks that the
        // fragment is gone.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void modifyPlanConfirmAndContinue() throws Exception {
        // Clearing the singleton makes the database get built again for this test's application
        // instead of reusing one from an earlier sandbox.
        AppDataBase.instance = null;
        Utils.init(RuntimeEnvironment.getApplication());
        // home's minute tick and tip timer run on the computation scheduler: keep them still
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        SPUtils.getInstance().clear();
        // home queues the daily reminder: start WorkManager as the manifest's provider does
        try {
            // getInstance throws IllegalStateException while WorkManager has not been initialized,
            // and Robolectric starts no content providers by itself.
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(WorkManagerInitializer.class);
        }
        // Marks the guide as already seen, so its overlay does not show over home.
        SPUtils.getInstance("guide").put("show_guide", false);
        SmokeDataHelper.saveSmokeData(5, 10, 20, 8, 20);
        SmokeDataHelper.setNordeVio(true);
        // The quit start is set three days back at midnight, while quit mode is on.
        SmokeDataHelper.setQuitStartDate(TimeUtils.millis2String(System.currentTimeMillis() - 3 * 86400000L,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + " 00:00:00");
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 300 × 10 ms for the daily data loaded on the database thread; each idle
        // hands posted results to the main thread.
        for (int i = 0; i < 300 && activity.viewModel.dailyDataLive.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Further looper time so home's delayed start-up work has run before the dialog is opened.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);

        tap(activity, show(activity), R.id.tvModifyPlan);
        // Robolectric records started activities instead of launching them; the next one must be
        // the change plan screen.
        assertEquals(ChangePlanActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        tap(activity, show(activity), R.id.tvConfirm);
        // Confirm closes the dialog without recording, so today's count in preferences stays 0.
        assertEquals(0, SPUtils.getInstance().getInt(today));

        tap(activity, show(activity), R.id.tvContinue);
        // Continue records on a background thread, so the test polls until today's preference key
        // reaches 1.
        for (int i = 0; i < 300 && SPUtils.getInstance().getInt(today) != 1; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, SPUtils.getInstance().getInt(today));
        // After the cigarette has been recorded and home updated, the up arrow is hidden.
        assertEquals(View.GONE, activity.binding.arrowUpIcon.getVisibility());
    }
}
