// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry
// here serves. Only what the app's TestView uses: the view and the height of one row, taken from
// the wheel's text size.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WheelView extends View {

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    /**
     * A row is twice the text size high.
     */
    public float getItemHeight() {
        return textPaint.getTextSize() * 2f;
    }
}
