/*
 * Concrete binding that casts the views mapBindings found into typed fields, wires the refresh
 * click, then marks everything dirty through invalidateAll. Each setter stores its variable, sets
 * a dirty bit and requests a rebind. executeBindings clears the flags, registers slot 1 on
 * viewModel.selectedMonth so later changes reach onFieldChange, writes the month into dateSelector
 * and runs the titlebar's bindings. Every write to dirtyFlags goes through synchronized(this).
 */
package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.main.viewmodel.SmokingRecordViewModel;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.main.R;
import com.jallenia.main.ui.activity.SmokingRecordActivity;

import app.main.binding.ToolbarBinding;

import java.util.Calendar;

public class SmokingRecordBindingImpl extends SmokingRecordBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        // Slot 0 is the root, the titlebar include (a direct child of the root) slot 1.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"main_view_titlebar"},
                new int[]{1},
                new int[]{R.layout.main_view_titlebar});
    }

    /**
     * Layout ids mapped to their index in the array mapBindings returns; slots 2 to 4 follow the
     * titlebar's slot 1.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dateSelector, 2);
        VIEW_IDS.put(R.id.tvRefresh, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
    }

    /**
     * 0x1 titleBar, 0x2 viewModel.selectedMonth, 0x4 viewModel, 0x8 handler, 0x10 a full rebind.
     */
    public long dirtyFlags = -1;

    public SmokingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 5-slot array, placed by INCLUDES and VIEW_IDS, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private SmokingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, matching bits 0x1 and 0x2 of dirtyFlags, which onFieldChange
        // sets by shifting the slot id.
        super(bindingComponent, root, 2,
                (ToolbarBinding) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The refresh button always calls the handler set at that moment.
        tvRefresh.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.refresh();
            }
        });
        setRootTag(root);
        // Starts with a full rebind pending, so the first executeBindings fills dateSelector.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because a full rebind covers every narrower bit.
            dirtyFlags = 0x10L;
        }
        // The included titlebar keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included titlebar has work left.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 handler, 2 viewModel, as named in the layout's data block.
        if (1 == variableId) {
            setHandler((SmokingRecordActivity.RefreshHandler) variable);
        } else if (2 == variableId) {
            setViewModel((SmokingRecordViewModel) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SmokingRecordViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Uses id 2, the same id setVariable maps to viewModel.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable SmokingRecordActivity.RefreshHandler handler) {
        mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 1 (selectedMonth) sets 0x2 and slot 0 sets 0x1; returning true asks the base
            // class for a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before any value is read, so a change arriving during the pass
            // marks the binding dirty again instead of being lost.
            dirtyFlags = 0;
        }
        // Read into a local once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        SmokingRecordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Registered again on every pass, so the observer follows the current model's field
            // and loadRecords setting selectedMonth triggers a rebind.
            updateRegistration(1, viewModel.selectedMonth);
            Calendar month = viewModel.selectedMonth.get();
            // A null month clears the text; the yyyy年MM月 pattern pads the month to two digits.
            dateSelector.setText(month == null ? null : TimeUtils.date2String(month.getTime(), "yyyy年MM月"));
        }
        // The included titlebar binds inside this same pass, after this binding's own views.
        executeBindingsOn(titleBar);
    }
}
