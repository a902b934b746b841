package app.smoking.listener;

import android.app.Activity;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import app.personal.dialog.PickerDialogFragment;

import b.a.a.b.g.i_2;

import d.d.a.a.w;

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
        for (Activity activity: w.a()) {
            if (!(activity instanceof ChangePlanActivity || activity instanceof SettingActivity)) {
                targetActivity = activity;
                break;
            }
        }
        if (targetActivity != null) {
            i_2.t(targetActivity, false);
        }
    }
}
