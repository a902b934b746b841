/*
 * Seeds the database with one daily record a chosen number of days back, runs DailyWorker directly
 * with hand-built WorkerParameters, then checks its result, the successor queued under the unique
 * name and the notifications posted. RxJava's io scheduler is replaced with a single-thread
 * executor that the test also uses, so inserts, the worker's query and the test's own barrier run
 * in submission order. WorkManager is set up again before each test, so the successor is looked up
 * in a fresh work database.
 */
package com.jallenia.main.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.model.WorkSpec;

import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import selsato.db.dao.InsertCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

/**
 * The daily reminder: a run compares today with the latest stored day, notifies on the
 * weekday (1-3 days) or weekend (7-9 days) gap, and queues its successor.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkerTest {
    /**
     * Single thread shared by test inserts, the worker's io work and work-database queries;
     * submitting an empty task and waiting on it proves that everything queued before it has
     * finished.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();
    Application app;

    @Before
    public void open() {
        // Drops the cached database singleton so this test opens a database bound to its own
        // application.
        AppDataBase.instance = null;
        app = RuntimeEnvironment.getApplication();
        // one io thread, so the test can wait for the worker's query behind it
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        // Robolectric creates none of the manifest's providers: WorkManager's is set up as the
        // device does it, over the previous test's instance
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.jallenia.smoke.workmanager-init");
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        // Undoes the scheduler override and stops the io thread so no queued task runs into the
        // next test.
        io.shutdownNow();
    }

    /**
     * Returns the notifications posted after one run; daysAgo 0 stores today's date, 3 stores the
     * date three calendar days back, both formatted yyyy-MM-dd.
     */
    List<Notification> runWithLastDay(int daysAgo) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        String date = TimeUtils.date2String(day.getTime(), "yyyy-MM-dd");
        SelsaToDailyDaoImpl dao = (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
        // The insert runs on the io thread and get() blocks until it has committed, so the
        // worker's query sees the row.
        io.submit(new InsertCallable(dao, new SelsaToDailyData(date, 2, 0f, 16))).get();

        // Runnable::run as the background executor keeps any of the worker's executor work on the
        // calling thread; the random id makes each run distinct work, with run attempt 0.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        assertEquals(ListenableWorker.Result.success(), new DailyWorker(app, parameters).doWork());
        // Barrier: waits for the io work the worker queued before any check reads its effects.
        io.submit(() -> { }).get();
        // Runs anything the worker posted to the main thread before notifications and work state
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // the next run is queued under the worker's unique name
        List<WorkInfo> next = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wx").get();
        // Only the first entry is checked, so a run is expected to queue a successor under the
        // name.
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
        // at the 20:00 that the run computed, today's or tomorrow's
        WorkSpec spec = io.submit(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(next.get(0).getId().toString())).get();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(spec.calculateNextRunTime());
        // Compares minutes of the day, so 20:00 gives 20 × 60 = 1200 whatever the date is.
        assertEquals(20 * 60, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void lastDayThreeWeekdaysOldNotifies() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // On a Saturday or Sunday the 7-9 day weekend gap applies, so 8 days back is used; on
        // other days 3 days back falls in the 1-3 day weekday gap.
        boolean weekend = today == Calendar.SATURDAY || today == Calendar.SUNDAY;
        List<Notification> posted = runWithLastDay(weekend ? 8 : 3);
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("记录"));
    }

    @Test
    public void lastDayTodayPostsNothing() throws Exception {
        // A record from today is no gap, yet the helper still requires success and a successor at
        // 20:00.
        assertTrue(runWithLastDay(0).isEmpty());
    }
}
