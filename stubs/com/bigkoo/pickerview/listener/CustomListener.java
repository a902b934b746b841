// Stand-in for Android-PickerView's CustomListener (not served): the custom layout's two buttons.
// The picker calls onConfirm() for the view tagged "confirm" and onCancel() for the view tagged
// "cancel".
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void onConfirm(View v);

    void onCancel(View v);

    // given the inflated custom layout once, to find its own views
    default void customLayout(View v) {
    }
}
