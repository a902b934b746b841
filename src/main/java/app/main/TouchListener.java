/*
 * Forwards every touch on a view to a gesture detector.
 */
package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jallenia.main.MainActivity;

public class TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public TouchListener(MainActivity activity, GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
