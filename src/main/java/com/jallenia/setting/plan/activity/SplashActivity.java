/*
 * A splash screen that shows a two-second countdown as text and on a ring, then opens the welcome
 * page and closes itself. initData starts three things side by side: a one-shot timer that
 * navigates, an interval that updates the countdown text, and a value animator that drives the
 * ring view through a sweep listener. Both Rx subscriptions are bound to the activity lifecycle
 * through AutoDispose, so they are disposed rather than outliving the screen.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseNoModelActivity<SettingActivitySplashBinding> {
    private static final long COUNTDOWN_SECONDS = 2;

    /**
     * A static helper that takes the activity explicitly; the anonymous timer callback calls it.
     */
    public static void openWelcome(SplashActivity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_splash;
    }

    @Override
    public void initView() {
        // The status bar is made transparent and the content is not inset, so the splash layout
        // draws underneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initData() {
        // An empty token object is handed to the binding as a layout variable.
        binding.setStartupToken(new StartupToken());
        // Observable.timer emits once on RxJava's computation scheduler, so the result is moved to
        // the main thread before an activity is started.
        Observable.timer(COUNTDOWN_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The countdown is over: the splash gives way to the welcome page.
                openWelcome(SplashActivity.this);
                // Finishing removes the splash, so pressing back on the welcome page does not
                // return to it.
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors are only logged, so a failure leaves the splash on screen.
                LogUtils.d(throwable.getMessage());
            }
        });

        // Start 0 and count COUNTDOWN_SECONDS emit 0 and 1 for a value of 2, once per second from
        // now, so the text shows 2 then 1.
        Observable.intervalRange(0L, COUNTDOWN_SECONDS, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                getLifecycle()))).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                LogUtils.d(aLong);
                // The shown value counts down, as COUNTDOWN_SECONDS minus the emitted index.
                binding.countdownText.setText(String.valueOf(COUNTDOWN_SECONDS - aLong));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }
        });

        // The animator runs linearly from 0 to 1, and each frame's value goes to the listener,
        // which holds the ring view.
        CircleBarView circleBarView = binding.circleBar;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // 2000 ms equals COUNTDOWN_SECONDS seconds; change the two together to keep the ring and
        // the countdown in step.
        animator.setDuration(2000L);
        animator.addUpdateListener(new CircleBarSweepListener(circleBarView));
        animator.start();


    }

    public class StartupToken {

    }

}
