/*
 * Receives the repeating timer broadcast and posts a notification with the launcher icon and a
 * reminder text, cleared when tapped.
 */
package com.jallenia.main.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NotificationUtils;

import com.jallenia.main.R;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isRepeating = intent.getAction().equals("TIMER_ACTION_REPEATING");
        if (isRepeating) {
            // Id 1 is also used by the daily worker, so either notification replaces the other.
            NotificationUtils.notify(1, builder -> builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("test")
                    .setContentText("无烟指数又上升啦，快来看看无烟后身体恢复的怎么样啦？")
                    .setAutoCancel(true));
        }
    }
}
