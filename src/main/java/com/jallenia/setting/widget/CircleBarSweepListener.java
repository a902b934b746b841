package com.jallenia.setting.widget;

import android.animation.ValueAnimator;

/**
 * Splash ring animation: the arc sweeps the animated fraction of the full circle.
 */
public final class CircleBarSweepListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleBarView circleBarView;

    public CircleBarSweepListener(CircleBarView circleBarView) {
        this.circleBarView = circleBarView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circleBarView.sweepAngle = 360f * animation.getAnimatedFraction();
        circleBarView.invalidate();
    }
}
