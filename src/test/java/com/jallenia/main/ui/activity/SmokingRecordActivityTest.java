/*
 * Checks the monthly records list. Setup resets the database and preferences and routes RxJava's
 * io scheduler to the test's single thread. It then sets a 30-day plan begun on the first of last
 * month and stores days 1 and 2 of that month, with counts 12 and 5, through that same thread. The
 * shown helper waits for pending io work, idles the main looper and returns the adapter's items,
 * so each check sees the load triggered by the action before it. The test opens the screen on the
 * current month, picks last month in the picker, then stores another day and refreshes.
 */
package com.jallenia.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.R;
import com.jallenia.main.entity.RecordEntity;
import com.jallenia.main.entity.RecordEntity.RecordType;
import com.jallenia.main.test.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.nordevio.util.SmokeDataHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import selsato.db.dao.InsertCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

/**
 * The smoking records: the month's stored days, a month picked with the picker, refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class SmokingRecordActivityTest {
    final ExecutorService io = Executors.newSingleThreadExecutor();
    Application app;
    SelsaToDailyDaoImpl dao;
    /**
     * Starts as now; open moves it to the first of last month, and day() clones it so it never
     * changes after that.
     */
    Calendar lastMonth = Calendar.getInstance();

    @Before
    public void open() throws Exception {
        AppDataBase.instance = null;
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        SPUtils.getInstance().clear();
        // Setting day 1 before subtracting a month keeps, for example, 31 March from becoming the
        // last day of February instead of the first.
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // a 30-day plan from 10 down to 0, begun on the first of last month
        SmokeDataHelper.setNordeVio(false);
        SmokeDataHelper.setControlStartDate(TimeUtils.date2String(lastMonth.getTime()));
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        SPUtils.getInstance().put("ORIGINAL_NUM", 10);
        SPUtils.getInstance().put("TARGET_NUM", 0);
        dao = (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
        // Stored on the thread that the io scheduler now runs on, so the writes are ordered with
        // the screen's io work.
        store(day(1), 12);
        store(day(2), 5);
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    String day(int dayOfLastMonth) {
        Calendar day = (Calendar) lastMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfLastMonth);
        return TimeUtils.date2String(day.getTime(), "yyyy-MM-dd");
    }

    void store(String date, int count) throws Exception {
        // get() blocks until the insert has run and rethrows any failure.
        io.submit(new InsertCallable(dao, new SelsaToDailyData(date, count, 0f, 0))).get();
    }

    List<Object> shown(SmokingRecordActivity activity) throws Exception {
        // An empty task on the single io thread completes only after every task queued before it.
        io.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return (List<Object>) activity.recordAdapter.getItems();
    }

    @Test
    public void pickLastMonthAndRefresh() throws Exception {
        // nothing in the app opens it: launched from a plain screen
        Activity from = Robolectric.buildActivity(TestActivity.class).setup().get();
        SmokingRecordActivity.launch(from);
        SmokingRecordActivity activity = Robolectric.buildActivity(SmokingRecordActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // this month has nothing stored
        List<Object> rows = shown(activity);
        // With nothing stored this month, the list holds a single EMPTY row.
        assertEquals(1, rows.size());
        assertEquals(RecordType.EMPTY, ((RecordEntity) rows.get(0)).getType());

        activity.binding.dateSelector.performClick();
        activity.timePicker.year.setValue(lastMonth.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, and the picker value set here is one higher.
        activity.timePicker.month.setValue(lastMonth.get(Calendar.MONTH) + 1);
        activity.timePicker.rootView.findViewById(R.id.tvConfirm).performClick();
        rows = shown(activity);
        assertEquals(TimeUtils.date2String(lastMonth.getTime(), "yyyy年MM月"), activity.binding.dateSelector.getText().toString());
        // newest day first, a blank row between days; each day against its allowance (10 on day 1)
        assertEquals(3, rows.size());
        RecordEntity second = (RecordEntity) rows.get(0);
        assertEquals(day(2), second.getDate());
        assertEquals(5, second.getCigaretteCount());
        assertEquals(RecordType.BLANK_SPACE, ((RecordEntity) rows.get(1)).getType());
        RecordEntity first = (RecordEntity) rows.get(2);
        assertEquals(12, first.getCigaretteCount());
        // State 2 is on the day whose count of 12 is above its plan number of 10.
        assertEquals(2, first.getState());
        assertEquals(10, first.getPlanNum());

        // Stored after the month is already shown, so only a refresh can put day 3 first as the
        // newest day.
        store(day(3), 4);
        activity.binding.tvRefresh.performClick();
        assertEquals(day(3), ((RecordEntity) shown(activity).get(0)).getDate());
    }
}
