/*
 * Holds the shared health state: eight items, each with a growth per minute and a cap fraction.
 * updateHealthValues adds the growth for the minutes elapsed since HealthValueEntity's last keep
 * time to the stored values. It clamps each item to between 0 and its cap, saves the array back,
 * and returns the truncated total. HealthValueTimerObserver then keeps growing the same arrays.
 */
package app.main.health;

import com.jallenia.main.entity.HealthValueEntity;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;

public class HealthValueUpdater {

    /**
     * Shared with HealthValueTimerObserver, which also resets and refills it.
     */
    public static float totalHealth;
    // 每项的恢复量
    public static final float[] growthRates = new float[]{
            1.0000001f, 0.03541667f, 0.010416668f, 0.0032407406f,
            0.0010912699f, 0.00020833334f, 0.000061728395f, 0.000023148148f
    };
    // 单项上限占比, 乘以 100 为上限值
    public static final float[] limits = new float[]{0.2f, 0.17f, 0.15f, 0.14f, 0.11f, 0.09f, 0.08f, 0.06f};
    public static final float[] weights = new float[]{0.1f, 0.08f, 0.04f, 0.01f, 0.008f, 0.006f, 0.004f, 0.002f};

    public static final float[] healthValues = new float[8];

    // 按距上次保存经过的分钟数更新, 返回总值
    public static int updateHealthValues() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // The keep time is compared with seconds, and integer division drops partial minutes, so
        // 150 seconds gives 2. A keep time in the future gives negative growth, which the floor at
        // 0 below absorbs.
        int minutes = (int) (nowSeconds - HealthValueEntity.getLastKeepTime()) / 60;

        float[] healthValue = HealthValueEntity.getHealthValue();
        LogUtils.d("-------------------", healthValue);
        totalHealth = 0;

        // The bound comes from the stored array, which must not be longer than the eight entries
        // in limits, growthRates and healthValues.
        for (int i = 0; i < healthValue.length; i++) {
            float limit = limits[i] * 100;
            // For example, item 1 after 120 minutes grows by 0.03541667 * 120 = 4.25, and its cap
            // is 0.17 * 100 = 17.
            float growth = growthRates[i] * minutes;
            healthValues[i] = healthValue[i] + growth;
            healthValues[i] = Math.min(limit, healthValues[i]);
            healthValues[i] = Math.max(0, healthValues[i]);
            totalHealth += healthValues[i];
        }

        HealthValueEntity.setHealthValue(healthValues);
        LogUtils.d("---------in ", minutes, Arrays.toString(healthValue), HealthValueEntity.getLastKeepTime(), totalHealth, Arrays.toString(healthValues));

        return (int) totalHealth;
    }
}
