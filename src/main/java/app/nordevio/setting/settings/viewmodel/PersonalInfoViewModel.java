/*
 * Holds what the personal-info screen shows: the stored record in infoState, and one observable
 * row for each of five values (smoking age, daily count, price, pack size, tar). Each row can be
 * replaced, and so redrawn, on its own.
 */
package app.nordevio.setting.settings.viewmodel;

import androidx.databinding.ObservableField;

import com.jallenia.setting.bean.SettingBean;

import app.base.viewmodel.DisposableViewModel;

/**
 * Personal info and plan: the stored values and the five rows made from them.
 */
public class PersonalInfoViewModel extends DisposableViewModel {

    public final PersonalInfoState infoState = new PersonalInfoState();

    public final ObservableField<SettingBean> smokingAge = new ObservableField<>();
    public final ObservableField<SettingBean> smokingNum = new ObservableField<>();
    public final ObservableField<SettingBean> cigarettePrice = new ObservableField<>();
    public final ObservableField<SettingBean> packSize = new ObservableField<>();
    public final ObservableField<SettingBean> tar = new ObservableField<>();
}
