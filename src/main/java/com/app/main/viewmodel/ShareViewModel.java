package com.app.main.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.main.data.SmokeData;

import app.base.viewmodel.DisposableViewModel;
import app.main.calc.QuitDaysCalculator;

/**
 * Figures of the share poster; ShareBinding shows the part of the chosen type.
 */
public class ShareViewModel extends DisposableViewModel {

    public final ObservableBoolean isControlledType = new ObservableBoolean();
    public final ObservableBoolean isCountType = new ObservableBoolean();
    public final ObservableBoolean isPlanType = new ObservableBoolean();
    public final ObservableBoolean isDateType = new ObservableBoolean();

    public final ObservableInt controlledCount = new ObservableInt();
    /**
     * Days of the plan.
     */
    public final ObservableInt quitDays = new ObservableInt();
    public final ObservableInt dailyCount = new ObservableInt();
    public final ObservableInt yearlyCount = new ObservableInt();
    public final ObservableInt yearlyCost = new ObservableInt();
    /**
     * Tar (mg) of yearlyCount cigarettes.
     */
    public final ObservableInt yearlyLoss = new ObservableInt();

    public final ObservableField<String> planText = new ObservableField<>();
    public final ObservableField<String> quitDate = new ObservableField<>();

    /**
     * Reads the controlled days from the stored control start into SmokeData.
     */
    public void loadData() {
        SmokeData.controlledCount = QuitDaysCalculator.Holder.INSTANCE.getQuitDays();
    }
}
