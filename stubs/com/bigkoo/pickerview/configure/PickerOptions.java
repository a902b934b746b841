// Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView is not
// served). Field names are the ones the app's callers set: B context, a select listener,
// d custom-layout listener, y custom layout, e which wheels (year, month, day, ...),
// f/g/h selected/start/end date, m..r wheel labels, M text size, P centre text colour.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final int type;
    public Context B;
    public OnTimeSelectListener a;
    // told the date whenever a wheel turns
    public OnTimeSelectChangeListener c;
    public CustomListener d;
    public int y;
    public boolean[] e = new boolean[]{true, true, true, false, false, false};
    public Calendar f;
    public Calendar g;
    public Calendar h;
    public String m, n, o, p, q, r;
    public int M = 18;
    public int P;
    // where the picker is shown; the activity's content view when not set
    public ViewGroup decorView;

    public PickerOptions(int type) {
        this.type = type;
    }
}
