/*
 * Drives the share screen through its router path with a type extra and three stored days, then
 * checks the poster that each type shows. Setup routes RxJava's io scheduler to a single-thread
 * executor owned by the test. The test waits for io work by submitting an empty task behind it and
 * then idling the main looper. Preferences are reset and filled with smoking habits and a control
 * plan begun three days ago. One test also decodes the shared image written to the cache directory
 * and checks that back returns home.
 */
package com.jallenia.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.main.databinding.ShareBinding;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.nordevio.util.SmokeDataHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The share screen, opened by its route with a plan of 30 days begun three days ago and the
 * three stored days.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    /**
     * Single thread, so an empty task submitted after the share work completes only after that
     * work has run.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();
    Application app;

    @Before
    public void plan() {
        app = RuntimeEnvironment.getApplication();
        // Every RxJava io scheduling in this test goes to this executor; close resets the plugins
        // so later tests get the default scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        SPUtils.getInstance().clear();
        // 5 years, 10 a day, 20 yuan a pack of 20, 8 mg of tar
        SmokeDataHelper.saveSmokeData(5, 10, 20, 8, 20);
        SmokeDataHelper.setNordeVio(false);
        SmokeDataHelper.setControlStartDate(TimeUtils.date2String(daysAgo(3)));
        // A fixed quit date, shown as its date part on the date poster.
        SmokeDataHelper.setQuitStartDate("2027-01-16 00:00:00");
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        SPUtils.getInstance().put("ORIGINAL_NUM", 10);
        SPUtils.getInstance().put("TARGET_NUM", 0);
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    /**
     * A negative day count rolls the month and year back as needed and keeps the current time of
     * day.
     */
    static java.util.Date daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTime();
    }

    ShareActivity open(int type) {
        ArrayList<SelsaToDailyData> days = new ArrayList<>();
        for (int i = 3; i >= 1; i--) {
            // Counts 7, 8 and 9 for three, two and one days ago; today has no row.
            days.add(new SelsaToDailyData(TimeUtils.date2String(daysAgo(i), "yyyy-MM-dd"), 10 - i, 0f, 0));
        }
        ARouter.getInstance().build("/main/ShareActivity").withInt("type", type)
                .withParcelableArrayList("CONTROLLED_DATA", days).navigation();
        // No activity is passed to navigation, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void controlledPosterIsSharedOnWhiteAndBackGoesHome() throws Exception {
        ShareActivity activity = open(0);
        ShareBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.controlledGroup.getVisibility());
        assertEquals(View.GONE, binding.planGroup.getVisibility());
        // The plan began three days ago, so days -3, -2, -1 and today make 4 controlled days.
        assertEquals("4", binding.tvControlledCount.getText().toString());
        // the three stored days after the start point, the last one marked
        assertEquals(4, binding.controlledChart.dataSets.get(0).controlPoints.size());
        assertEquals(3f, binding.controlledChart.markerValue, 0f);

        binding.tvShare.performClick();
        // Waits for the io task that writes the image, then idles so that its main-thread
        // follow-up runs.
        io.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shared;
        // The first file listed in the share folder is the one decoded.
        try (InputStream in = new BufferedInputStream(new FileInputStream(new File(app.getCacheDir(), "share").listFiles()[0]))) {
            shared = BitmapFactory.decodeStream(in);
        }
        assertEquals(binding.shareContent.getWidth(), shared.getWidth());
        // The top-left pixel being opaque white shows that the poster is drawn on a white
        // background rather than left transparent.
        assertEquals(Color.WHITE, shared.getPixel(0, 0));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPosterShowsItsFigures() {
        // The count poster gives the same 4 days as the controlled poster.
        assertEquals("4", open(1).binding.tvCount.getText().toString());

        ShareBinding plan = open(2).binding;
        assertEquals("我会完全戒烟", plan.tvPlanText.getText().toString());
        assertEquals("30", plan.tvQuitDays.getText().toString());
        // 5 years of 10 a day: 18250 cigarettes, 913 packs (the last one begun) at 20 yuan, 8 mg each
        assertEquals("18250", plan.tvYearlyCount.getText().toString());
        // 18250 / 20 is 912.5, so 913 packs at 20 yuan give 18260.
        assertEquals("18260", plan.tvYearlyCost.getText().toString());
        assertEquals("146000", plan.tvYearlyLoss.getText().toString());

        ShareBinding date = open(3).binding;
        assertEquals(View.VISIBLE, date.statisticGroup.getVisibility());
        // Shows the date part of the quit start date set in plan().
        assertEquals("2027-01-16", date.tvQuitDate.getText().toString());
    }
}
