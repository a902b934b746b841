/*
 * Composite ruler control: it inflates a layout holding a label, a value text, a RulerView and a
 * tip, and gives the ruler a RulerNumListener built on this group. The constructor reads the
 * SettingRulerGroup attributes and applies the range to the ruler first. It then positions the
 * ruler at the default value and shows the resulting selection. selectNum moves the ruler and
 * shows a value directly; getData reads the ruler's current selection.
 */
package com.jallenia.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenia.mylibrar.R;

import core.app.setting.widget.NumSelectListener;
import core.app.setting.widget.RulerNumListener;

/**
 * 卷尺控件。
 * 包含（标题、提示、数值）
 */
public class RulerViewGroup extends ConstraintLayout {
    public final Context context;
    public final AttributeSet attrs;

    // 要显示的标题
    public AppCompatTextView labelView;
    // 要显示的选中值
    public AppCompatTextView valueView;
    // 卷尺View
    public RulerView rulerView;
    // 要显示的提示信息
    public AppCompatTextView tipView;

    /**
     * Stored through setListener for callers; the ruler's own listener is the RulerNumListener set
     * in the constructor.
     */
    public NumSelectListener numListener;

    public void setValue(int num) {
        valueView.setText(String.valueOf(num));
    }

    // 选中某个值
    public void selectNum(int num) {
        // Jumps straight to num with no clamping or animation. With startNum 0 and unitNum 1, num 5
        // gives offset -5 tickSpacing. num should lie between the ruler's start and end.
        rulerView.offset = -(num - rulerView.startNum) / rulerView.unitNum * rulerView.tickSpacing;
        rulerView.invalidate();

        setValue(num);
    }

    // 获取选中的值
    public int getData() {
        return rulerView.getSelectedNum();
    }

    // 设置标题
    public void setLabel(String label) {
        // An empty or null label is ignored, leaving the previous text in place.
        if (TextUtils.isEmpty(label)) {
            return;
        }
        labelView.setText(label);
    }

    // 设置标题是否显示
    public void setLabelVisibility(boolean show) {
        labelView.setVisibility(show ? VISIBLE : GONE);
    }

    // 设置滑动监听
    public void setListener(NumSelectListener numListener) {
        this.numListener = numListener;
    }

    // 设置提示信息
    public void setTip(String tip) {
        tipView.setText(tip);
        // An empty or null tip hides the view; the text is set either way.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    public RulerViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public RulerViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;

        View.inflate(context, R.layout.setting_ruler_view, this);

        labelView = findViewById(R.id.tvLabel);
        valueView = findViewById(R.id.tvValue);
        rulerView = findViewById(R.id.rulerView);
        tipView = findViewById(R.id.tvTip);

        // 监听 尺子的滑动事件
        rulerView.setOnNumSelectListener(new RulerNumListener(this));

        TypedArray array = this.context.obtainStyledAttributes(this.attrs, R.styleable.SettingRulerGroup);
        // -1 stands for "not given" for these three integers, so an attribute value of -1 has no
        // effect.
        int defaultNum = array.getInteger(R.styleable.SettingRulerGroup_setting_index, -1);
        String unit = array.getString(R.styleable.SettingRulerGroup_setting_unit);

        int startNum = array.getInteger(R.styleable.SettingRulerGroup_setting_start_num, -1);
        int endNum = array.getInteger(R.styleable.SettingRulerGroup_setting_end_num, -1);

        if (startNum != -1) {
            rulerView.setStartNum(startNum);
        }
        if (endNum != -1) {
            rulerView.setEndNum(endNum);
        }

        // This runs after the range is applied because it reads rulerView.startNum; with startNum
        // 10, unitNum 1 and index 15 the offset is -5 tick spacings.
        if (defaultNum != -1) {
            rulerView.offset = -(defaultNum - rulerView.startNum) / rulerView.unitNum * rulerView.tickSpacing;
            rulerView.invalidate();
        }
        // Shows the ruler's value once the attributes above have set its range and position.
        setValue(rulerView.getSelectedNum());

        // The setting_unit text becomes the label; when it is absent, the layout's own label text
        // stays.
        setLabel(unit);

        array.recycle();
    }
}
