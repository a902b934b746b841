package com.jallenia.main.worker;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.jallenia.main.R;

/**
 * Fills the weekday reminder DailyWorker posts when the latest stored day is 1 to 3 days old.
 */
public final class WeekdayReminder implements Utils.Consumer<NotificationCompat.Builder> {

    /**
     * The worker passes its query callback; the reminder needs nothing from it.
     */
    public WeekdayReminder(Object queryCallback) {
    }

    @Override
    public void accept(NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("控烟提醒")
                .setContentText("好几天没来记录啦，快来记下今天的吸烟情况吧！")
                .setAutoCancel(true);
    }
}
