/*
 * Reacts only to upward slides of the main drawer; sliding down does nothing.
 */
package app.main;

import com.jallenia.main.MainActivity;
import com.jallenia.main.ui.widget.DrawerLayout;

public class DrawerListener implements DrawerLayout.SlideDirectionListener {
    public final MainActivity activity;

    public DrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideUp() {
        int ringStatus = activity.binding.ringWidget.getRingStatus();
        // Only ring status 0 updates the ring with false and hides the up arrow; any other status
        // leaves both unchanged.
        if (ringStatus == 0) {
            activity.binding.ringWidget.updateRing(false);
            MainActivity.setArrowUpVisible(activity, false);
        }
    }


    @Override
    public void onSlideDown() {

    }
}
