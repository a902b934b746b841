/*
 * After the reset dialog is confirmed, wipes the device's local data and restarts at the welcome
 * page. The steps are: start the delete-all database call, clear every SPUtils preference, finish
 * every open activity without animation, then start WelcomeActivity from the settings activity
 * held by the handler.
 */
package app.personal.listener;

import android.app.Activity;
import android.content.Intent;

import com.jallenia.base.db.AppDataBase;
import com.jallenia.setting.plan.activity.WelcomeActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import app.personal.dialog.ConfirmDialogFragment;
import app.nordevio.setting.settings.viewmodel.SettingViewModel;
import app.nordevio.util.SmokeDataHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Single;

import selsato.db.dao.DeleteAllCallable;
import selsato.db.dao.SelsaToDailyDaoImpl;

public class ResetDataListener implements ConfirmDialogFragment.ConfirmCallback {
    public final SettingActivity.CloseHandler listener;

    public ResetDataListener(SettingActivity.CloseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        // 清理当前设备上的所有数据
        final SettingViewModel viewModel = this.listener.activity.viewModel;
        // 清理数据库
        SelsaToDailyDaoImpl dao = (SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao();
        // The delete call is bound to the view model with AutoDispose, so it is disposed when that
        // scope ends; subscribe() passes no result or error callbacks.
        Single.fromCallable(new DeleteAllCallable(dao)::call)
                .compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(viewModel))
                .subscribe();
        // 清理偏好数据
        SPUtils.getInstance()
                .clear();
        // 结束所有 Activity
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
            // Passing 0 and 0 turns off the exit animation for each finished activity.
            activity.overridePendingTransition(0, 0);
        }
        // 启动欢迎页
        this.listener.activity.startActivity(
                new Intent(this.listener.activity, WelcomeActivity.class)
        );
    }
}
