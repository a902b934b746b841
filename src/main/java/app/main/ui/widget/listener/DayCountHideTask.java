/*
 * Runnable that sets the line item's dot hint layout to GONE, so the hint also stops taking layout
 * space.
 */
package app.main.ui.widget.listener;

import android.view.View;

import com.jallenia.main.ui.widget.DayCountLineItem;

// 消失进度提示
public class DayCountHideTask implements Runnable {

    public final DayCountLineItem lineItem;

    public DayCountHideTask(DayCountLineItem lineItem) {
        this.lineItem = lineItem;
    }

    @Override
    public void run() {
        lineItem.dotTextHintLayout.setVisibility(View.GONE);
    }
}
