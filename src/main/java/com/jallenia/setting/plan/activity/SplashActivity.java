package com.jallenia.setting.plan.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import app.module.setting.databinding.SettingActivitySplashBinding;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseNoModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.widget.CircleBarSweepListener;
import com.jallenia.setting.widget.CircleBarView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableIntervalRange;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseNoModelActivity<SettingActivitySplashBinding> {
    /**
     * Countdown length in seconds; the displayed numbers are derived from it.
     */
    private static final long TEST_TIME = 2;

    public static void openWelcome(SplashActivity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_splash;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initData() {
        binding.setStartupToken(new StartupToken());
        Observable.timer(TEST_TIME, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Long aLong = (Long) o;
                // The countdown is over: the splash gives way to the welcome page.
                openWelcome(SplashActivity.this);
                finish();
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                LogUtils.d(((Throwable) o).getMessage());
            }
        });

        // emits 0 .. TEST_TIME once per second, starting immediately
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Null checks come first because the interval operator is built directly, not through a
        // factory.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Start 0 and count TEST_TIME emit 0 and 1 for a value of 2, so the text shows 2 then 1.
        // The operator takes the last value, start + count - 1, not the count.
        new ObservableIntervalRange(0L, TEST_TIME - 1, Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler)
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                getLifecycle()))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Long aLong = (Long) o;
                LogUtils.d(aLong);
                // The shown value counts down, as TEST_TIME minus the emitted index.
                binding.countdownText.setText(String.valueOf(TEST_TIME - aLong));
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                LogUtils.d(((Throwable) o).getMessage());
            }
        });

        CircleBarView circleBarView = binding.circleBar;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // 2000 ms equals TEST_TIME seconds; change the two together to keep the ring and the
        // countdown in step.
        animator.setDuration(2000L);
        animator.addUpdateListener(new CircleBarSweepListener(circleBarView));
        animator.start();


    }

    public class StartupToken {

    }

}
