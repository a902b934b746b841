/*
 * Writes a picked pieces-per-box count into the info entity given at construction. It then
 * publishes that entity on the view model's LiveData and saves it through the activity.
 */
package app.personal.listener;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;

public class NumPerBoxListener implements PersonalInfoAndPlanActivity.ResultCallback {
    public final PersonalInfoAndPlanActivity.ActionHandler listener;
    public final PersonalAndCigaretteInfo info;

    public NumPerBoxListener(
            PersonalInfoAndPlanActivity.ActionHandler listener,
            PersonalAndCigaretteInfo info
    ) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void onValueSelected(int value) {
        // Unlike the other info listeners, this modifies the entity captured at construction
        // instead of reading the current LiveData value. The object that gets published and saved
        // is therefore the captured one, even if the LiveData holds another.
        this.info.setNumPerBox(value);
        // 更新信息。
        listener.activity.viewModel
                .infoState.liveData.setValue(info);
        PersonalInfoAndPlanActivity.saveInfo(listener, info);
    }

    @Override
    public void onComplete() {
        PersonalInfoListeners.notifyDone(this);
    }
}
