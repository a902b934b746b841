/*
 * Header bar of three coloured segments that marks one step of a plan as current. The constructor
 * inflates the layout into this view and reads setting_index and two colours from the
 * SettingQuitPlan attributes. It paints the segment at that index with the selected colour and the
 * other two with the unselected one.
 */
package com.jallenia.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenia.mylibrar.R;

/**
 * 戒烟计划头部标题
 */
public class QuitPlanHeaderView extends ConstraintLayout {
    public final static int defaultSelectedColor = Color.parseColor("#FFF5891B");
    public final static int defaultUnselectedColor = Color.parseColor("#FF16C4C4");

    public final Context context;
    public final AttributeSet attrs;
    public View firstBgView;
    public View secondBgView;
    public View thirdBgView;

    public QuitPlanHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public QuitPlanHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuitPlanHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;

        View.inflate(context, R.layout.setting_quit_smoking_plan_header_view, this);

        firstBgView = findViewById(R.id.bgView1);
        secondBgView = findViewById(R.id.bgView2);
        thirdBgView = findViewById(R.id.bgView3);

        // attrs is null when the view is built from code, so every value falls back to its
        // default: index 0 and the two constant colours.
        TypedArray array = this.context.obtainStyledAttributes(this.attrs, R.styleable.SettingQuitPlan);
        int index = array.getInteger(R.styleable.SettingQuitPlan_setting_index, 0);
        int selectedColor = array.getColor(R.styleable.SettingQuitPlan_setting_selected_color, defaultSelectedColor);

        int unselectedColor = array.getColor(R.styleable.SettingQuitPlan_setting_unselected_color, defaultUnselectedColor);

        // Only indexes 0, 1 and 2 highlight a segment; any other index, such as 3, leaves all
        // three unselected.
        firstBgView.setBackgroundColor(index == 0 ? selectedColor : unselectedColor);

        secondBgView.setBackgroundColor(index == 1 ? selectedColor : unselectedColor);
        thirdBgView.setBackgroundColor(index == 2 ? selectedColor : unselectedColor);
        array.recycle();
    }

}
