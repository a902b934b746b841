/*
 * Draws a vertical timeline in a left gutter of a MultiTypeAdapter list whose view types 0, 1 and
 * 2 are taken as header, time and blank rows. getItemOffsets makes room by indenting every
 * non-header row by leftOffset and spacing headers apart. onDraw then paints into that gutter
 * before the rows: a dot centred on each time row, line segments joining it to neighbouring
 * non-header rows, and a full-height line through each blank row. Headers are skipped, which
 * breaks the line into one segment per header group.
 */
package com.jallenia.main.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import com.blankj.utilcode.util.SizeUtils;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_BLANK = 2;
    /**
     * leftOffset is the gutter width; the dot sits circleXOffset in from the gutter's left edge
     * and has radius circleRadius.
     */
    public final int leftOffset = SizeUtils.dp2px(33.0F);
    public final int circleXOffset = SizeUtils.dp2px(4.0F);
    public final int circleRadius = SizeUtils.dp2px(2.5F);
    public final Paint circlePaint;
    public final Paint linePaint;

    public ItemDecoration() {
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

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Offsets apply only to a MultiTypeAdapter. With any other adapter, items keep their default
        // offsets.
        if (!(adapter instanceof MultiTypeAdapter)) {
            return;
        }
        int type = adapter.getItemViewType(position);
        // Headers get a top gap of SizeUtils.dp2px(32.0F), except the first item, so the list starts flush.
        if (type == TYPE_HEADER) {
            outRect.top = position == 0 ? 0 : SizeUtils.dp2px(32.0F);
        }
        else {
            outRect.left = leftOffset;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();
        // Only attached children are visited, so drawing cost follows the visible rows, not the
        // item count.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            int type = parent.getAdapter().getItemViewType(position);

            if (type == TYPE_HEADER) continue;

            // view.getLeft() already includes the leftOffset inset, so subtracting it gives the
            // gutter's left edge; with a zero parent padding that is 0, and xCenter is 4dp + 2.5dp
            // = 6.5dp.
            float xOffset = view.getLeft() - leftOffset;
            float xCenter = xOffset + circleXOffset + circleRadius;
            if (type == TYPE_TIME) {
                // 处理圆形
                float yCenter = view.getTop() + view.getHeight() / 2F;
                c.drawCircle(xCenter, yCenter, circleRadius, circlePaint);

                // 处理线
                // 画上半部分
                boolean drawUpLine = position > 0 && parent.getAdapter().getItemViewType(position - 1) != TYPE_HEADER;
                // position is reused as the index of the next row for the down-line check; the
                // bound against itemCount stops it past the last item.
                position = position + 1;
                boolean drawDownLine = position < itemCount && parent.getAdapter().getItemViewType(position) != TYPE_HEADER;
                if (drawUpLine) {
                    float startY = view.getTop();
                    float endY = yCenter - circleRadius;
                    // The segment runs from the row top to the dot's upper edge, leaving the dot
                    // itself uncovered.
                    c.drawLine(xCenter, endY, xCenter, startY, linePaint);
                }
                if (drawDownLine) {
                    float startY = yCenter + circleRadius;
                    float endY = view.getBottom();
                    c.drawLine(xCenter, startY, xCenter, endY, linePaint);
                }
            }
            else if (type == TYPE_BLANK) {
                // Blank rows always carry a full-height line regardless of neighbours, keeping the
                // timeline continuous across spacing rows.
                c.drawLine(xCenter, view.getTop(), xCenter, view.getBottom(), linePaint);
            }
        }
    }

}
