/*
 * Adjusts only the horizontal spacing between list items; it overrides getItemOffsets and nothing
 * else, so although the constructor prepares two paints, nothing is drawn.
 */
package com.jallenia.main.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class DateDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_BLANK = 2;
    /**
     * dp2px converts density-independent sizes to pixels for the current display, so these sizes
     * are fixed when the decoration is constructed.
     */
    public final int leftOffset = SizeUtils.dp2px(33.0F);
    public final int circleXOffset = SizeUtils.dp2px(4.0F);
    public final int circleRadius = SizeUtils.dp2px(2.5F);
    public final Paint circlePaint;
    public final Paint linePaint;

    /**
     * Paints are configured once here so no objects are allocated during layout.
     */
    public DateDecoration() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#E0E1E4"));
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#C2C4CA"));
        linePaint.setStrokeWidth(SizeUtils.dp2px(1.0F));
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The item at adapter position 0 gets no left inset. Every later item is pushed right by
        // SizeUtils.dp2px(22.0F), so the gap appears between items but not before the first.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? 0 : SizeUtils.dp2px(22.0F);
    }
}
