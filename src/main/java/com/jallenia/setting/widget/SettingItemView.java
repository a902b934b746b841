/*
 * Settings row showing a label, a content text, a divider and a next arrow. The constructor
 * inflates the layout and caches the four views, and bind copies a SettingBean into them. The
 * BindingMethods annotation lets data binding call bind for a data attribute in layouts.
 */
package com.jallenia.setting.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.jallenia.mylibrar.R;
import com.jallenia.setting.bean.SettingBean;

/**
 * 设置界面Item
 */
@BindingMethods(@BindingMethod(attribute = "data", method = "bind", type = SettingItemView.class))
public class SettingItemView extends ConstraintLayout {
    public final Context context;

    // 标题
    public AppCompatTextView labelView;
    // 内容
    public AppCompatTextView contentView;
    // 分割线
    public View divideLineView;
    // 下一步图标
    public AppCompatImageView nextIconView;

    /**
     * Hidden views use GONE, so they take no space in the ConstraintLayout.
     */
    private void setDivideLineVisible(boolean show) {
        divideLineView.setVisibility(show ? VISIBLE : GONE);
    }

    private void setNextVisible(boolean show) {
        nextIconView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Empty or null text hides the view; the text is set even while hidden.
     */
    private void setLabel(String label) {
        labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        labelView.setText(label);
    }

    private void setContent(String content) {
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        contentView.setText(content);
    }

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Must run before the lookups below, which search the inflated children.
        View.inflate(context, R.layout.setting_setting_view, this);

        labelView = findViewById(R.id.tvLabel);
        contentView = findViewById(R.id.tvContent);
        divideLineView = findViewById(R.id.divideLine);
        nextIconView = findViewById(R.id.ivNext);

    }

    /**
     * A null bean returns early and leaves whatever the row showed before. Otherwise all four
     * views are overwritten, so a reused row carries nothing over.
     */
    public void bind(SettingBean data) {
        if (data == null) {
            return;
        }
        setContent(data.getContent());
        setLabel(data.getLabel());
        setDivideLineVisible(data.isShowDivide());
        setNextVisible(data.isShowNext());
    }
}
