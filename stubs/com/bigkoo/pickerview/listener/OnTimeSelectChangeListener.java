// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the date each time a wheel settles on another row.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
