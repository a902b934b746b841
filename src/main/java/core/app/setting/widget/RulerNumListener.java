package core.app.setting.widget;

import com.jallenia.setting.widget.RulerViewGroup;

/**
 * The ruler's own listener inside a RulerViewGroup: shows the number the ruler settles on, then
 * passes it on to the listener the group was given.
 */
public class RulerNumListener implements NumSelectListener {
    public final RulerViewGroup group;

    public RulerNumListener(RulerViewGroup group) {
        this.group = group;
    }

    @Override
    public void selectNum(int num) {
        group.setValue(num);
        if (group.numListener != null) {
            group.numListener.selectNum(num);
        }
    }
}
