/*
 * Abstract data-binding base for the smoking-record screen that exposes its four views and two
 * bound variables as public fields. The generated subclass supplies the views from the inflated
 * layout and implements the two setters. The view fields are final and set once in the
 * constructor, while mViewModel and mHandler stay null until their setters run.
 */
package com.app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.viewmodel.SmokingRecordViewModel;
import com.jallenia.main.ui.activity.SmokingRecordActivity;

import app.main.binding.ToolbarBinding;

/**
 * Binding of main_activity_smoking_record: the month shown in dateSelector, tvRefresh reloading it.
 */
public abstract class SmokingRecordBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding titleBar;

    @NonNull
    public final AppCompatTextView dateSelector;

    @NonNull
    public final AppCompatTextView tvRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel runs; the subclass reads selectedMonth from it on each rebind.
     */
    @Nullable
    public SmokingRecordViewModel mViewModel;

    /**
     * Read when tvRefresh is clicked, so while it is null a click does nothing.
     */
    @Nullable
    public SmokingRecordActivity.RefreshHandler mHandler;

    public SmokingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding titleBar,
                                AppCompatTextView dateSelector, AppCompatTextView tvRefresh, RecyclerView recyclerView) {
        // _localFieldCount is the number of observable slots the base class tracks; the subclass
        // passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Makes titleBar a child binding, so its rebind requests pass through this binding.
        setContainedBinding(this.titleBar);
        this.dateSelector = dateSelector;
        this.tvRefresh = tvRefresh;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SmokingRecordViewModel viewModel);

    public abstract void setHandler(@Nullable SmokingRecordActivity.RefreshHandler handler);
}
