/*
 * Writes a picked cigarette price into the info entity held by the activity view model's LiveData.
 * It then publishes the entity again so observers refresh, and saves it through the activity.
 */
package app.personal.listener;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;

public class CigarettePriceListener implements PersonalInfoAndPlanActivity.ResultCallback {
    public final PersonalInfoAndPlanActivity.ActionHandler listener;

    public CigarettePriceListener(PersonalInfoAndPlanActivity.ActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onValueSelected(int value) {
        // Precondition: the LiveData must already hold an entity, because it is modified in place.
        PersonalAndCigaretteInfo entity = listener.activity.viewModel
                .infoState.liveData.getValue();
        entity.setCigarettePrice(value);
        // 更新信息
        listener.activity.viewModel.infoState.liveData.setValue(entity);
        PersonalInfoAndPlanActivity.saveInfo(listener, entity);
    }

    @Override
    public void onComplete() {
        // notifyDone has an empty body, so completion has no effect here.
        PersonalInfoListeners.notifyDone(this);
    }
}
