/*
 * Shows the time elapsed since a start moment in epoch seconds: a large number for the largest
 * non-zero unit, followed by smaller text with that unit and the remaining parts. startCounting
 * sets the start and posts the first tick to tickHandler, which rebuilds both strings every
 * second, requests a redraw and posts itself again until the view is detached. onDraw draws the
 * number and places the unit text after it. When only seconds are shown, the unit is placed using
 * the widest one- or two-digit width, cached by the two measuring helpers, so it does not move as
 * the digits change.
 */
package com.jallenia.main.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class TimeCountWidget extends View {

    public Paint paint;//text笔刷
    public int textColor = Color.WHITE;  // 字体颜色
    public long startTime;// 开始计时的时间
    public String timeValueText = "0";  // 时间
    public String timeUnitText = "秒";  // 时间单位
    public int valueTextSize, unitTextSize;// 数字和单位文字的大小
    public Rect textBounds;// 文字测量的边界

    /**
     * -1 means not measured yet; once set, this holds the right edge of the widest one-digit
     * number at the value text size, and the next field does the same for two digits.
     */
    public int singleDigitWidth = -1;  // individual width, less than ten
    public int doubleDigitWidth = -1;  // individual width, more than ten

    /**
     * Baseline for the seconds unit, written only while one of the width caches is first filled,
     * using the widest glyph found.
     */
    public float textBaselineOffset = 0f;  // text draw baseline

    /**
     * Measures 0 to 9 in the paint's current typeface, which onDraw has just set to the number
     * font, and keeps the largest right edge; later calls return the cached value.
     */
    private int getLessThanTenSecondStart() {
        if (singleDigitWidth != -1) {
            return singleDigitWidth;
        }
        Rect textBounds = new Rect();
        paint.setTextSize(valueTextSize);// measure number
        for (int i = 0; i <= 9; i++) {
            String text = String.valueOf(i);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            if (singleDigitWidth < textBounds.right) {
                singleDigitWidth = textBounds.right;
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Same baseline formula that onDraw uses for the number, so the unit lines up with
                // it.
                float offsetY = (textBounds.bottom - textBounds.top) / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
                textBaselineOffset = offsetY;
            }
        }
        return singleDigitWidth;
    }

    /**
     * Same as above for 10 to 99; in the seconds-only case the value stays below 60.
     */
    private int getMoreThanTenSecondStart() {
        if (doubleDigitWidth != -1) {
            return doubleDigitWidth;
        }
        Rect textBounds = new Rect();
        paint.setTextSize(valueTextSize);// measure number
        for (int i = 10; i <= 99; i++) {
            String text = String.valueOf(i);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            if (doubleDigitWidth < textBounds.right) {
                doubleDigitWidth = textBounds.right;
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float offsetY = (textBounds.bottom - textBounds.top) / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
                textBaselineOffset = offsetY;
            }
        }
        return doubleDigitWidth;
    }

    public TimeCountWidget(Context context) {
        this(context, null);
    }

    public TimeCountWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        valueTextSize = SizeUtils.dp2px(56.0f);
        unitTextSize = SizeUtils.dp2px(18.0f);
        textBounds = new Rect();
    }

    /**
     * startTime is in seconds since the epoch, and 0 means start from now; sending message 0 at
     * once shows the first value without waiting a second.
     */
    public void startCounting(long startTime) {
        this.startTime = startTime;
        if (startTime == 0) {
            this.startTime = System.currentTimeMillis() / 1000;
        }
        tickHandler.sendEmptyMessage(0);
    }

    public long getStartTime() {
        return startTime;
    }

    @SuppressLint("HandlerLeak")
    public final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, a duration of 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second,
            // shown as 1 followed by 天1时1分1秒.
            long duration = System.currentTimeMillis() / 1000 - startTime;
            int day = (int) (duration / 3600 / 24);
            int hour = (int) (duration / 3600 % 24);
            int min = (int) (duration % 3600 / 60);
            int sec = (int) (duration % 3600 % 60);
            if (day != 0) {
                timeValueText = String.valueOf(day);
                timeUnitText = "天" + hour + "时" + min + "分" + sec + "秒";
            } else if (hour != 0) {
                timeValueText = String.valueOf(hour);
                timeUnitText = "时" + min + "分" + sec + "秒";
            } else if (min != 0) {
                timeValueText = String.valueOf(min);
                timeUnitText = "分" + sec + "秒";
            } else {
                timeValueText = String.valueOf(sec);
                timeUnitText = "秒";
            }
            postInvalidate();
            // Posts itself again one second later; onDetachedFromWindow removes the pending
            // message.
            tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick re-posts itself every second; a removed widget stops it so the handler no
        // longer wakes or holds this view and its context.
        tickHandler.removeMessages(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(valueTextSize);//测量文字
        // The number is measured in the font it is drawn in, so the unit after it does not overlap it.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirNextCondensed-DemiBold.ttf"));
        paint.getTextBounds(timeValueText, 0, timeValueText.length(), textBounds);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // 计算数字的绘制基线
        float offsetY = (textBounds.bottom - textBounds.top) / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
        canvas.drawText(timeValueText, 0, offsetY, paint);
        int start = SizeUtils.dp2px(4.0f);//数字与单位之间的间距
        // When only seconds are shown, the unit goes after the widest width for one or two digits,
        // so it does not jump as the number changes width.
        if ("秒".equals(timeUnitText)) {
            int timeValue = Integer.parseInt(timeValueText);
            int offsetX = timeValue < 10 ? getLessThanTenSecondStart() : getMoreThanTenSecondStart();
            paint.setTextSize(unitTextSize);
            paint.setTypeface(Typeface.DEFAULT);
            canvas.drawText(timeUnitText, offsetX + start, textBaselineOffset, paint);
        } else {
            paint.setTextSize(unitTextSize);
            paint.setTypeface(Typeface.DEFAULT);
            // With several units, the text follows this number's measured right edge and shares
            // its baseline.
            canvas.drawText(timeUnitText, textBounds.right + start, offsetY, paint);//数字宽度 + 间距
        }
    }
}
