/*
 * Plan screen with three rulers and a chart of the curve they define. initView attaches a handler
 * and one listener object per ruler, each given this fragment. initData then seeds the rulers
 * according to the host activity and draws the chart. drawChart reads the current value of every
 * ruler each time it runs: rulerStart gives the x range, and rulerLimit and rulerTarget feed the
 * curve. The static getBinding and refreshChart give outside code the rulers and a way to redraw.
 */
package com.jallenia.setting.plan.fragment;

import android.graphics.PointF;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.activity.NordeVioActivity;
import com.jallenia.setting.setting.activity.ChangePlanActivity;

import app.nordevio.util.SmokeDataHelper;
import app.base.fragment.VmFragment;
import app.chart.data.ChartData;
import app.chart.data.LineSeries;
import app.binding.ControlSmokingFragmentBinding;
import app.smoking.listener.InitialCountListener;
import app.smoking.listener.PlanDaysListener;
import app.smoking.listener.TargetCountListener;
import app.smoking.viewmodel.CigaretteViewModel;

import java.util.ArrayList;

public class ControlSmokingFragment extends VmFragment<CigaretteViewModel, ControlSmokingFragmentBinding> {

    /**
     * Limit value seeded into rulerLimit by initData. It comes from viewModel.num or from saved
     * plan data, depending on the host activity.
     */
    public int selectedValue;

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_control_smoking;
    }

    @Override
    public void initImmersionBar() {
        // Fixed dark status bar color, with fitsSystemWindows on so the content is kept clear of
        // the bar.
        ImmersionBar.with(this)
                .statusBarColor("#FF353B50")
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

    }

    @Override
    public CigaretteViewModel createViewModel() {
        return getViewModel(CigaretteViewModel.class);
    }

    @Override
    public void initData() {

        // A host that is neither of these two activities leaves the rulers unseeded, and no chart
        // is drawn here.
        if(getActivity() instanceof NordeVioActivity) {
            // In this flow only the limit ruler is seeded, from viewModel.num. The start and
            // target rulers keep whatever values they already hold.
            selectedValue = viewModel.num.get();
            binding.rulerLimit.selectNum(selectedValue);
            drawChart();
        } else if(getActivity() instanceof ChangePlanActivity) {

            int startNum = SmokeDataHelper.getNoSmokeDays();
            selectedValue = SmokeDataHelper.getOriginalNum();
            int targetNum = SmokeDataHelper.getTargetNum();

            // -1 from the helper means no saved value: plan days fall back to 30, the target to 0,
            // and the limit to the average daily count.
            if (startNum == -1) {
                startNum = 30;
            }
            if (targetNum == -1) {
                targetNum = 0;
            }
            if (selectedValue == -1) {
                selectedValue = SmokeDataHelper.getAverageCigaretteNum();
            }

            binding.rulerStart.selectNum(startNum);
            binding.rulerLimit.selectNum(selectedValue);
            binding.rulerTarget.selectNum(targetNum);

            drawChart();
        }

    }

    @Override
    public void initView() {

        binding.setHandler(new ViewHandler());
        binding.rulerTarget.setListener(new TargetCountListener(this));
        binding.rulerLimit.setListener(new InitialCountListener(this));
        binding.rulerStart.setListener(new PlanDaysListener(this));

    }

    public final void drawChart() {

        // rulerStart's value is the x range. With maxX = 30 the loop below takes 61 samples (x =
        // 0, 0.5, ..., 30), and the x = 0 sample is taken whenever maxX is not negative.
        int maxX = binding.rulerStart.getData();
        float maxY = 0.0f;

        LineSeries series = new LineSeries();
        series.color = 0xFF16C4C4;
        ArrayList<PointF> controlPoints = new ArrayList<>();
        // sample the plan curve every half day
        for (float x = 0; x <= maxX; x += 0.5) {
            PointF point = new PointF(x, (float) SmokeDataHelper.curveValue(x, binding.rulerLimit.getData(), binding.rulerTarget.getData(), binding.rulerStart.getData()));
            maxY = Math.max(maxY, point.y);
            controlPoints.add(point);
        }
        series.controlPoints = controlPoints;

        // The last sample sits at x = maxX. It is the only entry of series.points, while
        // controlPoints carries the whole curve.
        PointF lastPoint = controlPoints.get(controlPoints.size() - 1);

        ArrayList<PointF> points = new ArrayList<>();
        points.add(lastPoint);
        series.points = points;

        ArrayList<LineSeries> seriesList = new ArrayList<>();
        seriesList.add(series);

        ChartData chartData = new ChartData();
        chartData.series = seriesList;
        chartData.maxX = maxX;

        // The top of the y axis comes from maxY. The step is maxY / 4 when maxY is a multiple of
        // 4, otherwise maxY / 4 + 1. With maxY = 20 the step is 5 and the top is 20; with maxY =
        // 10 the step is 3.5 and the top is ceil(14) = 14.
        float mod = maxY % 4;
        chartData.maxY = (int) Math.ceil((mod == 0 ? maxY / 4 : maxY / 4 + 1) * 4);

        ArrayList<String> valueLabels = new ArrayList<>();

        // Five labels, top to bottom: a unit text joined to the top value, then ceil(step × i) for
        // i = 3 down to 0. For maxY = 10 that gives 14, 11, 7, 4, 0.
        float average = mod == 0 ? maxY / 4 : maxY / 4 + 1;
        int count = (int) Math.ceil(4 * average);
        valueLabels.add("支/" + count);
        for (int i = 3; i >= 0; i--) {
            count = (int) Math.ceil(average * i);
            valueLabels.add(String.valueOf(count));
        }

        ArrayList<String> dayLabels = new ArrayList<>();
        // A single day label: maxX followed by a unit text.
        dayLabels.add(maxX + "/天");

        chartData.valueLabels = valueLabels;
        chartData.dayLabels = dayLabels;

        binding.chartSmoking.setLineDataSetList(chartData);

    }

    /**
     * Static accessor for outside code that needs the rulers. refreshChart below redraws from the
     * current ruler values.
     */
    public static ControlSmokingFragmentBinding getBinding(ControlSmokingFragment fragment) {
        return fragment.binding;
    }

    public static void refreshChart(ControlSmokingFragment fragment) {
        fragment.drawChart();
    }

    /**
     * Holds only the enclosing fragment; initView sets it as the binding's handler.
     */
    public class ViewHandler {
        public final ControlSmokingFragment fragment = ControlSmokingFragment.this;

    }

}
