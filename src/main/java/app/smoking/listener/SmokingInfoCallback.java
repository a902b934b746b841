/*
 * Dismiss listener for the picker; it declares only a constructor, which keeps nothing from the
 * fragment.
 */
package app.smoking.listener;

import com.jallenia.setting.plan.fragment.SmokingInfoFragment;

import com.bigkoo.pickerview.listener.OnDismissListener;

public class SmokingInfoCallback implements OnDismissListener {

    public SmokingInfoCallback(SmokingInfoFragment fragment) {}
}
