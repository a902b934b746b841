package app.main.health;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.main.statistic.viewmodel.ViewModelHolder;
import app.nordevio.util.SmokeDataHelper;
import d.d.a.a.m;

import e.b.d0.b_2;
import e.b.t;

/**
 * Each emission applies one minute's worth of growth to the shared health values and publishes the
 * total.
 */
public final class HealthValueTimerObserver implements t<Long> {

    public final HealthValueViewModelRef viewModel;

    public HealthValueTimerObserver(HealthValueViewModelRef viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(b_2 subscription) {
        // The subscription is kept so disposeDisposable can stop the timer; both error and
        // completion dispose it.
        SmokeDataHelper.disposable = subscription;
    }

    @Override
    public void onNext(Long aLong) {
        if (viewModel == null) return;
        // Only a ViewModelHolder is accepted; any other implementation fails this cast.
        ViewModelHolder viewModelHolder = ((ViewModelHolder) viewModel);
        String todayString = m.d(m.e("yyyy-MM-dd"));

        // When the date has changed since the last update, values are recomputed before this
        // tick's growth is added.
        if (!TextUtils.equals(todayString, viewModelHolder.viewModel.lastUpdateDate)) {
            // 日期已变化, 重新计算
            viewModelHolder.viewModel.refreshHealthValues();
        }
        MutableLiveData<Integer> healthValueLiveData = viewModelHolder.viewModel.healthValueLiveData;
        HealthValueUpdater.totalHealth = 0;
        // Only the upper limit is clamped here, since every factor is positive and values can only
        // grow.
        for (int i = 0; i < HealthValueUpdater.healthValues.length; i++) {
            float limit = HealthValueUpdater.limits[i] * 100;
            HealthValueUpdater.healthValues[i] += HealthValueUpdater.decayFactors[i];
            HealthValueUpdater.healthValues[i] = Math.min(HealthValueUpdater.healthValues[i], limit);
            HealthValueUpdater.totalHealth += HealthValueUpdater.healthValues[i];
        }
        // The total is truncated to int.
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
