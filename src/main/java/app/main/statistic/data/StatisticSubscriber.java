/*
 * Single observer that turns the list of daily records into four statistic cards. It treats the
 * first element as the earliest date and the last as the latest. It sums cigarettes and tar, then
 * builds the savings total day by day from the first record to the last. Days without a record get
 * an estimate, and days between the plan start and the first record are added on. It derives the
 * controlled-day count, writes the totals into StatisticState, and posts the entities to its
 * LiveData.
 */
package app.main.statistic.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.entity.SmokeStatisticEntity;

import app.main.calc.QuitDaysCalculator;
import app.nordevio.util.SmokeDataHelper;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatisticSubscriber implements SingleObserver<List<SelsaToDailyData>> {

    public final StatisticState state;

    public StatisticSubscriber(StatisticState state) {
        this.state = state;
    }

    /**
     * The disposable is not kept, so this subscription cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable subscription) {

    }

    @Override
    public void onSuccess(List<SelsaToDailyData> list) {
        // The first record's date is the start date. With no records it stays today, so the day
        // arithmetic below gets a real date (today's row, once stored, gives the same count).
        String quitStartDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        int count = list.size();
        for (int i = 0; i < count; i++) {
            SelsaToDailyData dailyData = list.get(i);
            if (i == 0) {
                quitStartDate = dailyData.getDate();
            }
            state.totalCigarettes += dailyData.getCigatetteNum();
            state.totalTar += dailyData.getSmokeTar();
        }

        float totalSavings = 0;
        if (list.size() != 0) {
            String firstPlanDate = SmokeDataHelper.getQuitStartDate();
            SparseArray<Float> savingMoneyMap = new SparseArray<>();
            String firstDate = list.get(0).getDate();
            String lastDate = list.get(list.size() - 1).getDate();
            for (SelsaToDailyData data : list) {
                if (data == null) continue;
                // With precision 1 the span string ends in a one-character unit, which is cut off
                // before parsing. Math.abs makes the offset independent of argument order. A
                // duplicate date overwrites the earlier entry in the SparseArray.
                String daysDiff = TimeUtils.getFitTimeSpan(data.getDate(), firstDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
                int duration = Math.abs(Integer.parseInt(daysDiff.substring(0, daysDiff.length() - 1)));
                savingMoneyMap.put(duration, data.getSaveMoney());
            }

            String daysDiff = TimeUtils.getFitTimeSpan(lastDate, firstDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
            int duration = Math.abs(Integer.parseInt(daysDiff.substring(0, daysDiff.length() - 1)));

            // The 1.f forces float division, so a box price of 20 and 20 per box give 1.0 per
            // cigarette.
            float pricePerCigarette = SmokeDataHelper.getCigarettePrice() * 1.f / SmokeDataHelper.getNumPerBox();
            // The loop is inclusive over every day offset. With records on offsets 0 and 3,
            // offsets 1 and 2 are filled with average count * price per cigarette.
            for (int i = 0; i <= duration; i++) {
                totalSavings += savingMoneyMap.get(i) != null ? savingMoneyMap.get(i) :
                        SmokeDataHelper.getAverageCigaretteNum() * pricePerCigarette;
            }

            if (!TextUtils.isEmpty(firstPlanDate)) {
                // The span is firstDate minus the plan date with no abs, so only a plan start
                // before the first record adds money. A plan start 5 days earlier adds 5 days of
                // average spending.
                String daysSpan = TimeUtils.getFitTimeSpan(firstDate, firstPlanDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
                int daysBetween = Integer.parseInt(daysSpan.substring(0, daysSpan.length() - 1));
                if (daysBetween > 0) {
                    totalSavings += pricePerCigarette * SmokeDataHelper.getAverageCigaretteNum() * daysBetween;
                }
            }

            // Keeps at most one fraction digit, e.g. 12.345 becomes 12.3. Locale.US writes the
            // decimal point that parseFloat reads, whatever the device's locale.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            nf.setGroupingUsed(false); // "1,234.5" would not parse back below
            nf.setMaximumFractionDigits(1);
            String format = nf.format(totalSavings);
            totalSavings = Float.parseFloat(format);
        }

        // 累计控烟天数计算
        QuitDaysCalculator calculator = QuitDaysCalculator.Holder.INSTANCE;
        int controlledDays;
        String quitStartDateFromSp = SmokeDataHelper.getQuitStartDate();
        // Without a stored start date, the first record's date is used. Otherwise the sign of
        // daysBetween picks which of the two dates the day count runs from.
        if (TextUtils.isEmpty(quitStartDateFromSp)) {
            controlledDays = calculator.daysSince(quitStartDate);
        } else if (calculator.daysBetween(quitStartDateFromSp, quitStartDate)
                > 0) {
            controlledDays = calculator.daysSince(quitStartDateFromSp);
        } else {
            controlledDays = calculator.daysSince(quitStartDate);
        }
        // Adds one so the start day itself is counted.
        controlledDays = controlledDays + 1;

        state.totalSavings = totalSavings;
        // The order must match iconIds, colors, units and labels in StatisticState.
        state.chartValues = new float[]{
                state.totalCigarettes, state.totalSavings, state.totalTar, controlledDays
        };

        ArrayList<SmokeStatisticEntity> entities = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            entities.add(new SmokeStatisticEntity(
                    state.iconIds[i],
                    state.chartValues[i],
                    state.colors[i],
                    state.units[i],
                    state.labels[i],
                    true
            ));
        }
        // Index 1 is savings, the only card shown with a fraction.
        entities.get(1).setDisPlayInteger(false);
        state.statisticsLiveData.setValue(entities);
    }

    /**
     * Errors are ignored, so statisticsLiveData keeps its previous value.
     */
    @Override
    public void onError(Throwable e) {

    }
}
