package com.app.main.ui.listener;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.main.ui.activity.SmokingRecordActivity;

import java.util.Date;

/**
 * While the wheels turn, the picker's title shows the month they point at.
 */
public class RecordTimeChangeListener implements OnTimeSelectChangeListener {

    public final SmokingRecordActivity activity;

    /**
     * Shared with RecordPickerLayoutListener, which stores the title view in slot 0.
     */
    public final AppCompatTextView[] timeView;

    public RecordTimeChangeListener(SmokingRecordActivity activity, AppCompatTextView[] timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        if (timeView[0] != null) {
            timeView[0].setText(TimeUtils.date2String(date, "yyyy年MM月"));
        }
    }
}
