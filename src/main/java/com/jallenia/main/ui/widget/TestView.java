/*
 * A wheel picker that stops its parent from intercepting touch gestures and, before the wheel
 * draws, fills a light band across the middle item slot.
 */
package com.jallenia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import b.e.a.b.f_2;

import com.contrarywind.view.WheelView;

public class TestView extends WheelView {

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TestView(Context context) {
        super(context);
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        f_2.a("dispatchTouchEvent ", ev.getActionMasked());
        // This runs on every event, so a scrolling parent cannot take over a drag on the wheel
        // partway through.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        float itemHeight = getItemHeight();

         // The band is one item tall and centred vertically. With a height of 300 and an item
         // height of 60, it spans 120 to 180.
         float top = (height - itemHeight) / 2f;
         float bottom = (height + itemHeight) / 2f;

        backgroundPaint.setColor(Color.parseColor("#F9F9FA"));

        canvas.drawRect(0, top, width, bottom, backgroundPaint);

        // The wheel draws after the band, so its text lands on top.
        super.onDraw(canvas);
    }

}
