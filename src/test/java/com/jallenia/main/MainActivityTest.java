/*
 * Opens the real home activity through Robolectric, on preferences and database rows written the
 * way plan set-up and home write them. It then checks the cards, the ring, the face, the timers,
 * recording a cigarette, the gestures, and the switch to quit mode. Database work runs on a
 * separate single thread. Results come back to the main thread through polling that idles the main
 * looper, and the computation scheduler is replaced by a TestScheduler that the tests advance by
 * hand. The per-test setup empties both preference files and drops the database singleton before
 * storing a 30-day control plan that started today.
 */
package com.jallenia.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerInitializer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.ui.widget.CigaretteWidgetNew;
import com.jallenia.main.ui.widget.DrawerLayout;
import com.jallenia.main.ui.widget.RingWidget;
import com.jallenia.main.ui.widget.TimeCountWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.main.calc.QuitDaysCalculator;
import app.main.health.HealthValueUpdater;
import app.main.statistic.viewmodel.SelsaToMainViewModel;
import app.nordevio.util.SmokeDataHelper;
import app.quit.dialog.NordeVioDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import selsato.db.dao.InsertCallable;
import selsato.db.dao.QueryFirstCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

/**
 * Home, recording a cigarette and the gestures, opened by an Intent on the
 * preferences and rows the plan set-up and home itself write.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MainActivityTest {
    // the minute tick and the tip timer run on the computation scheduler; the test moves its clock
    final TestScheduler clock = new TestScheduler();
    /**
     * Today's date as yyyy-MM-dd, used both as the preference key for today's count and as the
     * date of today's row.
     */
    String today;

    @Before
    public void plan() {
        // the database singleton and SPUtils' cached files outlive Robolectric's per-test app
        AppDataBase.instance = null;
        // Both preference files are emptied; the guide file is separate, and show_guide is set
        // false at the end of setup unless a test clears it again.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("guide").clear();
        // Every computation scheduler request returns this test's clock, so the minute tick and
        // the tip timer move only when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        startWorkManager();
        today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // a control plan as the set-up stores it: 5 years, 10 a day, 20 yuan a pack of 20, 8 mg
        SmokeDataHelper.saveSmokeData(5, 10, 20, 8, 20);
        // The control plan starts now, so today is plan day 1 of 30, running from 10 a day down to
        // 0.
        SmokeDataHelper.setControlStartDate(TimeUtils.getNowString());
        SmokeDataHelper.setNordeVio(false);
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        SPUtils.getInstance().put("ORIGINAL_NUM", 10);
        SPUtils.getInstance().put("TARGET_NUM", 0);
        SPUtils.getInstance("guide").put("show_guide", false);
    }

    /**
     * Home queues the daily reminder; on a device the manifest's WorkManagerInitializer has started
     * WorkManager, Robolectric starts no providers by itself (once per sandbox).
     */
    public static void startWorkManager() {
        try {
            // getInstance throws IllegalStateException until WorkManager is initialized; the catch
            // then starts the initializer provider once for this sandbox.
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(WorkManagerInitializer.class);
        }
    }

    @After
    public void reset() {
        // Removes the clock handler so it does not leak into later tests in the same process.
        RxJavaPlugins.reset();
    }

    static void idle(long ms) {
        // Runs main-thread tasks that fall due within the given stretch of looper time.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets the database threads finish and hands their results to the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s. Each round lets the database thread progress and
        // delivers its posted results, and a timeout fails the test rather than hanging it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * One static thread shared by all tests, so database reads and writes happen off the
     * Robolectric main thread and run one at a time.
     */
    static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();

    static <T> T offMain(Callable<T> job) throws Exception {
        // Blocks until the job ends; an exception in the job is rethrown wrapped in an
        // ExecutionException.
        return DB_THREAD.submit(job).get();
    }

    static SelsaToDailyDaoImpl dao() {
        // The cast gives the concrete DAO class that InsertCallable and QueryFirstCallable take.
        return (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
    }

    static SelsaToDailyData row(String date) throws Exception {
        return offMain(() -> {
            // The query has one argument slot, which is bound to the date as the first argument.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Quit_Smoke_Daily WHERE date = ?", 1);
            query.bindString(1, date);
            try {
                return (SelsaToDailyData) new QueryFirstCallable(dao(), query).call();
            } catch (EmptyResultSetException e) {
                return null;
            }
        });
    }

    ActivityController<MainActivity> controller;

    MainActivity open() throws InterruptedException {
        // setup takes the activity through create, start and resume. The test then waits for the
        // first daily data and gives delayed start-up work 1200 ms.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.viewModel.dailyDataLive.getValue() != null);
        idle(1200);
        return activity;
    }

    static int resOf(android.graphics.drawable.Drawable d) {
        // The resource id the drawable was inflated from, so backgrounds can be compared with R
        // ids.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Long-press the ring, drag the fire onto the cigarette tip, let go. */
    static void smokeOne(MainActivity activity) {
        RingWidget ring = activity.binding.ringWidget;
        long t = SystemClock.uptimeMillis();
        // The press starts at the ring's centre, and 1000 ms of looper time makes it a long press
        // that brings up the cigarette.
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f, ring.getHeight() / 2f, 0));
        idle(1000);
        CigaretteWidgetNew cigarette = activity.binding.cigaretteWidget;
        assertEquals(View.VISIBLE, cigarette.getVisibility());
        // Subtracting activity.viewLocation turns the cigarette's fire point into the ring's touch
        // coordinates, so the move ends on the tip.
        float x = cigarette.centerX - activity.viewLocation[0];
        float y = cigarette.fireBottom - activity.viewLocation[1];
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds let the recording animation and the switch to the face run out.
        idle(2000);
    }

    @Test
    public void homeShowsTodayRingHealthAndGuide() throws Exception {
        // Empties the guide file so the guide shows on this opening.
        SPUtils.getInstance("guide").clear();
        // 7 already smoked today, the last one an hour ago, stored as recording stores them
        offMain(() -> new InsertCallable(dao(), new SelsaToDailyData(today, 7, 3f, 56)).call());
        SPUtils.getInstance().put(today, 7);
        // Stored in seconds: 3700 s ago is 1 h 1 min 40 s, so the timer shows 1 with an hour unit.
        // false writes with apply instead of commit.
        SPUtils.getInstance().put("LAST_SMOKE_TIME_KEY", System.currentTimeMillis() / 1000 - 3700, false);

        MainActivity activity = open();
        // The reminder's first run: opening home queues the daily reminder
        assertFalse(WorkManager.getInstance(activity).getWorkInfosForUniqueWork("wx").get().isEmpty());
        assertEquals("7", activity.binding.tvCigarette.getText().toString());
        assertEquals("3.0", activity.binding.tvMoneyValue.getText().toString());
        assertEquals("56", activity.binding.tvTar.getText().toString());
        // 7 cigarettes fall in the 5–9 band, which has the orange background and icon.
        assertEquals(R.mipmap.main_ic_bg_orange, resOf(activity.binding.bgImage.getBackground()));
        assertEquals(R.drawable.main_orange_smoking_bg, resOf(activity.binding.cigaretteIcon.getBackground()));

        int index = activity.viewModel.smokeFreeIndexLive.getValue();
        assertTrue(index > 0);
        assertEquals(index, activity.binding.ringWidget.textValue);
        assertEquals(activity.faceIcons[activity.getFaceIndex(index)], resOf(activity.binding.faceImage.getDrawable()));
        assertEquals("1", activity.binding.timeCountWidget.timeValueText);
        assertTrue(activity.binding.timeCountWidget.timeUnitText.startsWith("时"));

        assertEquals(8, activity.healthParamsAdapter.getData().size());
        // The adapter shows one item more than its 8 health values.
        assertEquals(9, activity.healthParamsAdapter.getItemCount());
        float second = HealthValueUpdater.healthValues[1];
        // One minute on the test clock fires the minute tick once, adding exactly the second
        // value's growth rate.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        idle(10);
        assertEquals(second + HealthValueUpdater.growthRates[1], HealthValueUpdater.healthValues[1], 1e-4);

        // control mode: the history chart card and today's allowance
        assertEquals(View.VISIBLE, activity.binding.shadowLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.clNordeVio.getVisibility());
        // The history list holds the one stored row.
        assertEquals(1, activity.viewModel.historyLive.getValue().size());
        assertEquals("/" + QuitDaysCalculator.Holder.INSTANCE.getAllowedCount() + "支", activity.binding.tvCigaretteTotal.getText().toString());

        assertEquals(View.VISIBLE, activity.binding.clGuide.getVisibility());
        // The guide has two steps: the first tap shows the second image, and the second tap hides
        // the guide.
        activity.binding.knowIcon.performClick();
        assertEquals(View.VISIBLE, activity.binding.guideIcon2.getVisibility());
        activity.binding.knowIcon.performClick();
        assertEquals(View.GONE, activity.binding.clGuide.getVisibility());
        // A new home stays without the guide, so dismissing it was stored.
        assertEquals(View.GONE, open().binding.clGuide.getVisibility());
    }

    @Test
    public void recordingThreeCigarettesCountsCardRowAndPreferences() throws Exception {
        MainActivity activity = open();
        // Each round records one cigarette and waits until today's row holds the new count before
        // checking the view.
        for (int i = 1; i <= 3; i++) {
            smokeOne(activity);
            final int count = i;
            waitFor(() -> {
                try {
                    return row(today).getCigatetteNum() == count;
                } catch (Exception e) {
                    return false;
                }
            });
            // the ring opened to the face; tapping it brings the ring back
            assertEquals(0f, activity.binding.drawerLayout.getTranslationY(), 0f);
            // In this state the drawer sits at translation 0; tapping the face returns the ring to
            // status 0.
            activity.binding.faceImage.performClick();
            idle(2000);
            assertEquals(0, activity.binding.ringWidget.getRingStatus());
        }
        assertEquals("3", activity.binding.tvCigarette.getText().toString());
        // 20 yuan a pack of 20 is 1 yuan each: (10 − 3) × 1 = 7.0 saved, and 3 × 8 mg = 24 tar.
        assertEquals("7.0", activity.binding.tvMoneyValue.getText().toString());
        assertEquals("24", activity.binding.tvTar.getText().toString());
        SelsaToDailyData day = row(today);
        assertEquals(7f, day.getSaveMoney(), 0f);
        assertEquals(24, day.getSmokeTar());
        assertEquals(3, SPUtils.getInstance().getInt(today));
        long last = SPUtils.getInstance().getLong("LAST_SMOKE_TIME_KEY");
        // The last smoke time is stored in seconds and must be within 30 s of now; the timer
        // counts from it.
        assertTrue(System.currentTimeMillis() / 1000 - last < 30);
        assertEquals(last, activity.binding.timeCountWidget.getStartTime());
    }

    @Test
    public void swipeUpShowsFaceAndListBackAndDoubleTapAndPauseSaves() throws Exception {
        MainActivity activity = open();
        View drawer = activity.binding.drawerLayout;
        long t = SystemClock.uptimeMillis();
        // straight to the drawer's own handler: under Robolectric the face, scaled to 0, would
        // take the hit test that it cannot take on a device
        drawer.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        drawer.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        idle(2000);
        // Status 2 is the face shown with the health list; the ring is hidden.
        assertEquals(2, activity.binding.ringWidget.getRingStatus());
        assertEquals(View.GONE, activity.binding.ringWidget.getVisibility());
        assertEquals(1f, activity.binding.faceImage.getScaleX(), 0f);
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());

        // Back from the face state returns to the ring and shows the up arrow rather than
        // finishing.
        activity.onBackPressed();
        idle(2000);
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.binding.ringWidget.getRingStatus());
        assertEquals(View.VISIBLE, activity.binding.ringWidget.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.arrowUpIcon.getVisibility());

        RingWidget ring = activity.binding.ringWidget;
        t = SystemClock.uptimeMillis();
        // A second DOWN 120 ms after the first tap counts as a double tap and shows the tip.
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(t + 120, t + 120, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(View.VISIBLE, activity.binding.tipIcon.getVisibility());
        // The tip stays until 800 ms pass on the test clock, then hides.
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        idle(10);
        assertEquals(View.GONE, activity.binding.tipIcon.getVisibility());

        // Pausing stores each health value under HEALTH_PARAMn (1 to 8) and the keep time in
        // seconds; the average stays 10.
        activity.onPause();
        assertEquals(HealthValueUpdater.healthValues[0], SPUtils.getInstance().getFloat("HEALTH_PARAM1"), 0f);
        assertEquals(HealthValueUpdater.healthValues[7], SPUtils.getInstance().getFloat("HEALTH_PARAM8"), 0f);
        assertTrue(System.currentTimeMillis() / 1000 - SPUtils.getInstance().getLong("LAST_KEEP_TIME") < 30);
        assertEquals(10, SmokeDataHelper.getAverageCigaretteNum());
    }

    @Test
    public void quitDateReachedSwitchesToQuitModeWhereRecordingOpensTheDialog() throws Exception {
        // a 7-day plan started 10 days ago ended 3 days ago
        long day = 86400000L;
        // 10 days after the start, a 7-day plan has its quit date 3 days back.
        SmokeDataHelper.setControlStartDate(TimeUtils.millis2String(System.currentTimeMillis() - 10 * day));
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 7);
        String quitDate = TimeUtils.millis2String(System.currentTimeMillis() - 3 * day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));

        MainActivity activity = open();
        // Opening home switches to quit mode: the control start is cleared, and the quit start
        // becomes the quit date at midnight.
        assertTrue(SmokeDataHelper.isNordeVio());
        assertNull(SmokeDataHelper.getControlStartDate());
        assertEquals(quitDate + " 00:00:00", SmokeDataHelper.getQuitStartDate());
        assertEquals(View.VISIBLE, activity.binding.clNordeVio.getVisibility());
        assertEquals(View.GONE, activity.binding.shadowLayout.getVisibility());
        // The quit date counts as day 1, so 3 days later is day 4; in quit mode the allowance is
        // 0.
        assertEquals("无烟生活的第4天\n请继续保持!", activity.binding.tvNordeVioDays.getText().toString());
        assertEquals("/0支", activity.binding.tvCigaretteTotal.getText().toString());

        smokeOne(activity);
        // In quit mode recording opens the dialog instead of counting, so today's preference count
        // stays 0.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag") instanceof NordeVioDialog);
        assertEquals(0, SPUtils.getInstance().getInt(today));
    }

    @Test
    public void cardBandsAndFaceIndex() throws Exception {
        MainActivity activity = open();
        // Bands asserted: 4 is green, 5 and 9 orange, and 10 grey with a red icon.
        int[][] bands = {{4, R.mipmap.main_ic_bg_green, R.drawable.main_green_smoking_bg},
                {5, R.mipmap.main_ic_bg_orange, R.drawable.main_orange_smoking_bg},
                {9, R.mipmap.main_ic_bg_orange, R.drawable.main_orange_smoking_bg},
                {10, R.mipmap.main_ic_bg_grey, R.drawable.main_red_smoking_bg}};
        for (int[] band : bands) {
            // setValue on the main thread runs the observers at once, so the views are updated
            // before the assertions.
            activity.viewModel.dailyDataLive.setValue(new SelsaToDailyData(today, band[0], 0f, 0));
            assertEquals(band[1], resOf(activity.binding.bgImage.getBackground()));
            assertEquals(band[2], resOf(activity.binding.cigaretteIcon.getBackground()));
        }
        // Face index: 80 and up → 0, 70–79 → 1, 60–69 → 2, 40–59 → 3, 0–39 → 4; a negative index
        // gives 0.
        int[][] faces = {{100, 0}, {80, 0}, {79, 1}, {70, 1}, {69, 2}, {60, 2}, {59, 3}, {40, 3}, {39, 4}, {0, 4}, {-1, 0}};
        for (int[] face : faces) {
            assertEquals(face[1], activity.getFaceIndex(face[0]));
        }
    }

    @Test
    public void moneySavedAndTarForACount() throws Exception {
        MainActivity activity = open();
        SelsaToMainViewModel vm = activity.viewModel;
        // 100 yuan a pack of 30, 20 a day, 3 smoked: 100 / 30 * 17 = 56.67, kept to one decimal
        vm.packPrice = 100;
        vm.cigarettesPerPack = 30;
        vm.baselineCigarettes = 20;
        vm.tarPerCigarette = 12;
        vm.smokedCount = 3;
        vm.saveDailyData();
        // 12 mg × 3 = 36 tar.
        assertEquals(56.7f, vm.dailyDataLive.getValue().getSaveMoney(), 0f);
        assertEquals(36, vm.dailyDataLive.getValue().getSmokeTar());
        // over the daily baseline the saving goes negative
        vm.smokedCount = 25;
        vm.saveDailyData();
        // 100 / 30 × (20 − 25) = −16.67, kept to one decimal; the count 25 also goes to today's
        // preference key.
        assertEquals(-16.7f, vm.dailyDataLive.getValue().getSaveMoney(), 0f);
        assertEquals("-16.7", activity.binding.tvMoneyValue.getText().toString());
        assertEquals(25, SPUtils.getInstance().getInt(today));

        // comma decimals, and a saving over 1000 (1000 yuan a cigarette, 17 not smoked)
        Locale locale = Locale.getDefault();
        // Under comma decimals the same count must still give 56.7.
        Locale.setDefault(Locale.GERMANY);
        try {
            vm.smokedCount = 3;
            vm.saveDailyData();
            assertEquals(56.7f, vm.dailyDataLive.getValue().getSaveMoney(), 0f);
            // 30000 / 30 = 1000 yuan each × 17 not smoked = 17000.
            vm.packPrice = 30000;
            vm.saveDailyData();
            assertEquals(17000f, vm.dailyDataLive.getValue().getSaveMoney(), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void settingsChangedElsewhereAreTakenOnResume() throws Exception {
        MainActivity activity = open();
        assertEquals(37, (int) activity.viewModel.smokeFreeIndexLive.getValue());
        // home is left for personal info, which stores 20 years instead of 5 and 40 yuan a pack
        controller.pause();
        SmokeDataHelper.saveSmokeData(20, 10, 40, 8, 20);
        controller.resume();
        // 10 a day for 20 years aims the index at 20 (not 54 - 50 / 3): the first minute past it gives 21
        waitFor(() -> activity.viewModel.smokeFreeIndexLive.getValue() == 21);
        // 40 yuan a pack of 20 is 2 yuan each × (10 − 0) not smoked = 20.0.
        assertEquals("20.0", activity.binding.tvMoneyValue.getText().toString());
    }

    @Test
    public void recordingUpdatesTodaysStoredRow() throws Exception {
        // Today's row and preference already hold 2 cigarettes before home opens.
        offMain(() -> new InsertCallable(dao(), new SelsaToDailyData(today, 2, 8f, 16)).call());
        SPUtils.getInstance().put(today, 2);
        MainActivity activity = open();
        int id = row(today).getId();

        // showPanel records one cigarette the way the cigarette widget does once the fire reaches
        // it.
        activity.showPanel();
        waitFor(() -> {
            try {
                return row(today).getCigatetteNum() == 3;
            } catch (Exception e) {
                return false;
            }
        });
        // The id is unchanged and only one row exists, so recording updated today's row instead of
        // inserting a second one.
        assertEquals(id, row(today).getId());
        List<SelsaToDailyData> all = offMain(() -> dao().getAllDailyData().blockingGet());
        assertEquals(1, all.size());
        // The saving is worked out again from the new count: (10 − 3) × 1 yuan = 7.
        assertEquals(7f, all.get(0).getSaveMoney(), 0f);
    }

    @Test
    public void closingHomeStopsMinuteTickerAndRemovedTimerStopsTicking() throws Exception {
        MainActivity activity = open();
        // The minute ticker's subscription, held statically by SmokeDataHelper.
        Disposable ticker = SmokeDataHelper.disposable;
        // the last-smoke timer is counting; taken off the screen it stops
        TimeCountWidget timer = activity.binding.timeCountWidget;
        // While attached, the timer has a pending message 0 for its next tick; detaching it
        // removes that message.
        assertTrue(timer.tickHandler.hasMessages(0));
        ((ViewGroup) timer.getParent()).removeView(timer);
        assertFalse(timer.tickHandler.hasMessages(0));
        // Destroying home disposes the ticker.
        controller.destroy();
        assertTrue(ticker.isDisposed());
    }

    @Test
    public void swipeStartingOnAClickableChildReportsItsDirection() {
        Context context = RuntimeEnvironment.getApplication();
        // A bare drawer, 360 × 800, whose only child is clickable and covers it, so the child gets
        // the DOWN.
        DrawerLayout drawer = new DrawerLayout(context);
        View child = new View(context);
        child.setClickable(true);
        drawer.addView(child);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 360, 800);
        // Intercepting on lets the drawer take the gesture from the child after the DOWN.
        drawer.setIntercepting(true);
        int[] slides = new int[2];
        drawer.setSlideDirectionListener(new DrawerLayout.SlideDirectionListener() {
            public void onSlideDown() { slides[0]++; }
            public void onSlideUp() { slides[1]++; }
        });
        // the child takes the DOWN, the drawer takes the gesture from the first move on
        long t = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        // The moves from y 600 through 400 to 100 go up, so only onSlideUp fires, once.
        assertArrayEquals(new int[]{0, 1}, slides);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondsUnitFollowsTheDigitsInTheirOwnFont() {
        Context context = RuntimeEnvironment.getApplication();
        // "0" and "秒": under a minute the unit goes after the widest digit of the digits' font
        TimeCountWidget timer = new TimeCountWidget(context);
        // Native graphics make text measuring real; drawing once sets the widget's measured digit
        // width.
        timer.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        Paint digits = new Paint();
        digits.setTextSize(timer.valueTextSize);
        digits.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextCondensed-DemiBold.ttf"));
        Rect bounds = new Rect();
        int widest = 0;
        // The widest right bound among the ten digits, at the timer's value text size in its asset
        // font, must equal the width the timer stores.
        for (int i = 0; i <= 9; i++) {
            digits.getTextBounds(String.valueOf(i), 0, 1, bounds);
            widest = Math.max(widest, bounds.right);
        }
        assertEquals(widest, timer.singleDigitWidth);
    }
}
