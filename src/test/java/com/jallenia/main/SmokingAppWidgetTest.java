/*
 * Checks the home-screen widget from end to end under Robolectric. A widget instance is created
 * from its layout, and today's count is written to shared preferences under today's date key. An
 * update broadcast is then sent to that widget class carrying the new id. After the main looper is
 * drained, the widget's rendered view is read for the count text and clicked to confirm that it
 * starts the main activity.
 */
package com.jallenia.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget, updated by the host's broadcast after home counted two today.
 */
@RunWith(RobolectricTestRunner.class)
public class SmokingAppWidgetTest {

    @Test
    public void updateShowsTodaysCountAndTapOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The returned id is the one sent in the broadcast's id extra and later read back with
        // getViewFor.
        int id = widgets.createWidget(SmokingAppWidget.class, R.layout.main_app_widget_smoking);
        // home keeps today's count under today's date
        SPUtils.getInstance().put(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")), 2);

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, SmokingAppWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // sendBroadcast only queues delivery on the main looper, so without idling the provider
        // would not yet have updated the view read below.
        shadowOf(Looper.getMainLooper()).idle();

        View widget = widgets.getViewFor(id);
        assertEquals("2支", ((TextView) widget.findViewById(R.id.tvDays)).getText().toString());
        // The click goes to the root layout, and the started activity is read from the
        // application's shadow because the widget has no activity of its own.
        widget.findViewById(R.id.llRoot).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
