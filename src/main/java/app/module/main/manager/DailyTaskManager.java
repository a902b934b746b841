package app.module.main.manager;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jallenia.base.BaseApplication;
import com.jallenia.main.SmokingAppWidget;
import com.jallenia.main.worker.DailyWorker;

import java.util.concurrent.TimeUnit;

/**
 * Owns the daily reminder chain: the home screen queues its first DailyWorker run, and each run
 * calls onDailyWork before queueing the next one itself.
 */
public class DailyTaskManager {

    public static class Holder {
        public static final DailyTaskManager INSTANCE = new DailyTaskManager();
    }

    private DailyTaskManager() {
    }

    /**
     * Queues the first run the same way the worker queues its successor (unique name wx, REPLACE),
     * so opening home never leaves two chains running.
     */
    public void startDailyWork(Context context) {
        OneTimeWorkRequest dailyAlarmWorkRequest = new OneTimeWorkRequest.Builder(DailyWorker.class)
                .addTag("test")
                .setInitialDelay(30L, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniqueWork("wx", ExistingWorkPolicy.REPLACE, dailyAlarmWorkRequest);
    }

    /**
     * Work due on every run: the widget reads today's count under today's date key, so it is
     * refreshed here to follow the day change even when the app is not opened.
     */
    public void onDailyWork() {
        SmokingAppWidget.refreshWidget(BaseApplication.application);
    }
}
