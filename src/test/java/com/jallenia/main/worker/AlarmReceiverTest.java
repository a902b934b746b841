/*
 * Sends the TIMER_ACTION_REPEATING broadcast through the Robolectric application and checks that
 * the receiver it reaches posts exactly one notification carrying the expected text.
 */
package com.jallenia.main.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The alarm: the TIMER_ACTION_REPEATING broadcast reaches the declared receiver, which posts
 * its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void repeatingAlarmPostsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("TIMER_ACTION_REPEATING"));
        // Broadcast delivery runs on the main looper, so it must be idled before the notification
        // manager is read; without this the posted list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The text is read from the EXTRA_TEXT extra, so the notification must be built with
        // content text or toString throws here.
        assertEquals("无烟指数又上升啦，快来看看无烟后身体恢复的怎么样啦？", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
