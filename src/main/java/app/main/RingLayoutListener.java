/*
 * Records the ring widget's on-screen position once, after its first layout pass.
 */
package app.main;

import android.view.ViewTreeObserver;

import com.jallenia.main.MainActivity;

public class RingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public RingLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.binding.ringWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Writes x and y into the activity's viewLocation array, which must hold at least two
        // ints.
        activity.binding.ringWidget.getLocationOnScreen(activity.viewLocation);
    }
}
