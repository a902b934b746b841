/*
 * Keeps one-time share-guide flags in SPUtils' default preferences: a first-show flag, one flag
 * per milestone day, one per calendar date and one per money bracket. Each show method reads a key
 * and its matching set method writes that same key, so a set call changes what the next show call
 * returns. The day and money flags start true and are cleared by set. The first-show and today
 * flags start false and are raised by set.
 */
package com.jallenia.main.entity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

public class ShareEntity {

    public static final String FIRST = "first";
    public static final String DAY = "day";
    public static final String DATE = "date";
    public static final String MONEY = "money";

    public static boolean hasShowFirst() {
        return SPUtils
                .getInstance()
                .getBoolean(FIRST, false);
    }

    public static void setShowFirst() {
        SPUtils.getInstance().put(FIRST, true);
    }

    public static boolean showShareGuideByDay(int day) {
        // Only the days 1, 7, 14, 30, 90, 180 and 365 can show a guide. Any other day returns
        // false without reading preferences.
        if (day != 1 && day != 7 && day != 14 && day != 30 && day != 90 && day != 180 && day != 365) {
            return false;
        }

        String key = getKeyByDay(day);
        // Defaults to true, so a milestone guide shows until setShareGuideByDay stores false under
        // that day's key, for example "day_7".
        return SPUtils.getInstance().getBoolean(key, true);
    }

    public static void setShareGuideByDay(int day) {
        String key = getKeyByDay(day);
        SPUtils.getInstance().put(key, false);
    }

    public static boolean showShareGuideToday() {
        String key = getTodayKey();
        // Reports whether today was already marked. A new date gives a new key, so the answer
        // starts as false again each day.
        return SPUtils.getInstance().getBoolean(key, false);
    }

    public static void setShareGuideToday() {
        String key = getTodayKey();
        SPUtils.getInstance().put(key, true);
    }

    public static boolean showShareGuideByMoney(float money) {
        String key = getKeyByMoney(money);
        return SPUtils.getInstance().getBoolean(key, true);
    }

    public static void setShareGuideByMoney(float money) {
        String key = getKeyByMoney(money);
        SPUtils.getInstance().put(key, false);
    }

    /**
     * 生成key
     */
    public static String getKeyByDay(int day) {
        return DAY + "_" + day;
    }

    /**
     * 根据money生成key
     */
    public static String getKeyByMoney(float money) {
        // Values below 100, negatives included, share one bracket, and 100 to 499 share a second
        // one.
        if (money < 100) {
            return MONEY + "_0_100";
        }

        if (money < 500) {
            return MONEY + "_100_500";
        }

        // From 500 up, brackets are 500 wide. For example, 1234 / 500 gives integerMoney 2, so the
        // key is "money-1000_1500"; 500 gives "money-500_1000".
        int integerMoney = (int) (money / 500f);
        return (MONEY + "-") + (integerMoney * 500) + "_" + ((integerMoney + 1) * 500);
    }

    public static String getTodayKey() {
        // Builds "date_" plus today's date as yyyy-MM-dd from the device clock, so each calendar
        // day has its own flag.
        return DATE + "_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

}
