package app.smoking.listener;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;

import app.ruler.IntValueListener;

public class ResetPlanListener implements IntValueListener {
    public final ControlSmokingFragment fragment;

    public ResetPlanListener(ControlSmokingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(int value) {
        // The selected value is ignored; every selection just refreshes the chart.
        ControlSmokingFragment.refreshChart(fragment);
    }
}
