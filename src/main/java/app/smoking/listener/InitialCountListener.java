/*
 * Reacts to the initial daily count ruler: it stores the value on the fragment, redraws the chart
 * and clears the target ruler's warning once the initial count is at least the target.
 */
package app.smoking.listener;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;

import core.app.setting.widget.NumSelectListener;

public class InitialCountListener implements NumSelectListener {
    public final ControlSmokingFragment fragment;

    public InitialCountListener(ControlSmokingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectNum(int value) {
        this.fragment.selectedValue = value;
        this.fragment.drawChart();
        // Example: initial 20 and target 15 clear the tip; initial 10 and target 15 leave any tip
        // shown.
        if (value >= fragment.binding.rulerTarget.getData()) {
            fragment.binding.rulerTarget.setTip("");
        }
    }
}
