/*
 * Formats the date the picker confirms as yyyy-MM and passes it to the view model's loadRecords,
 * which moves selectedMonth and reloads the list.
 */
package com.app.main.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.main.ui.activity.SmokingRecordActivity;

import java.util.Date;

/**
 * The picker's confirm: loads the records of the picked month.
 */
public class RecordTimeSelectListener implements OnTimeSelectListener {

    public final SmokingRecordActivity activity;

    public RecordTimeSelectListener(SmokingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Day and time are dropped, because loadRecords parses exactly yyyy-MM.
        activity.viewModel.loadRecords(TimeUtils.date2String(date, "yyyy-MM"));
    }
}
