package com.jallenia.main.worker;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.jallenia.main.R;

/**
 * Fills the weekend reminder DailyWorker posts when the latest stored day is 7 to 9 days old.
 */
public final class WeekendReminder implements Utils.Consumer<NotificationCompat.Builder> {

    /**
     * The worker passes its query callback; the reminder needs nothing from it.
     */
    public WeekendReminder(Object queryCallback) {
    }

    @Override
    public void accept(NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("控烟提醒")
                .setContentText("一周没来记录啦，周末也要坚持控烟，快来看看身体恢复的怎么样吧！")
                .setAutoCancel(true);
    }
}
