/*
 * Handles a date picked in the picker. It stores the quit start date as a "yyyy-MM-dd HH:mm:ss"
 * string, dismisses the picker, then marks the fragment's view model as selected.
 */
package app.smoking.listener;

import android.view.View;

import com.jallenia.setting.plan.fragment.SmokingInfoFragment;

import app.nordevio.util.SmokeDataHelper;

import com.blankj.utilcode.util.TimeUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickedListener implements OnTimeSelectListener {

    public final SmokingInfoFragment fragment;

    public DatePickedListener(SmokingInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(final Date date, View view) {
        // These are utilcode's cached SimpleDateFormat instances, so the formats are not built
        // anew on each pick.
        SimpleDateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        SimpleDateFormat
                timeFormat =
                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        // Only the day part is compared. Picking today stores the current clock time, while any
        // other day is stored with " 00:00:00" added.
        if (dateString.equals(TimeUtils.getNowString(dateFormat))) {
            SmokeDataHelper.setQuitStartDate(TimeUtils.getNowString(timeFormat));
        } else {
            // set the time to 00:00 if it isn't today.
            SmokeDataHelper.setQuitStartDate(dateString + " 00:00:00");
        }
        fragment.pickerView.dismiss();
        // Set after the picker closes, so the selection flag only turns on once a date has been
        // stored.
        fragment.viewModel.selected.set(true);
    }
}
