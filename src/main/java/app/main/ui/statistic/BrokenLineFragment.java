/*
 * Fragment that shows the daily records as an animated line chart. It shares SelsaToViewModel
 * through getViewModel, inflates main_fragment_broken_line, and redraws whenever dailyDataList
 * changes.
 */
package app.main.ui.statistic;

import com.jallenia.main.R;

import app.base.fragment.VmFragment;
import app.base.viewmodel.DisposableViewModel;
import app.chart.data.ChartData;
import app.main.binding.LineChartBinding;
import app.main.statistic.viewmodel.SelsaToViewModel;
import app.nordevio.util.SmokeDataHelper;

/**
 * Line chart of the daily records held in SelsaToViewModel.dailyDataList.
 */
public class BrokenLineFragment extends VmFragment<SelsaToViewModel, LineChartBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Each new list rebuilds the whole ChartData and animates it. A null list leaves the
        // current chart unchanged.
        viewModel.dailyDataList.observe(this, dailyDataList -> {
            if (dailyDataList == null) return;
            ChartData lineData = SmokeDataHelper.buildChartData(dailyDataList,
                    true, false);
            binding.dataLineChart.animateData(lineData);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_broken_line;
    }

    @Override
    public SelsaToViewModel createViewModel() {
        return getViewModel(SelsaToViewModel.class);
    }
}
