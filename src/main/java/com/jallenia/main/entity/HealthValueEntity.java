/*
 * Keeps eight float health parameters, an initialised flag and a last-kept time in the default
 * SPUtils preference store, reached only through static methods. Each value has its own key, and
 * every write passes true as the commit flag. Getters fall back to 0f, false or 0 when a key was
 * never written.
 */
package com.jallenia.main.entity;

import com.blankj.utilcode.util.SPUtils;

public class HealthValueEntity
{
    public static final String LAST_KEEP_TIME ="LAST_KEEP_TIME";
    public static final String HEALTH_PARAM1 ="HEALTH_PARAM1";
    public static final String HEALTH_PARAM2 ="HEALTH_PARAM2";
    public static final String HEALTH_PARAM3 ="HEALTH_PARAM3";
    public static final String HEALTH_PARAM4 ="HEALTH_PARAM4";
    public static final String HEALTH_PARAM5 ="HEALTH_PARAM5";
    public static final String HEALTH_PARAM6 ="HEALTH_PARAM6";
    public static final String HEALTH_PARAM7 ="HEALTH_PARAM7";
    public static final String HEALTH_PARAM8 ="HEALTH_PARAM8";
    public static final String IS_FIRST_SET_HEALTH_VALUE ="IS_FIRST_SET_HEALTH_VALUE";

    /**
     * Array index i goes to key HEALTH_PARAM(i+1); the array needs at least eight elements,
     * otherwise an ArrayIndexOutOfBoundsException is thrown after the earlier keys are written,
     * and elements past index 7 are ignored.
     */
    public static void setHealthValue(float[] healthValue)
    {
        SPUtils.getInstance().put(HEALTH_PARAM1,healthValue[0],true);
        SPUtils.getInstance().put(HEALTH_PARAM2,healthValue[1],true);
        SPUtils.getInstance().put(HEALTH_PARAM3,healthValue[2],true);
        SPUtils.getInstance().put(HEALTH_PARAM4,healthValue[3],true);
        SPUtils.getInstance().put(HEALTH_PARAM5,healthValue[4],true);
        SPUtils.getInstance().put(HEALTH_PARAM6,healthValue[5],true);
        SPUtils.getInstance().put(HEALTH_PARAM7,healthValue[6],true);
        SPUtils.getInstance().put(HEALTH_PARAM8,healthValue[7],true);
    }


    /**
     * Reads back in the same key order as setHealthValue, so index i of the result matches index i
     * of the last saved array.
     */
    public static float[] getHealthValue()
    {
        float mFloat1 = SPUtils.getInstance().getFloat(HEALTH_PARAM1,0f);
        float mFloat2 = SPUtils.getInstance().getFloat(HEALTH_PARAM2,0f);
        float mFloat3 = SPUtils.getInstance().getFloat(HEALTH_PARAM3,0f);
        float mFloat4 = SPUtils.getInstance().getFloat(HEALTH_PARAM4,0f);
        float mFloat5 = SPUtils.getInstance().getFloat(HEALTH_PARAM5,0f);
        float mFloat6 = SPUtils.getInstance().getFloat(HEALTH_PARAM6,0f);
        float mFloat7 = SPUtils.getInstance().getFloat(HEALTH_PARAM7,0f);
        float mFloat8 = SPUtils.getInstance().getFloat(HEALTH_PARAM8,0f);
        float[] mFloats = new float[]{mFloat1,mFloat2,mFloat3,mFloat4,mFloat5,mFloat6,mFloat7,mFloat8};
        return mFloats;
    }
    public static void setHasInit(boolean isInit)
    {
        SPUtils.getInstance().put(IS_FIRST_SET_HEALTH_VALUE,isInit,true);
    }

    /**
     * getIsInit reports false until one of the setHasInit overloads has stored true.
     */
    public static void setHasInit()
    {
        setHasInit(true);
    }

    public static boolean getIsInit()
    {
        return SPUtils.getInstance().getBoolean(IS_FIRST_SET_HEALTH_VALUE,false);
    }

    public static void setLastKeepTime(long time)
    {
        SPUtils.getInstance().put(LAST_KEEP_TIME,time,true);
    }

    /**
     * Stores whole seconds: 12,345,678 ms divided by 1000L truncates to 12,345.
     */
    public static void setLastKeepTime()
    {

        setLastKeepTime((System.currentTimeMillis()/1000L));
    }
    public static long getLastKeepTime()
    {

        return SPUtils.getInstance().getLong(LAST_KEEP_TIME,0);

    }

}
