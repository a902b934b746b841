/*
 * Exercises the plan presentation page and the chart view it uses. The open helper launches the
 * page through its static launch method from an activity and replays the captured intent into a
 * Robolectric activity. The first test reaches the page from home's control card after storing
 * SmokeStatisticActivityTest's plan days. The plan list fragment's cards are read through its
 * binding, and updateDayCount is called again on a shrinking list to recount the days over plan.
 * The chart test builds ChartData by hand, lays the view out at a fixed size and inspects its
 * stroke paths and pixels.
 */
package com.jallenia.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.MainActivity;
import com.jallenia.main.R;
import com.jallenia.base.widget.chart.DataLineChartViewItem;
import com.jallenia.main.ui.widget.DayCountLineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chart.data.ChartData;
import app.chart.data.LineSeries;
import app.main.calc.QuitDaysCalculator;
import app.main.ui.statistic.BrokenLineFragment;
import app.main.ui.statistic.PlanListFragment;

/**
 * The plan presentation page, opened from home's control card, on the stored days of
 * SmokeStatisticActivityTest's plan (control plan 30 days, 10 down to 0, started 5 days ago:
 * today's allowance is 9).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DataPresentationPageActivityTest {

    /**
     * Compares the two texts of one card: the large current value and the total shown beside it.
     */
    static void check(DayCountLineItem item, String current, String all) {
        assertEquals(current, item.countDownDayText.getText().toString());
        assertEquals(all, item.allDaysText.getText().toString());
    }

    DataPresentationPageActivity open(List<SelsaToDailyData> days) {
        // launched from an activity, as home's control card does
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only sends an intent from home, and the shadow captures it instead of starting
        // anything, so the page is built below from that intent.
        DataPresentationPageActivity.launch(home, days, 5);
        Intent intent = shadowOf(home).getNextStartedActivity();
        DataPresentationPageActivity activity = Robolectric.buildActivity(DataPresentationPageActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so the fragments have their values
        // before the caller reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void controlCardOpensChartAndPlanListThenLeavesOnBack() throws Exception {
        // store writes the plan's five days to the database, and plan resets preferences to the
        // plan's settings before home is built.
        SmokeStatisticActivityTest.store(SmokeStatisticActivityTest.plan());
        MainActivity home = SmokeStatisticActivityTest.home();
        home.binding.clControlSmoking.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DataPresentationPageActivity activity = Robolectric.buildActivity(DataPresentationPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("控烟计划", activity.binding.titleBar.tvTitle.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BrokenLineFragment);
        PlanListFragment plan = (PlanListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container2);
        // Five records, at offsets -5, -4, -2, -1 and 0; offset -3 has none.
        assertEquals(5, activity.viewModel.dailyDataList.getValue().size());

        // today 5 of 9 allowed; day 6 of 30; quit on the start day + 30; one day (12) over the plan
        check(plan.binding.todaySmokingItem, "5", "9支");
        // Today is offset 0 and the plan began at offset -5, which makes today plan day 6.
        check(plan.binding.controlledDaysItem, "6", "30天");
        assertEquals(SmokeStatisticActivityTest.day(25), plan.binding.todayDateText.getText().toString());
        // Of the counts 3, 8, 12, 0 and 5 against allowances of 10 or 9, only the 12 is above its
        // allowance.
        check(plan.binding.exceedPlanItem, "1", "30天");

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void daysOverPlanCountOnlyCountsAboveTheDaysAllowance() {
        // allowances of plan days 1..6 are 10, 10, 10, 10, 9, 9; a count equal to it is within plan
        List<SelsaToDailyData> days = SmokeStatisticActivityTest.plan();
        // Cleared so that only the six days below are counted; plan() has still reset preferences
        // and the database instance.
        days.clear();
        int[] counts = {10, 10, 11, 10, 9, 10};
        for (int i = 0; i < counts.length; i++) {
            // i - 5 places the counts on offsets -5 to 0, which are plan days 1 to 6: the 11 on
            // day 3 is over 10 and the 10 on day 6 is over 9, while the rest equal their
            // allowance, giving 2.
            days.add(new SelsaToDailyData(SmokeStatisticActivityTest.day(i - 5), counts[i], 0f, 0));
        }
        PlanListFragment plan = (PlanListFragment) open(days).getSupportFragmentManager().findFragmentById(R.id.container2);
        check(plan.binding.exceedPlanItem, "2", "30天");

        // a day missing between records keeps its place on the curve (day 6's allowance is 9)
        days.remove(4);
        plan.updateDayCount(QuitDaysCalculator.Holder.INSTANCE, days);
        check(plan.binding.exceedPlanItem, "2", "30天");
        // Index 4 is now the 10 at offset 0, which leaves only day 3's 11 over plan.
        days.remove(4);
        plan.updateDayCount(QuitDaysCalculator.Holder.INSTANCE, days);
        check(plan.binding.exceedPlanItem, "1", "30天");
    }

    /**
     * Spreads the values evenly over x from 0 to 10, so three values land at x 0, 5 and 10; only
     * controlPoints is filled, and no values leave it empty.
     */
    static LineSeries line(int colour, boolean smooth, float... ys) {
        LineSeries series = new LineSeries();
        series.color = colour;
        series.smooth = smooth;
        series.points = new ArrayList<>();
        series.controlPoints = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) {
            series.controlPoints.add(new PointF(i * 10f / (ys.length - 1), ys[i]));
        }
        return series;
    }

    /** Lays the chart out at 400 x 300 and draws it twice, as a redraw does. */
    static Bitmap draw(DataLineChartViewItem chart, LineSeries... series) {
        ChartData data = new ChartData();
        data.series = Arrays.asList(series);
        // The 0 to 10 ranges match the x spread produced by line and the y values used in the
        // test.
        data.maxX = 10;
        data.maxY = 10;
        data.valueLabels = new ArrayList<>(Arrays.asList("10", "0"));
        data.dayLabels = new ArrayList<>();
        chart.setLineDataSetList(data);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // The second draw lets the size checks on linePaths tell paths kept per series from paths
        // added again on every draw.
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    static float lowestStrokeY(DataLineChartViewItem chart, int i) {
        RectF bounds = new RectF();
        // With exact bounds, bottom is the largest screen y on the curve, and because screen y
        // grows downward this is the series' lowest value.
        chart.linePaths.get(i).computeBounds(bounds, true);
        return bounds.bottom;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartStrokesEachSeriesOnceInItsColourWithoutTheFillEdges() {
        DataLineChartViewItem chart = new DataLineChartViewItem(RuntimeEnvironment.getApplication());
        // a smooth series of two segments: one stroke, the open curve down to its lowest value 2
        draw(chart, line(0xFFFF0000, true, 2, 8, 2));
        assertEquals(1, chart.linePaths.size());
        // A path that also ran the fill's edges down to the baseline would give a bottom well
        // below mapY(2), beyond the half-pixel tolerance.
        assertEquals(chart.mapY(2), lowestStrokeY(chart, 0), 0.5f);

        // a series with no points before the flat line at 5: the line keeps its own orange
        Bitmap bitmap = draw(chart, line(0xFF16C4C4, false), line(0xFFF5891B, false, 5, 5));
        // The pixel at the centre of the flat line at x 5, y 5 must be exactly the second series'
        // colour, not the first series' colour.
        assertEquals(0xFFF5891B, bitmap.getPixel((int) chart.mapX(5), (int) chart.mapY(5)));
        // Index 1 shows that the empty first series still holds its place in linePaths.
        assertEquals(chart.mapY(5), lowestStrokeY(chart, 1), 0.5f);
    }
}
