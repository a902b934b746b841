package app.personal.listener;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

import app.personal.viewmodel.PersonalInfoViewModel;

public class TarContentListener implements PersonalInfoAndPlanActivity.ResultCallback {
    public final PersonalInfoAndPlanActivity.ActionHandler listener;

    public TarContentListener(PersonalInfoAndPlanActivity.ActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onValueSelected(int value) {
        // liveData must already hold an entity; otherwise setTarContent throws
        // NullPointerException.
        PersonalAndCigaretteInfo entity = ((PersonalInfoViewModel) PersonalInfoAndPlanActivity.getViewModelForTarContent(listener.activity))
                .infoData.liveData.getValue();
        entity.setTarContent(value);
        // 更新信息。
        ((PersonalInfoViewModel) listener.activity.viewModel).infoData.liveData.setValue(entity);
        // Saved only after liveData has the new value, so the screen and the stored data agree.
        PersonalInfoAndPlanActivity.ActionHandler.saveInfo(listener, entity);
    }

    @Override
    public void onComplete() {
        PersonalInfoListeners.notifyDone(this);
    }
}
