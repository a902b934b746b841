package b.q.d.f;

import android.animation.ValueAnimator;

import com.jallenia.setting.widget.CircleBarView;

/**
 * Splash ring animation: the arc sweeps the animated fraction of the full circle.
 */
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final CircleBarView circleBarView;

    public a_2(CircleBarView circleBarView) {
        this.circleBarView = circleBarView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circleBarView.sweepAngle = 360f * animation.getAnimatedFraction();
        circleBarView.invalidate();
    }
}
