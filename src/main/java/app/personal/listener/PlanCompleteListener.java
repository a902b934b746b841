/*
 * Bridges a confirm dialog to a ResultCallback: when the dialog finishes, the callback's
 * onComplete runs.
 */
package app.personal.listener;

import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

import app.personal.dialog.ConfirmDialogFragment;

public class PlanCompleteListener implements ConfirmDialogFragment.ConfirmCallback {
    public final PersonalInfoAndPlanActivity.ResultCallback callback;

    /**
     * The ActionHandler argument is not stored.
     */
    public PlanCompleteListener(PersonalInfoAndPlanActivity.ActionHandler listener, PersonalInfoAndPlanActivity.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // With a null callback, the confirmation does nothing.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
