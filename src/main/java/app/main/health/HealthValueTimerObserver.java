/*
 * RxJava observer that advances the health scores by one growth step on each emitted tick. It
 * works on the static arrays of HealthValueUpdater, which also hold the catch-up result of
 * updateHealthValues. Each item is capped at its limit, the items are summed into totalHealth, and
 * the integer total is pushed to smokeFreeIndexLive. The subscription is parked in
 * SmokeDataHelper.disposable, so onError and onComplete can dispose it through SmokeDataHelper.
 */
package app.main.health;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.main.statistic.viewmodel.ViewModelHolder;
import app.nordevio.util.SmokeDataHelper;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class HealthValueTimerObserver implements Observer<Long> {

    public final HealthValueViewModelRef viewModel;

    public HealthValueTimerObserver(HealthValueViewModelRef viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // Stored statically so other code can stop the timer through
        // SmokeDataHelper.disposeDisposable.
        SmokeDataHelper.disposable = subscription;
    }

    @Override
    public void onNext(Long aLong) {
        if (viewModel == null) return;
        // The held reference must really be a ViewModelHolder; any other implementation of the
        // marker interface fails this cast.
        ViewModelHolder viewModelHolder = ((ViewModelHolder) viewModel);
        String todayString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));

        // The date string comes from the same yyyy-MM-dd format, so a plain string comparison
        // detects a day change.
        if (!TextUtils.equals(todayString, viewModelHolder.viewModel.date)) {
            // 日期已变化, 重新计算
            viewModelHolder.viewModel.loadInitialData();
        }
        MutableLiveData<Integer> healthValueLiveData = viewModelHolder.viewModel.smokeFreeIndexLive;
        // Reset before summing; otherwise every tick would add the full sum onto the previous
        // total.
        HealthValueUpdater.totalHealth = 0;
        for (int i = 0; i < HealthValueUpdater.healthValues.length; i++) {
            // The limits add up to 1.0, so once every item is capped the total is 100. Item 0, for
            // example, caps at 0.2 * 100 = 20 after about 20 ticks of its growth rate of 1.
            float limit = HealthValueUpdater.limits[i] * 100;
            HealthValueUpdater.healthValues[i] += HealthValueUpdater.growthRates[i];
            HealthValueUpdater.healthValues[i] = Math.min(HealthValueUpdater.healthValues[i], limit);
            HealthValueUpdater.totalHealth += HealthValueUpdater.healthValues[i];
        }
        // The int cast truncates, so 57.9 is shown as 57.
        healthValueLiveData.setValue((int) HealthValueUpdater.totalHealth);
    }

    @Override
    public void onError(Throwable e) {
        SmokeDataHelper.disposeDisposable();
    }

    @Override
    public void onComplete() {
        SmokeDataHelper.disposeDisposable();
    }
}
