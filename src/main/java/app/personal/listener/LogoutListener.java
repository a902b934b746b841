package app.personal.listener;

import android.app.Activity;
import android.content.Intent;

import com.jallenia.base.db.AppDataBase;
import com.jallenia.setting.plan.activity.WelcomeActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import app.personal.dialog.PickerDialogFragment;
import app.personal.viewmodel.SettingViewModel;
import app.nordevio.util.SmokeDataHelper;

import b.a.a.b.g.i_2;

import d.d.a.a.j_2;
import d.d.a.a.w;
import d.m.a.m;

import e.b.v;

import selsato.db.dao.DeleteAllCallable;
import selsato.db.dao.SelsaToDaoImpl;

public class LogoutListener implements PickerDialogFragment.PickerCallback {
    public final SettingActivity.CloseHandler listener;

    public LogoutListener(SettingActivity.CloseHandler listener) {
        this.listener = listener;
    }

    /**
     * The order is: database rows deleted through an asynchronous chain, preferences cleared with
     * apply (written asynchronously), every activity finished, then the welcome page started.
     */
    @Override
    public void onFinished() {
        // 清理当前设备上的所有数据
        final SettingViewModel viewModel = (SettingViewModel)
                SettingActivity.getViewModel(this.listener.activity);
        // 清理数据库
        SelsaToDaoImpl dao = (SelsaToDaoImpl) AppDataBase.getInstance().getSmokeDao();
        ((m) v.f(new DeleteAllCallable(dao))
                .e(SmokeDataHelper::observeOnMainSingleCopy)
                .d(i_2.b(viewModel)))
                .c();
        // 清理偏好数据
        j_2.c()
                .a
                .edit().clear()
                .apply();
        // 结束所有 Activity
        for (Activity activity : w.a()) {
            // listener.activity is finished here too, but it is still used as the context for
            // starting WelcomeActivity below.
            activity.finish();
            // Passing 0 and 0 turns off the exit animation for each closing activity.
            activity.overridePendingTransition(0, 0);
        }
        // 启动欢迎页
        this.listener.activity.startActivity(
                new Intent(this.listener.activity, WelcomeActivity.class)
        );
    }
}
