/*
 * Handles the buttons of the picker's custom layout: confirm asks the fragment's picker to return
 * its current selection, and cancel dismisses the picker without returning anything.
 */
package app.smoking.listener;

import android.view.View;

import com.jallenia.setting.plan.fragment.SmokingInfoFragment;

import com.bigkoo.pickerview.listener.CustomListener;

public class SmokingInfoClickHandler implements CustomListener {
    public final SmokingInfoFragment fragment;

    public SmokingInfoClickHandler(SmokingInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(View v) {
        // The picker is looked up through the fragment on each click instead of being captured
        // here.
        SmokingInfoFragment.getPickerView(fragment).returnData();
    }

    @Override
    public void onCancel(View v) {
        SmokingInfoFragment.getPickerView(fragment).dismiss();
    }
}
