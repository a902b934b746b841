/*
 * Concrete share binding. The constructor maps 19 view slots, casts them by position into the base
 * fields, wires the share button and requests a full rebind. Each setter sets a dirty bit,
 * notifies observers and requests a rebind. A binding pass clears the flags, registers the view
 * model's twelve observable fields so that later changes reach onFieldChange, and then rewrites
 * every group's visibility and every text from the current values. dirtyFlags is always accessed
 * while holding the binding's lock.
 */
package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.main.viewmodel.ShareViewModel;
import com.jallenia.main.R;
import com.jallenia.main.ui.activity.ShareActivity;

public class ShareBindingImpl extends ShareBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root; the constructor casts the slots below by position.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shareContent, 1);
        VIEW_IDS.put(R.id.controlledGroup, 2);
        VIEW_IDS.put(R.id.tvControlledCount, 3);
        VIEW_IDS.put(R.id.controlledChart, 4);
        VIEW_IDS.put(R.id.countGroup, 5);
        VIEW_IDS.put(R.id.tvCount, 6);
        VIEW_IDS.put(R.id.planGroup, 7);
        VIEW_IDS.put(R.id.tvPlanText, 8);
        VIEW_IDS.put(R.id.tvQuitDays, 9);
        VIEW_IDS.put(R.id.planChart, 10);
        VIEW_IDS.put(R.id.dateGroup, 11);
        VIEW_IDS.put(R.id.tvQuitDate, 12);
        VIEW_IDS.put(R.id.statisticGroup, 13);
        VIEW_IDS.put(R.id.tvDailyCount, 14);
        VIEW_IDS.put(R.id.tvYearlyCount, 15);
        VIEW_IDS.put(R.id.tvYearlyCost, 16);
        VIEW_IDS.put(R.id.tvYearlyLoss, 17);
        // tvShare is the last slot, number 18, which is why 19 slots are mapped.
        VIEW_IDS.put(R.id.tvShare, 18);
    }

    /**
     * Bits 0-11: the view model's observable fields in the order registered in executeBindings;
     * 0x1000 viewModel, 0x2000 handler, 0x4000 a full rebind.
     */
    public long dirtyFlags = -1;

    public ShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable fields, matching the fields array in
        // executeBindings and flag bits 0-11.
        super(bindingComponent, root, 12,
                (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3], (com.jallenia.base.widget.chart.DataLineChartViewItem) bindings[4],
                (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9], (com.jallenia.base.widget.chart.DataLineChartViewItem) bindings[10],
                (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[12],
                (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // The share button always calls the handler set at that moment.
        tvShare.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.share();
            }
        });
        // Tags the root so that this binding can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full rebind covers whatever was pending.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 handler, 2 viewModel, as named in the layout's data block.
        if (1 == variableId) {
            setHandler((ShareActivity.ShareHelperActions) variable);
        } else if (2 == variableId) {
            setViewModel((ShareViewModel) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ShareViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // 2 is the viewModel id, the same one setVariable checks.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable ShareActivity.ShareHelperActions handler) {
        mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // 1 is the handler id; setting the handler also requests a rebind, even though the click
        // listener reads mHandler directly.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field of the view model shows directly, so any change rebinds.
        synchronized (this) {
            // For example, a change to quitDays, registered at index 5, sets bit 1 << 5 = 0x20.
            dirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the framework to schedule a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, and nothing below checks which bits were set, so every
            // pass rewrites all of the views, whichever value changed.
            dirtyFlags = 0;
        }
        ShareViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // With no view model, no fields are registered in this pass.
            return;
        }
        // The array order fixes each field's local id, from 0 for isControlledType to 11 for
        // quitDate, and onFieldChange turns that id into a flag bit.
        Observable[] fields = {viewModel.isControlledType, viewModel.isCountType, viewModel.isPlanType,
                viewModel.isDateType, viewModel.controlledCount, viewModel.quitDays, viewModel.dailyCount,
                viewModel.yearlyCount, viewModel.yearlyCost, viewModel.yearlyLoss, viewModel.planText,
                viewModel.quitDate};
        for (int i = 0; i < fields.length; i++) {
            // Registering again on the same index swaps in the current view model's field, so
            // switching models moves the observation to the new fields.
            updateRegistration(i, fields[i]);
        }
        controlledGroup.setVisibility(viewModel.isControlledType.get() ? View.VISIBLE : View.GONE);
        countGroup.setVisibility(viewModel.isCountType.get() ? View.VISIBLE : View.GONE);
        planGroup.setVisibility(viewModel.isPlanType.get() ? View.VISIBLE : View.GONE);
        dateGroup.setVisibility(viewModel.isDateType.get() ? View.VISIBLE : View.GONE);
        // For example, isPlanType true and isDateType false shows the plan group and the statistic
        // group, and hides the controlled, count and date groups.
        statisticGroup.setVisibility(viewModel.isPlanType.get() || viewModel.isDateType.get() ? View.VISIBLE : View.GONE);
        tvControlledCount.setText(String.valueOf(viewModel.controlledCount.get()));
        // The count poster reads controlledCount as well, so the two posters show the same number.
        tvCount.setText(String.valueOf(viewModel.controlledCount.get()));
        // planText and quitDate are strings and are set as they are; the numeric fields go through
        // String.valueOf with no formatting.
        tvPlanText.setText(viewModel.planText.get());
        tvQuitDays.setText(String.valueOf(viewModel.quitDays.get()));
        tvQuitDate.setText(viewModel.quitDate.get());
        tvDailyCount.setText(String.valueOf(viewModel.dailyCount.get()));
        tvYearlyCount.setText(String.valueOf(viewModel.yearlyCount.get()));
        tvYearlyCost.setText(String.valueOf(viewModel.yearlyCost.get()));
        tvYearlyLoss.setText(String.valueOf(viewModel.yearlyLoss.get()));
    }
}
