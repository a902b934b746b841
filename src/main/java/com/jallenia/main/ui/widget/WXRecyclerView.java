package com.jallenia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The health list on the home screen (main_activity_main, id recyclerView). Home uses it as a plain
 * RecyclerView: layout manager, adapter, scroll listener and visibility.
 */
public class WXRecyclerView extends RecyclerView {

    public WXRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
