/*
 * Covers SettingActivity under Robolectric: its rows start the expected activities, its recommend
 * block is filled from a local AdServer started on the port of the configured ad base URL or, with
 * no server, from JSON cached under AD_KEY, and the reset row clears the database and preferences.
 * The class also holds static helpers other setting tests call: confirm answers the dialog now
 * showing, offMain runs Room work off the main thread, and waitForRows polls the looper until ad
 * loading has added its rows. Each test starts with no database singleton and empty preferences,
 * and a started server is stopped afterwards.
 */
package com.jallenia.setting.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.base.WebViewActivity;
import com.jallenia.setting.plan.activity.WelcomeActivity;
import com.jallenia.setting.widget.RecommendView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import adserver.AdServer;
import okhttp3.OkHttpClient;
import app.binding.SettingActivityBinding;
import selsato.db.dao.InsertCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

/**
 * The settings screen, its rows and the recommended apps from the ad server stand-in and
 * from the AD_KEY cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set only by the test that serves ads; left null otherwise, so the teardown skips it.
     */
    AdServer server;

    @Before
    public void clearCache() {
        // the database singleton and SPUtils' cached files outlive Robolectric's per-test app
        AppDataBase.instance = null;
        // Blankj's activity list follows the app it was first given: give it this test's app
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
    }

    /** Room refuses the main thread. */
    static <T> T offMain(Callable<T> job) throws Exception {
        // Runs the job on a new single-thread executor and blocks until it ends; a failure in the
        // job comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    /** Clicks the positive button of the confirm dialog now showing; returns its message. */
    static String confirm() {
        // Idling first lets a dialog shown by the preceding click be created and showing before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message sits in the standard android.R.id.message view of the AlertDialog layout.
        String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles again so the positive action's main-thread follow-up has run when the caller
        // checks its effects.
        ShadowLooper.idleMainLooper();
        return message;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static int adPort() {
        // The server must listen on the port of the setting_ad_base_url string, which is where the
        // activity's request goes.
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.setting_ad_base_url)).getPort();
    }

    /** Idles the main looper until the recommend block holds rows rows, or 10 s pass. */
    static LinearLayout waitForRows(SettingActivity activity, int rows) throws InterruptedException {
        LinearLayout block = ((SettingActivityBinding) activity.binding).recommendBlock;
        // The block's first child is not a recommended row, hence rows + 1; 200 rounds of 50 ms
        // give the 10 s limit, and sleeping lets the network thread progress between idles.
        for (int i = 0; i < 200 && block.getChildCount() != rows + 1; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(rows + 1, block.getChildCount());
        return block;
    }

    @Test
    public void rowsOpenTheirPagesAndServedAdsAreListedAndCached() throws Exception {
        // OkHttp logs through java.util.logging here: a released build logs no request or answer
        StringBuilder logged = new StringBuilder();
        // Collects every message OkHttp's logger publishes; the test later requires that nothing
        // was logged.
        Handler logHandler = new Handler() {
            @Override public void publish(LogRecord record) { logged.append(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(logHandler);
        // Started before the activity, so the request made while it is set up reaches it;
        // DEFAULT_DATA supplies the two apps checked below.
        server = AdServer.start(adPort(), AdServer.DEFAULT_DATA);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        SettingActivityBinding binding = (SettingActivityBinding) activity.binding;

        LinearLayout block = waitForRows(activity, 2);
        RecommendView first = (RecommendView) block.getChildAt(1);
        RecommendView last = (RecommendView) block.getChildAt(2);
        assertEquals("每日步数", first.nameView.getText().toString());
        assertEquals("记录每天走了多少步", first.descView.getText().toString());
        assertEquals("喝水提醒", last.nameView.getText().toString());
        // The last row hides its divider line.
        assertEquals(android.view.View.GONE, last.divideLineView.getVisibility());
        // The served list is written to AD_KEY, which the test without a server reads back.
        assertTrue(SPUtils.getInstance().getString("AD_KEY").contains("喝水提醒"));
        // Removed before the check, so a failing assertion doesn't leave the handler attached.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(logHandler);
        assertEquals("", logged.toString());

        first.performClick();
        // A row tap opens its app_url with ACTION_VIEW.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.steps", store.getDataString());

        binding.itemPersonalInfo.performClick();
        assertEquals(PersonalInfoAndPlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.itemChangePlan.performClick();
        assertEquals(ChangePlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.itemUserAgreement.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("type", -1));
        binding.itemPrivacy.performClick();
        // The two text rows open WebViewActivity with different type extras: 1 for
        // itemUserAgreement, 0 for itemPrivacy.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        binding.titleBar.iconView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheServerTheCachedAdsAreListed() throws Exception {
        // One cached app in the same JSON fields the served list uses: app_name, app_desc and
        // app_url.
        SPUtils.getInstance().put("AD_KEY", "[{\"app_name\":\"缓存应用\",\"app_desc\":\"上次的推荐\",\"app_url\":\"market://details?id=c\"}]");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        LinearLayout block = waitForRows(activity, 1);
        assertEquals("缓存应用", ((RecommendView) block.getChildAt(1)).nameView.getText().toString());
        // with no app for the store link the tap does nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        block.getChildAt(1).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetAfterItsConfirmDeletesRowsClearsPrefsAndOpensWelcome() throws Exception {
        SelsaToDailyDaoImpl dao = (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
        // The insert goes through offMain because Room rejects main-thread access.
        offMain(new InsertCallable(dao, new SelsaToDailyData("2026-12-16", 3, 10f, 24)));
        // blockingGet waits for the DAO's single result; the same job is reused to poll below.
        Callable<List<SelsaToDailyData>> rows = () -> dao.getAllDailyData().blockingGet();
        assertEquals(1, offMain(rows).size());
        SPUtils.getInstance().put("AVERAGE_CIGATETTE_NUM", 20);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        ((SettingActivityBinding) activity.binding).resetLabel.performClick();
        assertEquals("将重置所有产品数据并恢复到初始状态", confirm());
        // Deletion runs asynchronously: polls up to 200 × 50 ms, idling the looper between reads.
        for (int i = 0; i < 200 && !offMain(rows).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(offMain(rows).isEmpty());
        // The read's default -1 comes back only if the reset removed the key.
        assertEquals(-1, SPUtils.getInstance().getInt("AVERAGE_CIGATETTE_NUM", -1));
        assertTrue(activity.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
