package app.smoking.listener;

import android.app.Activity;

import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import app.binding.ControlSmokingFragmentBinding;
import app.nordevio.util.SmokeDataHelper;
import app.personal.dialog.ConfirmDialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

public class PlanDialogCallback implements ConfirmDialogFragment.ConfirmCallback {

    public final ControlSmokingFragment.ViewHandler handler;

    /**
     * The handler's rulers give the new plan, stored only once the dialog is confirmed.
     */
    public PlanDialogCallback(ControlSmokingFragment.ViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFinished() {
        // The plan restarts with the current time and is marked not completed, with the three
        // ruler values.
        ControlSmokingFragmentBinding binding = ControlSmokingFragment.getBinding(handler.fragment);
        SmokeDataHelper.setControlStartDate(TimeUtils.getNowString());
        SmokeDataHelper.setNordeVio(false);
        SPUtils.getInstance().put("NO_SMOKE_DAYS", binding.rulerStart.getData());
        SPUtils.getInstance().put("ORIGINAL_NUM", binding.rulerLimit.getData());
        SPUtils.getInstance().put("TARGET_NUM", binding.rulerTarget.getData());
        SPUtils.getInstance().put("HAS_SET_DATA", true);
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
