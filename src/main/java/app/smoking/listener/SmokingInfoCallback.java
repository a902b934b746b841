package app.smoking.listener;

import com.jallenia.setting.plan.fragment.SmokingInfoFragment;

import d.c.a.c.c;

public class SmokingInfoCallback implements c {

    /**
     * The fragment is not stored, and the class adds no members.
     */
    public SmokingInfoCallback(SmokingInfoFragment fragment) {}
}
