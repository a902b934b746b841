/*
 * Turns the start date and counts that SmokeDataHelper stores into day counts, an end date and a
 * daily allowed count, using yyyy-MM-dd strings throughout. daysSince and daysBetween both call
 * TimeUtils.getFitTimeSpan with precision 1 and strip its final unit character before parsing.
 * getQuitDays builds on daysSince, and getAllowedCount feeds that day number into
 * calcAllowedCount. The constructor is private, so callers use Holder.INSTANCE.
 */
package app.main.calc;

import com.blankj.utilcode.util.TimeUtils;
import app.nordevio.util.SmokeDataHelper;

import java.text.SimpleDateFormat;

public class QuitDaysCalculator {

    public static class Holder {
        public static final QuitDaysCalculator INSTANCE = new QuitDaysCalculator();
    }

    private QuitDaysCalculator() {
    }

    /**
     * 获取陪你控烟天数
     */
    public int getQuitDays() {
        String startDate = SmokeDataHelper.getControlStartDate();
        if (startDate == null) {
            return 0;
        }
        int days = daysSince(startDate);
        // The start day counts as day 1, so a start date two days before today gives 2 from
        // daysSince and returns 3.
        return days + 1;
    }

    public String getQuitDate() {
        String startDate = SmokeDataHelper.getControlStartDate();
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");

        // The long multiplier keeps the product out of int overflow; for example, 3 days adds
        // 259200000 ms to the start time.
        long time = SmokeDataHelper.getNoSmokeDays() * 86400000L;

        long date = TimeUtils.string2Millis(startDate);

        return TimeUtils.millis2String(time + date, format);
    }



    public final int daysSince(String startDate) {
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        String nowDate = TimeUtils.getNowString(format);
        String diffDate = TimeUtils.getFitTimeSpan(startDate, nowDate, format, 1);
        // the span string ends with a unit character
        return Math.abs(Integer.parseInt(diffDate.substring(0,diffDate.length() - 1)));
    }



    /**
     * @param days 第几天
     */
    public int calcAllowedCount(int days) {
        // Returns 0 as soon as isNordeVio is true, before any target values are read.
        if (SmokeDataHelper.isNordeVio()) {
            return 0;
        }
        int targetNum = SmokeDataHelper.getTargetNum();
        int noSmokeDays = SmokeDataHelper.getNoSmokeDays();
        // Math.round rounds half up, so a curve value of 4.5 gives 5 and 4.4 gives 4.
        return (int) Math.round(SmokeDataHelper.curveValue(days, SmokeDataHelper.getOriginalNum(), targetNum, noSmokeDays));
    }

    public int getAllowedCount() {
        return calcAllowedCount(getQuitDays());
    }

    /**
     * @param d1 yyyy-MM-dd
     * @param d2 yyyy-MM-dd
     */
    public int daysBetween(String d1, String d2) {
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        // Unlike daysSince, this applies no Math.abs, so any sign the span carries passes into the
        // result.
        String diffDate = TimeUtils.getFitTimeSpan(d2, d1, format, 1);
        return Integer.parseInt(diffDate.substring(0,diffDate.length() - 1));
    }
}
