package app.smoking.listener;

import android.app.Activity;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import app.personal.dialog.PickerDialogFragment;

import com.blankj.utilcode.util.ActivityUtils;

public class PlanDialogCallback implements PickerDialogFragment.PickerCallback {

    /**
     * The argument is not stored.
     */
    public PlanDialogCallback(ControlSmokingFragment.ViewHandler ignored) {
    }

    @Override
    public void onFinished() {
        // Get the first activity that is neither a settings nor a plan change activity
        Activity targetActivity = null;
        // The first activity in iteration order that is neither a ChangePlanActivity nor a
        // SettingActivity is used. If none qualifies, nothing happens.
        for (Activity activity: ActivityUtils.getActivityList()) {
            if (!(activity instanceof ChangePlanActivity || activity instanceof SettingActivity)) {
                targetActivity = activity;
                break;
            }
        }
        if (targetActivity != null) {
            ActivityUtils.finishToActivity(targetActivity, false);
        }
    }
}
