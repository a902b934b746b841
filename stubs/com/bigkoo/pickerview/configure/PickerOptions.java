// Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView is not
// served): the options the app's callers set, under the library's names.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    // told the date whenever a wheel turns
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    // which wheels show: year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int textSizeContent = 18;
    public int dividerColor;
    // where the picker is shown; the activity's content view when not set
    public ViewGroup decorView;

    /**
     * buildType 2 is the time picker, the only one the app builds.
     */
    public PickerOptions(int buildType) {
    }
}
