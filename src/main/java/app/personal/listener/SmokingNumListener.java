/*
 * Handles the past daily cigarette count in two stages. onValueSelected only forwards to an empty
 * hook. onComplete opens a value dialog titled "曾经每日抽烟量" with the value given at construction and
 * the numbers 1 and 50. The dialog's inner callback writes the picked count into the LiveData
 * entity, publishes it again and saves it.
 */
package app.personal.listener;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;

public class SmokingNumListener implements PersonalInfoAndPlanActivity.ResultCallback {
    public final PersonalInfoAndPlanActivity.ActionHandler listener;
    /**
     * The count shown first when the dialog opens.
     */
    public final int value;

    public SmokingNumListener(PersonalInfoAndPlanActivity.ActionHandler listener, int value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void onValueSelected(int value) {
        PersonalInfoListeners.notifyChanged(this, value);
    }

    @Override
    public void onComplete() {
        // 吸烟量
        this.listener.showValueDialog(
                "曾经每日抽烟量",
                this.value,
                1, 50,
                new PersonalInfoAndPlanActivity.ResultCallback() {
                    @Override
                    public void onValueSelected(int value) {
                        // Precondition: the LiveData must already hold an entity, because it is
                        // modified in place.
                        PersonalAndCigaretteInfo entity = listener.activity.viewModel
                                .infoState.liveData.getValue();
                        entity.setSmokingNum(value);
                        // 更新数据
                        listener.activity.viewModel.infoState.liveData.setValue(entity);
                        PersonalInfoAndPlanActivity.saveInfo(listener, entity);
                    }

                    @Override
                    public void onComplete() {
                        // The anonymous callback passes itself, not the outer listener.
                        PersonalInfoListeners.notifyDone(this);
                    }
                });
    }
}
