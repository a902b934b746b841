package com.jallenia.setting.plan.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import app.module.setting.databinding.SettingActivitySplashBinding;

import b.e.a.b.f_2;
import b.k.a.b.w.k;
import b.p.a.k.b.b_2;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseNoModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.widget.CircleBarView;

import e.b.a0.a.a_2;
import e.b.d0.g_2;
import e.b.m;
import e.b.s;

import io.reactivex.internal.operators.observable.ObservableIntervalRange;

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
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void startCountdown() {
        binding.setStartupToken(new StartupToken());
        m.e(TEST_TIME, TimeUnit.SECONDS).c(a_2.a()).b(k.d(b_2.e(this))).a(new g_2() {
            @Override
            public void accept(Object o) {
                Long aLong = (Long) o;
            }
        }, new g_2() {
            @Override
            public void accept(Object o) {
                f_2.a(((Throwable) o).getMessage());
            }
        });

        // emits 0 .. TEST_TIME once per second, starting immediately
        TimeUnit unit = TimeUnit.SECONDS;
        s scheduler = e.b.j0.a_2.b;
        // Null checks come first because the interval operator is built directly, not through a
        // factory.
        e.b.e0.b.a_2.b(unit, "unit is null");
        e.b.e0.b.a_2.b(scheduler, "scheduler is null");
        // Start 0 and count TEST_TIME emit 0 and 1 for a value of 2, so the text shows 2 then 1.
        new ObservableIntervalRange(0L, TEST_TIME, Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler)
                .c(a_2.a()).b(k.d(new b_2(
                getLifecycle(), b_2.c))).a(new g_2() {
            @Override
            public void accept(Object o) {
                Long aLong = (Long) o;
                f_2.a(aLong);
                // The shown value counts down, as TEST_TIME minus the emitted index.
                binding.countdownText.setText(String.valueOf(TEST_TIME - aLong));
            }
        }, new g_2() {
            @Override
            public void accept(Object o) {
                f_2.a(((Throwable) o).getMessage());
            }
        });

        CircleBarView circleBarView = binding.circleBar;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // 2000 ms equals TEST_TIME seconds; change the two together to keep the ring and the
        // countdown in step.
        animator.setDuration(2000L);
        animator.addUpdateListener(new b.q.d.f.a_2(circleBarView));
        animator.start();


    }

    public class StartupToken {

    }

}
