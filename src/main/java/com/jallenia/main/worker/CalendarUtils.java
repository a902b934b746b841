package com.jallenia.main.worker;

import java.util.Calendar;

/**
 * Date helper the daily worker asks which kind of day today is.
 */
public final class CalendarUtils {

    /**
     * True on Saturday and Sunday of the device's calendar.
     */
    public static boolean isWeekend() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
