/*
 * Drives a home-screen widget that shows how many cigarettes are stored for today and opens
 * MainActivity when its root is tapped. The count comes from the default SPUtils store, keyed by
 * today's date in yyyy-MM-dd form, so whatever writes that key decides what the widget shows.
 * refreshWidget can be called from app code to push a fresh view to every widget instance at once.
 * onUpdate rebuilds each instance the system names, and onReceive lets the base class dispatch
 * first, then re-binds the tap handler on the custom click action.
 */
package com.jallenia.main;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

public class SmokingAppWidget extends AppWidgetProvider {


    /**
     * 刷新桌面小组件
     */
    public static void refreshWidget(Context context) {
        // Updating by ComponentName reaches every placed instance, unlike onUpdate, which updates
        // one id at a time.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The key is today's local date; a day with nothing stored yields 0, shown as "0支".
        String todayStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        int count = SPUtils.getInstance().getInt(todayStr, 0);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.main_app_widget_smoking);
        remoteViews.setTextViewText(R.id.tvDays, String.format("%d支", count));
        remoteViews.setImageViewBitmap(R.id.ivImage, ImageUtils.getBitmap(R.mipmap.main_widget_cigarette));

        // The explicit class already targets MainActivity; setPackage further limits resolution to
        // that package name.
        Intent intentMain = new Intent(context, MainActivity.class);
        intentMain.setPackage("com.jallenia.smoke");
        // Request code 0 with an equal Intent resolves to the same PendingIntent each time rather
        // than creating new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentMain, 0);
        remoteViews.setOnClickPendingIntent(R.id.llRoot, pendingIntent);

        ComponentName componentName = new ComponentName(context, SmokingAppWidget.class);
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns standard widget broadcasts into calls such as onUpdate, so those
        // run before the code below.
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.main_app_widget_smoking);
        LogUtils.d("onReceive ", intent.getAction());
        // Only this action adds a click binding; for any other action the RemoteViews carries no
        // changes, so the partial update alters nothing visible.
        if (intent.getAction().equals("com.jallenia.main.action.CLICK")) {
            //  打开activity
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setPackage("com.jallenia.smoke");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    mainIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.llRoot, pendingIntent);
        }
        ComponentName componentName = new ComponentName(context, SmokingAppWidget.class);
        // A partial update keeps the count and image that onUpdate has just set.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogUtils.d("onUpdate ",appWidgetIds);
        int appWidgetId;
        // The date key is recomputed for each id, so all instances in one pass normally read the
        // same count.
        for (int length = appWidgetIds.length, i = 0; i < length; i++) {
            appWidgetId = appWidgetIds[i];
            String todayStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            int count = SPUtils.getInstance().getInt(todayStr, 0);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.main_app_widget_smoking);
            remoteViews.setTextViewText(R.id.tvDays, String.format("%d支", count));
            remoteViews.setImageViewBitmap(R.id.ivImage, ImageUtils.getBitmap(R.mipmap.main_widget_cigarette));

            Intent intent2 = new Intent();
            intent2.setAction("com.jallenia.main.action.CLICK");
            intent2.setPackage("com.jallenia.smoke");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 1, intent2, 0);

            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.setPackage("com.jallenia.smoke");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentMain, 0);
            remoteViews.setOnClickPendingIntent(R.id.llRoot, pendingIntent);
            // A full update replaces the instance's whole view, which is why text, image and click
            // target are all set again here.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

}
