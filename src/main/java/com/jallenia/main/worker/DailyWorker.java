/*
 * A WorkManager worker that does a daily round on each run. It hands off to the daily task manager
 * and appends the current time to a file in app-specific external storage. It then measures the
 * days since the last stored daily record to decide on a reminder notification. Finally it
 * schedules its own successor for the next 20:00. Each successor goes in as unique work under one
 * name with REPLACE, so only one pending run exists at a time.
 */
package com.jallenia.main.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.module.main.manager.DailyTaskManager;

import com.blankj.utilcode.util.TimeUtils;

import com.blankj.utilcode.util.NotificationUtils;

import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;

import app.nordevio.util.SmokeDataHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DailyWorker extends Worker {
    public DailyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DailyTaskManager.Holder.INSTANCE.onDailyWork();
        String filePath = null;
        File files = getApplicationContext().getExternalFilesDir("worker");
        filePath = files.getAbsolutePath() + File.separator + "time.txt";
        File workFile = new File(filePath);
        if (!workFile.exists()) {
            try {
                workFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fw = null;
        try {
            // The file is opened in append mode, so each run adds its timestamp after the earlier
            // ones; no separator is written between them.
            fw = new FileWriter(workFile, true);
            fw.write(TimeUtils.getNowString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The writer is closed in finally so the handle is released even when the write fails.
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The date and the weekend flag are taken here, outside the callback, and captured by it,
        // so the gap is measured against this run's day.
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        boolean isWeekEnd = CalendarUtils.isWeekend();
        ((selsato.db.dao.SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao()).getAllDailyData().compose(SmokeDataHelper::observeOnMainSingle).subscribe(new Consumer<List<SelsaToDailyData>>() {
        @Override
        public void accept(List<SelsaToDailyData> data) {
            if(data == null || data.size() == 0) {
                return;
            }
            // The day gap is measured from the date of the list's last element.
            SelsaToDailyData dailyData = data.get(data.size() -1);
            String latestDate = dailyData.getDate();
            String span = TimeUtils.getFitTimeSpan(today, latestDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
            // The last character of the span is cut off as its unit, and the rest is parsed as the
            // count. For example, a span of "3" followed by one unit character gives 3.
            int days = Integer.parseInt(span.substring(0,span.length() - 1));
            // On a weekend day a reminder goes out only when the gap is 7 to 9 days; otherwise
            // only when it is 1 to 3 days. A gap of 8 notifies on a weekend day but not on a
            // weekday.
            if(isWeekEnd) {
                if(days >= 7 && days <= 9) {
                    NotificationUtils.notify(1, new WeekendReminder(this));
                }
            } else {
                if(days > 0 && days <= 3) {
                    NotificationUtils.notify(1, new WeekdayReminder(this));
                }
            }

        }
    });


        Calendar now = Calendar.getInstance();
        Calendar today20 = Calendar.getInstance();
        today20.set(Calendar.HOUR_OF_DAY, 20);
        today20.set(Calendar.MINUTE, 0);
        today20.set(Calendar.SECOND, 0);
        // Without this the target keeps the current millisecond, so a run within 20:00:00 would
        // find it not yet passed and queue its successor with no delay until that second ends.
        today20.set(Calendar.MILLISECOND, 0);
        // Once today's 20:00 has passed, the target moves to tomorrow's 20:00. A run at 21:30
        // therefore waits 22.5 hours.
        if (today20.before(now)) {
            today20.add(Calendar.HOUR_OF_DAY, 24);
        }
        long mills20 = today20.getTimeInMillis();
        long nowMillis = now.getTimeInMillis();
       OneTimeWorkRequest dailyAlarmWorkRequest = new OneTimeWorkRequest.Builder(DailyWorker.class)
                .addTag("test")
                // The successor waits until the 20:00 target above, so the checks run once a day.
                .setInitialDelay(mills20 - nowMillis, TimeUnit.MILLISECONDS)
                .build();
        // REPLACE under the fixed name "wx" drops any earlier pending request, so repeated runs do
        // not pile up parallel chains.
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniqueWork("wx", ExistingWorkPolicy.REPLACE, dailyAlarmWorkRequest);


        // Success is reported even if the file write failed, since those errors are only printed.
        return Result.success();
    }


}
