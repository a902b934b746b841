/*
 * Plan progress screen on the shared SelsaToViewModel. A downward slide on the drawer finishes the
 * host activity. Today's count is compared with the allowed count whenever dayCount changes. The
 * exceeded-days item is recounted whenever dailyDataList changes. The controlled-days item and the
 * date text are set once from QuitDaysCalculator when initData runs.
 */
package app.main.ui.statistic;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.R;
import com.jallenia.main.ui.widget.DrawerLayout;

import app.base.fragment.VmFragment;
import app.base.viewmodel.DisposableViewModel;
import app.main.binding.SelsaToHomeBinding;
import app.main.calc.QuitDaysCalculator;
import app.main.statistic.viewmodel.SelsaToViewModel;
import app.nordevio.util.SmokeDataHelper;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlanListFragment extends VmFragment<SelsaToViewModel, SelsaToHomeBinding> {

    @Override
    public void initView() {
        // Interception must be on for the slide callbacks to be delivered to the listener below.
        binding.drawerLayout.setIntercepting(true);
        binding.drawerLayout.setSlideDirectionListener(new DrawerLayout.SlideDirectionListener() {
            @Override
            public void onSlideDown() {
                // getActivity is null while the fragment is detached, so the finish is skipped
                // then.
                if (getActivity() == null) return;
                getActivity().finish();
            }

            @Override
            public void onSlideUp() { }
        });
    }

    @Override
    public void initData() {
        QuitDaysCalculator calculator = QuitDaysCalculator.Holder.INSTANCE;

        viewModel.dayCount.observe(this, count -> {
            if (count == null) return;
            // Progress is the observed count against calculator.getAllowedCount().
            binding.todaySmokingItem.animateProgress(calculator.getAllowedCount(), count);
        });
        viewModel.dailyDataList.observe(this, dailyDataList -> updateDayCount(calculator, dailyDataList));
        // Set only once here, so later changes to the quit days do not refresh this item.
        binding.controlledDaysItem.animateProgress(SmokeDataHelper.getNoSmokeDays(), calculator.getQuitDays());
        binding.todayDateText.setText(calculator.getQuitDate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_plan_list;
    }

    @Override
    public SelsaToViewModel createViewModel() {
        return getViewModel(SelsaToViewModel.class);
    }

    /**
     * Counts records whose cigarette number exceeds the plan limit for their day. Day numbers are
     * 1-based offsets from the first record, e.g. a record two days after the first is checked
     * against calcAllowedCount(3). Null or empty input leaves the item unchanged.
     */
    public void updateDayCount(QuitDaysCalculator calculator, List<SelsaToDailyData> dataList) {
        if (dataList == null || dataList.size() == 0) return;
        int exceedDayCount = 0;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            SelsaToDailyData firstData = dataList.get(0);
            SelsaToDailyData data = dataList.get(i);
            SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            String daysDiff = TimeUtils.getFitTimeSpan(data.getDate(), firstData.getDate(), format, 1);
            // Unlike StatisticSubscriber there is no Math.abs here, so a record dated before the
            // first one gives a negative offset.
            int duration = Integer.parseInt(daysDiff.substring(0, daysDiff.length() - 1));
            int limitDailyCount = calculator.calcAllowedCount(duration + 1);
            // The comparison is strictly greater, so a day exactly at its limit is not counted.
            if (dataList.get(i).getCigatetteNum() > limitDailyCount) {
                exceedDayCount++;
            }
        }
        // The exceeded count is shown against the number of no-smoke days.
        binding.exceedPlanItem.animateProgress(SmokeDataHelper.getNoSmokeDays(), exceedDayCount);
    }

}
