/*
 * Checks SmokeDataHelper's plan curve, its piecewise-linear lookup, and the ChartData it builds
 * for the home and plan charts from plan preferences and recorded rows. Each test empties the
 * default preferences first and writes only the plan values it needs. Dates are made relative to
 * the current clock, so the assertions hold on any day the tests run.
 */
package app.nordevio.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PointF;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.entity.SelsaToDailyData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.chart.data.ChartData;
import app.chart.data.LineSeries;

/**
 * The plan curve and the chart data the home and plan pages draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeDataHelperTest {
    /**
     * Milliseconds in a day; it is a long, so offset × DAY is computed in long arithmetic and
     * cannot overflow an int.
     */
    static final long DAY = 86400000L;

    @Before
    public void clearPrefs() {
        // Committed at once so no plan value from an earlier test remains.
        SPUtils.getInstance().clear(true);
    }

    static String day(int offsetFromToday) {
        // Formats now plus the offset in whole days as yyyy-MM-dd; negative offsets give past
        // dates.
        return TimeUtils.millis2String(System.currentTimeMillis() + offsetFromToday * DAY, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

    @Test
    public void curveRunsHalfCosineFromInitialToTarget() {
        // The curve starts at the initial value, crosses the midpoint 12 at half the plan length
        // and ends on the target.
        assertEquals(20, SmokeDataHelper.curveValue(0, 20, 4, 10), 1e-6);
        assertEquals(12, SmokeDataHelper.curveValue(5, 20, 4, 10), 1e-6);
        assertEquals(4, SmokeDataHelper.curveValue(10, 20, 4, 10), 1e-6);
    }

    @Test
    public void interpolateYBetweenPointsAndPastTheEnd() {
        List<PointF> points = Arrays.asList(new PointF(0, 10), new PointF(2, 4), new PointF(4, 8));
        // x = 1 lies half way from (0, 10) to (2, 4): 10 + (4 − 10) × 0.5 = 7; x = 3 lies half way
        // from (2, 4) to (4, 8), giving 6.
        assertEquals(7, SmokeDataHelper.interpolateY(1, points), 1e-6);
        assertEquals(6, SmokeDataHelper.interpolateY(3, points), 1e-6);
        // a day past the plan gets the plan's last value
        assertEquals(8, SmokeDataHelper.interpolateY(9, points), 1e-6);
    }

    @Test
    public void chartDataOfControlPlanAndRecordedDays() {
        // plan: 20 a day down to 4 over 10 days, started two days ago; records today-2 and today
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 10);
        SPUtils.getInstance().put("ORIGINAL_NUM", 20);
        SPUtils.getInstance().put("TARGET_NUM", 4);
        SmokeDataHelper.setControlStartDate(day(-2) + " 00:00:00");
        List<SelsaToDailyData> days = Arrays.asList(
                new SelsaToDailyData(day(-2), 18, 0f, 0), new SelsaToDailyData(day(0), 15, 0f, 0));

        // Both flags false: the axis labels carry no unit text.
        ChartData chart = SmokeDataHelper.buildChartData(days, false, false);

        LineSeries plan = chart.series.get(0);
        LineSeries recorded = chart.series.get(1);
        assertEquals(21, plan.controlPoints.size());
        // Started two days ago with the start day as day 1, today is plan day 3, so the plan
        // line's shown points begin there.
        assertEquals(new PointF(3, (float) SmokeDataHelper.curveValue(3, 20, 4, 10)), plan.points.get(0));
        // day 0 repeats day 1; a day without a record counts 0
        assertEquals(Arrays.asList(new PointF(0, 18), new PointF(1, 18), new PointF(2, 0), new PointF(3, 15)),
                recorded.controlPoints);
        // Recorded day x = 1 is today−2 and x = 3 is today, which also makes 3 the selected value.
        assertEquals(new PointF(3, 15), recorded.points.get(0));
        assertEquals(3, chart.selectedValue, 0);
        assertEquals(10, chart.maxX, 0);
        // value axis top 20 (plan max, a multiple of 4), labels in four steps; the day axis ends at 10
        assertEquals(20, chart.maxY, 0);
        assertEquals(Arrays.asList("20", "15", "10", "5", "0"), chart.valueLabels);
        assertEquals(Arrays.asList("10"), chart.dayLabels);

        // With both flags set, units are added to the labels: the top value label becomes "支/20"
        // and the day label "10/天".
        ChartData shown = SmokeDataHelper.buildChartData(days, true, true);
        assertEquals("支/20", shown.valueLabels.get(0));
        assertEquals(Arrays.asList("10/天"), shown.dayLabels);
    }

    @Test
    public void valueAxisTopRoundsUpToMultipleOfFour() {
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 4);
        SPUtils.getInstance().put("ORIGINAL_NUM", 13);
        SPUtils.getInstance().put("TARGET_NUM", 2);
        SmokeDataHelper.setControlStartDate(day(0) + " 00:00:00");
        ChartData chart = SmokeDataHelper.buildChartData(Arrays.asList(new SelsaToDailyData(day(0), 3, 0f, 0)), false, false);
        // The plan maximum 13 is rounded up to the next multiple of 4, 16, and the labels step
        // down by 4.
        assertEquals(16, chart.maxY, 0);
        assertEquals(Arrays.asList("16", "12", "8", "4", "0"), chart.valueLabels);
    }
}
