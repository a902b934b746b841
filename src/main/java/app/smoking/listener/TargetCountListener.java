/*
 * Checks the target count ruler against the initial count ruler. A target above the initial count
 * shows a toast and a tip and skips the redraw. Otherwise the chart is redrawn and the tip
 * cleared.
 */
package app.smoking.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.jallenia.setting.plan.fragment.ControlSmokingFragment;

import app.binding.ControlSmokingFragmentBinding;
import core.app.setting.widget.NumSelectListener;

public class TargetCountListener implements NumSelectListener {
    public final ControlSmokingFragment fragment;

    public TargetCountListener(ControlSmokingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectNum(int value) {
        ControlSmokingFragmentBinding binding = ControlSmokingFragment.getBinding(fragment);
        // Equal values are allowed: with an initial count of 20, a target of 20 redraws the chart,
        // while 25 shows the warning.
        if (value > binding.rulerLimit.getData()) {
            ToastUtils.showShort("目标支数不可大于\n初始支数");
            fragment.binding.rulerTarget.setTip("不可大于初始支数");
        } else {
            fragment.drawChart();
            fragment.binding.rulerTarget.setTip("");
        }
    }
}
