package com.app.main.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.jallenia.main.R;
import com.jallenia.main.ui.activity.SmokingRecordActivity;
import com.jallenia.main.ui.widget.TimeView;

/**
 * Wires main_pickerview_custom_date: the title's time text goes to slot 0 of timeView for
 * RecordTimeChangeListener; confirm returns the picked month and closes, cancel only closes.
 */
public class RecordPickerLayoutListener implements CustomListener {

    public final SmokingRecordActivity activity;
    public final AppCompatTextView[] timeView;

    public RecordPickerLayoutListener(SmokingRecordActivity activity, AppCompatTextView[] timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void customLayout(View v) {
        TimeView title = v.findViewById(R.id.timeView);
        timeView[0] = title.timeText;
    }

    @Override
    public void onConfirm(View v) {
        activity.timePicker.returnData();
        activity.timePicker.dismiss();
    }

    @Override
    public void onCancel(View v) {
        activity.timePicker.dismiss();
    }
}
