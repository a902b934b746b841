/*
 * Shows a day-count row: current day, total days with an optional one-character suffix, a hint,
 * and a percent label over a track that a colored bar fills. XML attributes give the starting
 * index, hint, color and total. animateProgress replaces the index and total, fills in the texts
 * and runs a 1.5 s accelerating fill. onMeasure derives barWidth from the track and
 * barProgressWidth from index over total, and each animation frame grows the bar toward
 * barProgressWidth as last measured. When the fill ends, a DayCountHideTask for this item is
 * posted after 300 ms.
 */
package com.jallenia.main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import com.jallenia.main.R;

import app.nordevio.util.SmokeDataHelper;
import app.main.ui.widget.listener.DayCountHideTask;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DayCountLineItem extends ConstraintLayout {

    public TextView allDaysText;
    public TextView hintText;
    public LinearLayout countDownDayLayout;
    public TextView countDownDayText;
    public RelativeLayout dotTextHintLayout;
    public RelativeLayout coverLineLayout;
    public View coverDotView;
    public TextView dotTextHintText;
    public RelativeLayout coverDotLayout;

    public String hint;
    // Empty until the total-days attribute gives one, so the label never shows "null".
    public String allNumSuffix = "";
    /**
     * Set from the attribute or from animateProgress; it is 0 when neither has set it, which
     * onMeasure treats as no progress.
     */
    public int allDays;
    public int currentIndex;
    public int hintColor;
    /**
     * Target bar width in px, computed in onMeasure; it stays 0 until a measure pass runs.
     */
    public int barProgressWidth;
    /**
     * Measured width of the track; it is 0 before the first measure, and the anchor checks in the
     * animation skip that case.
     */
    public int barWidth;

    public DayCountLineItem(Context context) {
        this(context, null);
    }

    public DayCountLineItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayCountLineItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barProgressWidth = 0;
        View.inflate(context, R.layout.main_widget_day_count_line_item, this);
        allDaysText = findViewById(R.id.allDaysTv);
        hintText = findViewById(R.id.downCountHint);
        countDownDayLayout = findViewById(R.id.countDownDayLL);
        countDownDayText = findViewById(R.id.countDownDayTv);
        dotTextHintLayout = findViewById(R.id.dotTextHintRl);
        coverLineLayout = findViewById(R.id.downCountCoverLineRl);
        coverDotView = findViewById(R.id.downCountCoverLineDotView);
        dotTextHintText = findViewById(R.id.dotTextHintTv);
        coverDotLayout = findViewById(R.id.downCountCoverLineDotRl);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainDownCount);
        // Defaults to day 1 when the attribute is absent; the hint color defaults to base_red.
        currentIndex = typedArray.getInt(R.styleable.MainDownCount_main_current_index, 1);
        hint = typedArray.getString(R.styleable.MainDownCount_main_hint);
        hintColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.MainDownCount_main_hint_color, com.jallenia.main.R.color.base_red));
        String allNum = typedArray.getString(R.styleable.MainDownCount_main_all_num);
        // The last character is a suffix unless it is a digit: "30d" gives allDays 30 and suffix
        // "d", while "30" gives 30 and no suffix. A value with nothing before the suffix, or with
        // another non-digit, makes parseInt throw.
        if (!TextUtils.isEmpty(allNum)) {
            allNumSuffix = allNum.substring(allNum.length() - 1);
            if (Character.isDigit(allNumSuffix.charAt(0))) {
                allNumSuffix = "";
                allDays = Integer.parseInt(allNum);
            } else {
                allDays = Integer.parseInt(allNum.substring(0, allNum.length() - 1));
            }
        }
        typedArray.recycle();
    }

    public void animateProgress(int allDays, int currentIndex) {
        this.allDays = allDays;
        this.currentIndex = currentIndex;
        countDownDayText.setText(String.valueOf(currentIndex));
        // The suffix from the attribute is kept even though the total comes from the argument.
        allDaysText.setText(this.allDays + allNumSuffix);
        hintText.setText(hint);

        // Fixed symbols so the formatted value can be parsed back regardless of the device locale
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // The ratio is capped at 1, kept to two decimals, then scaled: index 3 of 4 gives "0.75",
        // 75.0 and 75%, and index 45 of 30 gives 100%.
        double percent = Double.parseDouble(decimalFormat.format(Math.min(1f, currentIndex * 1f / this.allDays))) * 100;
        dotTextHintText.setText((int) percent + "%");

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(1500);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // A barProgressWidth of 200 at fraction 0.5 gives a 100 px bar.
            int toWidth = (int) (barProgressWidth * fraction);
            LayoutParams params = (LayoutParams) coverLineLayout.getLayoutParams();
            params.width = toWidth;
            params.height = SizeUtils.dp2px(6f);
            coverLineLayout.setLayoutParams(params);
            coverDotView.setBackgroundColor(hintColor);
            coverLineLayout.setBackgroundColor(hintColor);
            SmokeDataHelper.setRoundOutlineRadius(coverLineLayout, 6);
            SmokeDataHelper.setRoundOutline(coverDotView);
            coverDotView.setAlpha(fraction);
            coverLineLayout.setAlpha(fraction);
            // The percent label appears only once the bar is wider than the day-count block, and
            // then fades in with the fill.
            if (toWidth > countDownDayLayout.getWidth()) {
                dotTextHintLayout.setVisibility(VISIBLE);
                dotTextHintLayout.setAlpha(fraction);
            }

            int dotTextHintWidth = SizeUtils.dp2px(24f);
            // When label and bar together would reach past the track, the label is pinned to the
            // track's right edge instead of following the bar; e.g. a 300 px track, a 72 px label
            // and a 228 px bar. Nothing in this class unpins it.
            if (barWidth != 0 && toWidth + dotTextHintWidth >= barWidth) {
                LayoutParams textHintLP = (LayoutParams) dotTextHintLayout.getLayoutParams();
                textHintLP.rightToRight = R.id.downCountLineRl;
                textHintLP.leftToRight = ConstraintLayout.LayoutParams.UNSET;
                dotTextHintLayout.setLayoutParams(textHintLP);
            }

            int dotWidth = SizeUtils.dp2px(18f);
            // The dot gets the same re-anchoring, using its own 18 dp width.
            if (barWidth != 0 && toWidth + dotWidth >= barWidth) {
                LayoutParams dotLP = (LayoutParams) coverDotLayout.getLayoutParams();
                dotLP.rightToRight = R.id.downCountLineRl;
                dotLP.leftToRight = ConstraintLayout.LayoutParams.UNSET;
                coverDotLayout.setLayoutParams(dotLP);
            }

            // Matches the last frame, where the animated value reaches 1; a tolerance is used
            // instead of exact float equality.
            if (Math.abs(fraction - 1) < 1e-6f) {
                postDelayed(new DayCountHideTask(DayCountLineItem.this), 300);
            }

        });

        valueAnimator.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass, so the target follows size changes and uses the index
        // and total held at that moment.
        barWidth = findViewById(R.id.downCountLineRl).getMeasuredWidth();
        if (allDays == 0) {
            barProgressWidth = 0;
        } else {
            // Capped at a full track: barWidth 300 with index 15 of 30 gives 150, and index 40 of
            // 30 gives 300.
            barProgressWidth = (int) (barWidth * Math.min(1f * currentIndex / allDays, 1f));
        }
    }
}
