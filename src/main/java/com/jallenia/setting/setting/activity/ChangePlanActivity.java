/*
 * Routed activity that only supplies its layout; its initView and initData are empty.
 * ControlSmokingFragment checks for this activity as host before seeding its rulers from saved
 * plan data.
 */
package com.jallenia.setting.setting.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jallenia.base.ui.activity.BaseNoModelActivity;
import com.jallenia.mylibrar.R;

import app.binding.ChangePlanBaseBinding;

@Route(path = "/setting/ChangePlanActivity")
public class ChangePlanActivity extends BaseNoModelActivity<ChangePlanBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_change_plan;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
