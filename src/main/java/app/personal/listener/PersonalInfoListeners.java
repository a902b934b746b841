/*
 * Two static hooks for the info callbacks; both bodies are empty, so calls to them have no effect.
 */
package app.personal.listener;

import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

public final class PersonalInfoListeners {
    public static void notifyDone(PersonalInfoAndPlanActivity.ResultCallback resultCallback) {
    }

    public static void notifyChanged(PersonalInfoAndPlanActivity.ResultCallback resultCallback, int value) {
    }
}
