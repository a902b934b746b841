/*
 * Global-layout callback for CigaretteWidgetNew. Every layout pass queues message 0 on the
 * widget's handler after 900 ms and starts fireAnimation if it is not already running.
 */
package app.main.ui.widget.listener;

import android.view.ViewTreeObserver;

import com.jallenia.main.ui.widget.CigaretteWidgetNew;

public class CigaretteWidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CigaretteWidgetNew widget;

    public CigaretteWidgetLayoutListener(CigaretteWidgetNew widget) {
        this.widget = widget;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing removes earlier messages, so several layout passes queue several delayed
        // messages.
        widget.handler.sendEmptyMessageDelayed(0, 900);
        if (!widget.fireAnimation.isRunning()) {
            widget.fireAnimation.start();
        }
    }

}
