// Stand-in for Android-PickerView's TimePickerView (not served): a working date picker. It shows
// the options' custom layout (buttons tagged "confirm" / "cancel") above one NumberPicker per
// wheel that options.type turns on (year, month, day), kept within options.startDate ..
// options.endDate, at the bottom of options.decorView. Members as the app calls them: show(),
// setTime() sets the wheels from options.date, returnData() reports the wheels' date to
// options.timeSelectListener, dismiss().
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
    public final PickerOptions mPickerOptions;
    public OnDismissListener onDismissListener;
    private Dialog dialog;
    private boolean showing;
    private boolean animationEnabled = true;
    public final ViewGroup rootView;
    private final LinearLayout contentContainer;
    private final Animation inAnimation;
    public final NumberPicker year, month, day;

    public TimePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        if (options.decorView == null) {
            options.decorView = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        FrameLayout root = new FrameLayout(options.context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setFocusable(true);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        root.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        rootView = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            View confirm = custom.findViewWithTag("confirm");
            View cancel = custom.findViewWithTag("cancel");
            if (options.customListener != null && confirm != null) {
                confirm.setOnClickListener(v -> options.customListener.onConfirm(v));
            }
            if (options.customListener != null && cancel != null) {
                cancel.setOnClickListener(v -> options.customListener.onCancel(v));
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);
        // Only year, month and day wheels are built here, and the label, text size and divider
        // options are never applied, unlike Android-PickerView, which also builds hour, minute and
        // second wheels when options.type turns them on and applies those options.
        year = wheel(wheels, options.type[0]);
        month = wheel(wheels, options.type[1]);
        day = wheel(wheels, options.type[2]);
        Calendar start = options.startDate != null ? options.startDate : Calendar.getInstance();
        Calendar end = options.endDate != null ? options.endDate : Calendar.getInstance();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(Math.max(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> {
            fitDays();
            if (options.timeSelectChangeListener != null) {
                options.timeSelectChangeListener.onTimeSelectChanged(getTime());
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
        setTime();
    }

    private NumberPicker wheel(LinearLayout wheels, boolean shown) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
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

    /** Sets the wheels to mPickerOptions.date (now when unset). */
    public void setTime() {
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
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
    public void show() {
        // Nothing in this stub sets dialog, so show() always adds rootView to decorView, while
        // Android-PickerView can show the picker in a dialog when its options ask for one.
        if (isDialog()) {
            dialog.show();
        } else if (!isShowing()) {
            showing = true;
            mPickerOptions.decorView.addView(rootView);
            if (animationEnabled) {
                contentContainer.startAnimation(inAnimation);
            }
            rootView.requestFocus();
        }
    }

    /** Reports the wheels' date, kept within the start and end dates, to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    /** The wheels' date, kept within the start and end dates. */
    public java.util.Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getVisibility() == View.VISIBLE ? day.getValue() : 1);
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        return c.getTime();
    }

    /** Closes the picker. */
    public void dismiss() {
        if (isDialog()) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            mPickerOptions.decorView.removeView(rootView);
        }
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
