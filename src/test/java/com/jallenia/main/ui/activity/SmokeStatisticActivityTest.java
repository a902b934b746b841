/*
 * Checks the statistics screen opened from home's today card. Its static helpers are also used by
 * DataPresentationPageActivityTest. plan resets preferences and builds five days, and store
 * inserts them on a background thread and waits for the inserts. home builds the main activity and
 * waits until both of its LiveData values are loaded, and waitFor polls a condition while idling
 * the main looper. The test then reads the header values, the four total cards in the recycler
 * view and the timing of the close animation.
 */
package com.jallenia.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.MainActivity;
import com.jallenia.main.MainActivityTest;
import com.jallenia.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.nordevio.util.SmokeDataHelper;
import selsato.db.dao.InsertCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

/**
 * The statistics screen, opened from home's today card on stored days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SmokeStatisticActivityTest {

    /** Five stored days under a control plan (3, 8, 12, 0, 5 cigarettes), one day missing. */
    static final int[] OFFSETS = {-5, -4, -2, -1, 0};
    /**
     * Offset -3 is left out, which makes it the missing day.
     */
    static final int[] COUNTS = {3, 8, 12, 0, 5};

    /**
     * Shifts now by whole days of 86400000 ms and formats the result as yyyy-MM-dd.
     */
    public static String day(int offset) {
        return TimeUtils.millis2String(System.currentTimeMillis() + offset * 86400000L,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

    /** 10 a day, 20 yuan a pack of 20, 8 mg: a day saves 1 yuan a cigarette under 10. */
    public static List<SelsaToDailyData> plan() {
        AppDataBase.instance = null;
        SPUtils.getInstance().clear();
        SmokeDataHelper.saveSmokeData(5, 10, 20, 8, 20);
        SmokeDataHelper.setNordeVio(false);
        SmokeDataHelper.setControlStartDate(day(-5) + " 08:00:00");
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        SPUtils.getInstance().put("ORIGINAL_NUM", 10);
        SPUtils.getInstance().put("TARGET_NUM", 0);
        List<SelsaToDailyData> days = new ArrayList<>();
        for (int i = 0; i < OFFSETS.length; i++) {
            // Each row holds the count, 10 minus the count as yuan saved and 8 mg per cigarette as
            // tar; the 12 saves -2.
            days.add(new SelsaToDailyData(day(OFFSETS[i]), COUNTS[i], 10 - COUNTS[i], 8 * COUNTS[i]));
        }
        return days;
    }

    static void store(List<SelsaToDailyData> days) throws Exception {
        SelsaToDailyDaoImpl dao = (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
        // Inserts run off the main thread, and get() blocks until all of them are written,
        // rethrowing any failure wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (SelsaToDailyData d : days) {
                new InsertCallable(dao, d).call();
            }
            return null;
        }).get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds, with each round idling the main looper
        // so that posted updates are delivered.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails if the condition is still false after the last round.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        store(plan());
    }

    /** Home as the app opens it on the stored days, once today's row and the history are loaded. */
    static MainActivity home() throws InterruptedException {
        MainActivityTest.startWorkManager();
        // today's count and the last cigarette an hour ago, as recording stores them
        SPUtils.getInstance().put(day(0), 5);
        // Stored in seconds: 3700 s is one hour and 100 seconds ago.
        SPUtils.getInstance().put("LAST_SMOKE_TIME_KEY", System.currentTimeMillis() / 1000 - 3700, false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.viewModel.dailyDataLive.getValue() != null && home.viewModel.historyLive.getValue() != null);
        return home;
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysCardOpensTodayAndTotalsOverStoredDaysThenCloses() throws Exception {
        MainActivity home = home();
        home.binding.clValue.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SmokeStatisticActivity activity = Robolectric.buildActivity(SmokeStatisticActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getData().size() == 4);
        // Advances the main looper's clock by 600 ms so that delayed work posted on opening has
        // run before the values are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        // header: home's card values (5 of today's 9 allowed), the orange band, the timer since
        // the last cigarette
        android.view.View root = activity.binding.getRoot();
        assertEquals("5", text(root, R.id.tv_cigarette_value));
        // Today is plan day 6, whose allowance is 9.
        assertEquals("/9支", text(root, R.id.tv_cigarette_total));
        // 10 - 5 = 5 yuan saved and 5 × 8 = 40 mg of tar.
        assertEquals("5.0", text(root, R.id.tv_money_value));
        assertEquals("40", text(root, R.id.tv_tar_value));
        assertEquals(R.drawable.main_orange_smoking_bg,
                shadowOf(activity.binding.cigaretteIcon.getBackground()).getCreatedFromResId());
        // 3700 s contains one whole hour.
        assertEquals("1", activity.binding.timeCountWidget.timeValueText);
        // A translation of zero means the panel has finished sliding in.
        assertEquals(0f, activity.binding.drawerLayout.getTranslationY(), 0);

        // the four cards: 28 cigarettes; 22 yuan saved plus 10 for the missing day; 224 mg;
        // 6 days since the first stored day
        RecyclerView list = activity.binding.recyclerView;
        // 28 = 3+8+12+0+5; 22 = 7+2-2+10+5; 224 = 28 × 8; offsets -5 to 0 inclusive make 6 days.
        String[][] cards = {{"28", "支", "历史吸烟总数"}, {"32.0", "元", "历史节省金钱"},
                {"224", "mg", "历史吸入焦油"}, {"6", "天", "已控烟天数"}};
        for (int i = 0; i < 4; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(cards[i][0], text(row, R.id.tv_value));
            assertEquals(cards[i][1], text(row, R.id.tv_value_company));
            assertEquals(cards[i][2], text(row, R.id.tv_desc));
        }

        // the close icon slides the panel out, then the screen finishes
        activity.findViewById(R.id.iv_close).performClick();
        assertFalse(activity.isFinishing());
        // The finish waits for the slide-out, so it only shows once the clock has moved past the
        // animation.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
