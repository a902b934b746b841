package com.app.main.ui.listener;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jallenia.main.ui.activity.SmokingRecordActivity;

/**
 * When the picker closes the list starts again from its newest day.
 */
public class RecordPickerDismissListener implements OnDismissListener {

    public final SmokingRecordActivity activity;

    public RecordPickerDismissListener(SmokingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.binding.recyclerView.scrollToPosition(0);
    }
}
