/*
 * Refreshes the fragment's chart whenever the plan days ruler changes; the selected value itself
 * is not used here.
 */
package app.smoking.listener;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;

import core.app.setting.widget.NumSelectListener;

public class PlanDaysListener implements NumSelectListener {
    public final ControlSmokingFragment fragment;

    public PlanDaysListener(ControlSmokingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectNum(int value) {
        ControlSmokingFragment.refreshChart(fragment);
    }
}
