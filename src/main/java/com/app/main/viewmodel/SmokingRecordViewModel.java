package com.app.main.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.entity.RecordEntity;
import com.uber.autodispose.AutoDispose;

import app.base.viewmodel.DisposableViewModel;
import app.main.calc.QuitDaysCalculator;
import app.nordevio.util.SmokeDataHelper;
import selsato.db.dao.SelsaToDailyDaoImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The smoking records of one month, from the daily rows this version stores: a header per day
 * (newest first) with its count and plan, the time of the last cigarette under its day, a blank row
 * between days, or one no-record row.
 */
public class SmokingRecordViewModel extends DisposableViewModel {

    public final MutableLiveData<List<RecordEntity>> records = new MutableLiveData<>();

    /**
     * The month shown; the picker opens on it.
     */
    public final ObservableField<Calendar> selectedMonth = new ObservableField<>();

    public String month;

    /**
     * @param month yyyy-MM
     */
    public void loadRecords(String month) {
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.string2Millis(month, "yyyy-MM"));
        selectedMonth.set(calendar);
        ((SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao()).getAllDailyData()
                .compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(list -> records.setValue(buildRecords(list, month)), Throwable::printStackTrace);
    }

    public void refresh() {
        loadRecords(month);
    }

    public List<RecordEntity> buildRecords(List<SelsaToDailyData> list, String month) {
        List<SelsaToDailyData> days = new ArrayList<>();
        for (SelsaToDailyData data : list) {
            if (data.getDate() != null && data.getDate().startsWith(month)) {
                days.add(data);
            }
        }
        // yyyy-MM-dd dates sort as text; the newest day comes first.
        Collections.sort(days, (a, b) -> b.getDate().compareTo(a.getDate()));
        List<RecordEntity> result = new ArrayList<>();
        if (days.isEmpty()) {
            result.add(new RecordEntity(RecordEntity.RecordType.EMPTY));
            return result;
        }
        long lastSmoke = SPUtils.getInstance().getLong("LAST_SMOKE_TIME_KEY", 0L) * 1000L;
        String lastSmokeDay = lastSmoke == 0 ? null : TimeUtils.millis2String(lastSmoke, "yyyy-MM-dd");
        String controlStart = SmokeDataHelper.getControlStartDate();
        QuitDaysCalculator calculator = QuitDaysCalculator.Holder.INSTANCE;
        for (SelsaToDailyData day : days) {
            if (!result.isEmpty()) {
                result.add(new RecordEntity(RecordEntity.RecordType.BLANK_SPACE));
            }
            RecordEntity header = new RecordEntity(RecordEntity.RecordType.HEADER, day.getDate(), day.getCigatetteNum());
            // In control mode the day is checked against that day's allowance of the plan (state 2).
            if (!SmokeDataHelper.isNordeVio() && controlStart != null) {
                header.setState(2);
                header.setPlanNum(calculator.calcAllowedCount(calculator.daysBetween(controlStart, day.getDate()) + 1));
            }
            result.add(header);
            if (day.getDate().equals(lastSmokeDay)) {
                result.add(new RecordEntity(RecordEntity.RecordType.TIME, TimeUtils.millis2String(lastSmoke, "HH:mm")));
            }
        }
        return result;
    }
}
