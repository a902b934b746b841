// Stand-in for Android-PickerView's TimePickerView (not served): a working date picker. It shows
// the options' custom layout (buttons tagged "confirm" / "cancel") above one NumberPicker per
// wheel that options.e turns on (year, month, day), kept within options.g .. options.h, at the
// bottom of options.decorView. Members as the app calls them: e() shows, i() sets the wheels
// from options.f, returnData() reports the wheels' date to options.a, a() dismisses; show state
// is public (dialog, showing, rootView, contentContainer, animationEnabled, inAnimation) because
// a binding class inlines show().
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

public class TimePickerView {
    public final PickerOptions options;
    // the same options, under the name the record screen reads them by
    public final PickerOptions e;
    public OnDismissListener f;
    public Dialog dialog;
    public boolean showing;
    public boolean animationEnabled = true;
    public final ViewGroup rootView;
    public final LinearLayout contentContainer;
    public final Animation inAnimation;
    public final NumberPicker year, month, day;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.e = options;
        if (options.decorView == null) {
            options.decorView = ((Activity) options.B).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        FrameLayout root = new FrameLayout(options.B);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setFocusable(true);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        contentContainer = new LinearLayout(options.B);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        root.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        rootView = root;
        if (options.y != 0) {
            View custom = LayoutInflater.from(options.B).inflate(options.y, contentContainer, false);
            contentContainer.addView(custom);
            View confirm = custom.findViewWithTag("confirm");
            View cancel = custom.findViewWithTag("cancel");
            if (options.d != null && confirm != null) {
                confirm.setOnClickListener(v -> options.d.a(v));
            }
            if (options.d != null && cancel != null) {
                cancel.setOnClickListener(v -> options.d.b(v));
            }
            if (options.d != null) {
                options.d.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(options.B);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);
        year = wheel(wheels, options.e[0]);
        month = wheel(wheels, options.e[1]);
        day = wheel(wheels, options.e[2]);
        Calendar start = options.g != null ? options.g : Calendar.getInstance();
        Calendar end = options.h != null ? options.h : Calendar.getInstance();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(Math.max(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> {
            fitDays();
            if (options.c != null) {
                options.c.onTimeSelectChanged(getTime());
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
        i();
    }

    private NumberPicker wheel(LinearLayout wheels, boolean shown) {
        NumberPicker picker = new NumberPicker(options.B);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheels.addView(picker);
        return picker;
    }

    // the day wheel ends on the last day of the chosen month
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Sets the wheels to options.f (now when unset). */
    public void i() {
        Calendar date = options.f != null ? options.f : Calendar.getInstance();
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isDialog() {
        return dialog != null;
    }

    public boolean isShowing() {
        return showing || rootView.getParent() != null;
    }

    /** Shows the picker at the bottom of the decor view. */
    public void e() {
        if (isDialog()) {
            dialog.show();
        } else if (!isShowing()) {
            showing = true;
            options.decorView.addView(rootView);
            if (animationEnabled) {
                contentContainer.startAnimation(inAnimation);
            }
            rootView.requestFocus();
        }
    }

    /** Reports the wheels' date, kept within the start and end dates, to the select listener. */
    public void returnData() {
        if (options.a != null) {
            options.a.a(getTime(), null);
        }
    }

    /** The wheels' date, kept within the start and end dates. */
    public java.util.Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getVisibility() == View.VISIBLE ? day.getValue() : 1);
        if (options.g != null && c.before(options.g)) {
            c.setTimeInMillis(options.g.getTimeInMillis());
        }
        if (options.h != null && c.after(options.h)) {
            c.setTimeInMillis(options.h.getTimeInMillis());
        }
        return c.getTime();
    }

    /** Closes the picker. */
    public void a() {
        if (isDialog()) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            options.decorView.removeView(rootView);
        }
        showing = false;
        if (f != null) {
            f.onDismiss(this);
        }
    }
}
