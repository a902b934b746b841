/*
 * Observes the personal info LiveData and turns each non-null value into five label and value rows
 * on the activity's view model. The rows are smoking age, past daily count, price, pieces per box
 * and tar content. A null update is ignored, so the previous rows stay.
 */
package app.personal.listener;

import androidx.lifecycle.Observer;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.bean.SettingBean;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;


/**
 * A raw Observer, so the value is cast at 422; a value of any other type throws
 * ClassCastException.
 */
public class PersonalInfoObserver implements Observer {
    public final PersonalInfoAndPlanActivity activity;

    public PersonalInfoObserver(PersonalInfoAndPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        PersonalAndCigaretteInfo info = (PersonalAndCigaretteInfo) object;
        if (info != null) {
            // 烟龄
            SettingBean bean = new SettingBean(
                    "烟龄",
                    String.format("%s年", info.getSmokingAge())
            );
            activity.viewModel
                    .smokingAge.set(bean);
            // 吸烟量
            bean = new SettingBean(
                    "曾经每日抽烟量",
                    String.format("%s支", info.getSmokingNum())
            );
            activity.viewModel.smokingNum.set(bean);
            // 香烟价格
            bean = new SettingBean(
                    "香烟价格",
                    String.format("%s¥", info.getCigarettePrice())
            );
            activity.viewModel.cigarettePrice.set(bean);
            // 每盒支数
            bean = new SettingBean(
                    "每盒支数",
                    String.format("%s支", info.getNumPerBox())
            );
            activity.viewModel.packSize.set(bean);
            // 焦油含量
            bean = new SettingBean(
                    "焦油含量",
                    String.format("%smg", info.getTarContent())
            );
            activity.viewModel.tar.set(bean);
        }
    }
}
