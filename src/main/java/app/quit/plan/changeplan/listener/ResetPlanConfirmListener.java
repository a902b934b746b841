package app.quit.plan.changeplan.listener;

import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.setting.setting.fragment.ChangePlanFragment;

import app.nordevio.util.SmokeDataHelper;
import app.personal.dialog.ConfirmDialogFragment;

/**
 * Confirmed plan reset: the current plan starts again from now, so its day count and progress
 * are back to zero; then the change-plan screen closes.
 */
public class ResetPlanConfirmListener implements ConfirmDialogFragment.ConfirmCallback {
    public final ChangePlanFragment.FinishListener listener;

    public ResetPlanConfirmListener(ChangePlanFragment.FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        String now = TimeUtils.getNowString();
        if (SmokeDataHelper.isNordeVio()) {
            SmokeDataHelper.setQuitStartDate(now);
        } else {
            SmokeDataHelper.setControlStartDate(now);
        }
        listener.onFinished();
    }
}
