/*
 * Checks the plan date arithmetic of the shared calculator against values written straight into
 * the default preferences. It covers the day count of the control plan, the quit date with signed
 * day differences, and the daily allowance on the plan curve. Each test starts from emptied
 * preferences, so the calculator sees only what that test stores.
 */
package app.main.calc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.nordevio.util.SmokeDataHelper;

/**
 * Plan dates: days into the control plan, the planned quit date and today's allowance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuitDaysCalculatorTest {
    /**
     * The same holder instance serves every test; its results change as the preferences change
     * between calls, which is why the preferences are emptied first.
     */
    final QuitDaysCalculator calculator = QuitDaysCalculator.Holder.INSTANCE;

    @Before
    public void clearPrefs() {
        // Passing true commits the clear at once, so no value written by an earlier test is still
        // visible when the next one starts.
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void daysIntoPlanCountTheStartDay() {
        // With no control start date stored, the plan day count is 0.
        assertEquals(0, calculator.getQuitDays());
        SmokeDataHelper.setControlStartDate(TimeUtils.getNowString());
        assertEquals(1, calculator.getQuitDays());
        // A start at midnight three days back gives 4: the start day counts as day 1, and each
        // later day adds one.
        String threeDaysAgo = TimeUtils.millis2String(System.currentTimeMillis() - 3 * 86400000L,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + " 00:00:00";
        SmokeDataHelper.setControlStartDate(threeDaysAgo);
        assertEquals(4, calculator.getQuitDays());
    }

    @Test
    public void quitDateIsStartPlusPlanDays() {
        SmokeDataHelper.setControlStartDate("2026-01-20 00:00:00");
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        // 2026-01-20 plus 30 days: 11 days reach January 31, and 19 more reach February 19.
        assertEquals("2026-02-19", calculator.getQuitDate());
        assertEquals(30, calculator.daysBetween("2026-01-20", "2026-02-19"));
        // daysBetween is signed, so swapping the two dates gives -30.
        assertEquals(-30, calculator.daysBetween("2026-02-19", "2026-01-20"));
    }

    @Test
    public void allowanceFollowsPlanCurveOnlyInControlMode() {
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 10);
        SPUtils.getInstance().put("ORIGINAL_NUM", 20);
        SPUtils.getInstance().put("TARGET_NUM", 4);
        // quit mode (the default) allows nothing
        assertEquals(0, calculator.calcAllowedCount(5));
        SmokeDataHelper.setNordeVio(false);
        // In control mode the curve runs from ORIGINAL_NUM 20 to TARGET_NUM 4 over 10 days; at day
        // 5, half way along a half cosine, it is 4 + 16 × (1 + cos 90°) / 2 = 12.
        assertEquals(20, calculator.calcAllowedCount(0));
        assertEquals(12, calculator.calcAllowedCount(5));
        assertEquals(4, calculator.calcAllowedCount(10));
    }
}
