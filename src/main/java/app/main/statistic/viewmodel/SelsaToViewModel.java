package app.main.statistic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.db.entity.SelsaToDailyData;

import app.base.viewmodel.DisposableViewModel;

import java.util.List;

/**
 * Shared by DataPresentationPageActivity and its two fragments (activity-scoped): the stored days
 * and today's count, both handed over by the launching intent.
 */
public class SelsaToViewModel extends DisposableViewModel {

    public final MutableLiveData<List<SelsaToDailyData>> dailyDataList = new MutableLiveData<>();

    public final MutableLiveData<Integer> dayCount = new MutableLiveData<>();
}
