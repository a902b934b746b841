/*
 * Feeds lists of daily rows to a StatisticSubscriber and reads back the four card values it posts
 * to a fresh StatisticState, in the order cigarettes, money saved, tar and day count as the
 * expected arrays show. The plan and the quit start come from SmokeDataHelper preferences. Each
 * case therefore sets those before calling onSuccess, and builds a new state and subscriber for
 * every run.
 */
package app.main.statistic.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.entity.SmokeStatisticEntity;
import com.jallenia.main.ui.activity.SmokeStatisticActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.nordevio.util.SmokeDataHelper;

/**
 * The statistics cards' totals: money for days without a row and before the first row, the
 * controlled days, and large sums.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticSubscriberTest {

    /**
     * Copies the first four cards' values in order; it must be called after onSuccess has posted
     * the card list, or getValue gives nothing to read.
     */
    static float[] values(StatisticState state) {
        List<SmokeStatisticEntity> cards = state.statisticsLiveData.getValue();
        float[] v = new float[4];
        for (int i = 0; i < 4; i++) {
            v[i] = cards.get(i).getValue();
        }
        return v;
    }

    @Test
    public void quitStartBeforeFirstRowAddsItsDaysAtTheAverageAndCountsFromIt() {
        // The rows and plan preferences come from the statistics activity test, and the expected
        // arrays below rest on them.
        List<SelsaToDailyData> days = SmokeStatisticActivityTest.plan();
        // quit started 3 days before the first row (day -5): 3 more days at 10 yuan, 9 days in all
        SmokeDataHelper.setQuitStartDate(SmokeStatisticActivityTest.day(-8) + " 00:00:00");
        StatisticState state = new StatisticState();
        new StatisticSubscriber(state).onSuccess(days);
        // Three extra days at 10 yuan raise the money card from 32 to 62 and the day count from 6
        // to 9; the money card keeps decimals rather than showing an integer.
        assertEquals("[28.0, 62.0, 224.0, 9.0]", Arrays.toString(values(state)));
        assertEquals(false, state.statisticsLiveData.getValue().get(1).isDisPlayInteger());

        // a quit start after the first row changes nothing
        SmokeDataHelper.setQuitStartDate(SmokeStatisticActivityTest.day(-1) + " 00:00:00");
        state = new StatisticState();
        new StatisticSubscriber(state).onSuccess(days);
        // Here the quit start falls after the first row, so the money card and the day count keep
        // the values the rows alone give: 32 and 6.
        assertEquals("[28.0, 32.0, 224.0, 6.0]", Arrays.toString(values(state)));
    }

    @Test
    public void savingsOfAThousandAndMoreKeepOneDecimal() {
        SmokeStatisticActivityTest.plan();
        // A pack price of 2000 for 20 cigarettes makes 100 yuan a cigarette, with 10 a day as the
        // baseline.
        SmokeDataHelper.saveSmokeData(5, 10, 2000, 8, 20);
        StatisticState state = new StatisticState();
        // Money: 1234.56 + 10 × 100 for the missing day + 0.5 = 2235.06, shown as 2235.1; there
        // are 2 cigarettes, 16 tar and 3 days from day -2 to today.
        new StatisticSubscriber(state).onSuccess(Arrays.asList(
                new SelsaToDailyData(SmokeStatisticActivityTest.day(-2), 0, 1234.56f, 0),
                new SelsaToDailyData(SmokeStatisticActivityTest.day(0), 2, 0.5f, 16)));
        // the missing day -1 is filled with 10 a day at 100 yuan a cigarette
        assertEquals("[2.0, 2235.1, 16.0, 3.0]", Arrays.toString(values(state)));
    }

    @Test
    public void savingsKeepOneDecimalUnderCommaDecimals() {
        Locale locale = Locale.getDefault();
        // Rerunning the same case with comma decimals must give the same floats, so the rounding
        // must not depend on the default locale's separator.
        Locale.setDefault(Locale.GERMANY);
        try {
            savingsOfAThousandAndMoreKeepOneDecimal();
        } finally {
            // Restored in finally so a failing assertion cannot leave the German locale set for
            // later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void noStoredDaysCountFromTodayOrTheQuitStart() {
        SmokeStatisticActivityTest.plan();
        StatisticState state = new StatisticState();
        // With no rows, every total is 0 and today alone counts as one day.
        new StatisticSubscriber(state).onSuccess(Collections.emptyList());
        assertEquals("[0.0, 0.0, 0.0, 1.0]", Arrays.toString(values(state)));

        SmokeDataHelper.setQuitStartDate(SmokeStatisticActivityTest.day(-3) + " 00:00:00");
        state = new StatisticState();
        new StatisticSubscriber(state).onSuccess(Collections.emptyList());
        // A quit start 3 days back counts 4 days, start day included, even with no stored rows.
        assertEquals(4f, values(state)[3], 0f);
    }
}
