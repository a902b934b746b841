/*
 * List item for a recommendation: the constructor inflates the item layout into this
 * ConstraintLayout and keeps public references to its avatar, name, description and divider views
 * for callers to fill.
 */
package com.jallenia.setting.widget;

import android.content.Context;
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

/**
 * 推荐列表Item
 */
@BindingMethods(@BindingMethod(attribute = "data", method = "bind", type = RecommendView.class))
public class RecommendView extends ConstraintLayout {
    public final Context context;
    public AppCompatImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView descView;
    public View divideLineView;

    public RecommendView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing this as the root attaches the inflated children to this view. The findViewById
        // lookups below must therefore come after it, and they return null for any id the layout
        // lacks.
        View.inflate(context, R.layout.setting_recommend_view, this);

        avatarView = findViewById(R.id.ivRecommendAvatar);

        nameView = findViewById(R.id.tvRecommendName);

        descView = findViewById(R.id.tvRecommendDesc);

        divideLineView = findViewById(R.id.divideLine);

    }
}
