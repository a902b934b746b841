/*
 * Abstract binding for the share poster layout. It holds final references to the poster container,
 * the four type groups, the shared yearly figures group and their text and chart views, plus the
 * two layout variables. The constructor only stores the views it is given. ShareBindingImpl
 * supplies the views, implements the two setters, and sets every visibility and text.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.main.viewmodel.ShareViewModel;
import com.jallenia.base.widget.chart.DataLineChartViewItem;
import com.jallenia.main.ui.activity.ShareActivity;

/**
 * Binding of main_activity_share: the poster (shareContent) with one group per share type.
 */
public abstract class ShareBinding extends ViewDataBinding {

    /**
     * Container around all the poster views.
     */
    @NonNull
    public final LinearLayout shareContent;

    /**
     * Visible only while the view model's isControlledType is true.
     */
    @NonNull
    public final LinearLayout controlledGroup;

    /**
     * Shows controlledCount as plain digits.
     */
    @NonNull
    public final TextView tvControlledCount;

    /**
     * ShareBindingImpl's binding pass never sets this chart.
     */
    @NonNull
    public final DataLineChartViewItem controlledChart;

    /**
     * Visible only while isCountType is true.
     */
    @NonNull
    public final LinearLayout countGroup;

    /**
     * Shows the same controlledCount as tvControlledCount.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Visible only while isPlanType is true.
     */
    @NonNull
    public final LinearLayout planGroup;

    /**
     * Shows planText unchanged.
     */
    @NonNull
    public final TextView tvPlanText;

    /**
     * Shows quitDays as plain digits.
     */
    @NonNull
    public final TextView tvQuitDays;

    /**
     * The binding pass never sets this chart either.
     */
    @NonNull
    public final DataLineChartViewItem planChart;

    /**
     * Visible only while isDateType is true.
     */
    @NonNull
    public final LinearLayout dateGroup;

    /**
     * Shows quitDate unchanged.
     */
    @NonNull
    public final TextView tvQuitDate;

    /**
     * The yearly figures, shown with the plan and the quit-date posters.
     */
    @NonNull
    public final LinearLayout statisticGroup;

    /**
     * Daily count; this and the three yearly figures below are each turned into text with
     * String.valueOf.
     */
    @NonNull
    public final TextView tvDailyCount;

    @NonNull
    public final TextView tvYearlyCount;

    @NonNull
    public final TextView tvYearlyCost;

    @NonNull
    public final TextView tvYearlyLoss;

    /**
     * Its click calls mHandler.share when a handler is set.
     */
    @NonNull
    public final TextView tvShare;

    /**
     * While null, the binding pass returns early and the views keep what they last showed.
     */
    @Nullable
    public ShareViewModel mViewModel;

    /**
     * Read when tvShare is clicked, so a handler replaced later is the one that gets called.
     */
    @Nullable
    public ShareActivity.ShareHelperActions mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 12.
     */
    public ShareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout shareContent,
                        LinearLayout controlledGroup, TextView tvControlledCount, DataLineChartViewItem controlledChart,
                        LinearLayout countGroup, TextView tvCount, LinearLayout planGroup, TextView tvPlanText,
                        TextView tvQuitDays, DataLineChartViewItem planChart, LinearLayout dateGroup, TextView tvQuitDate,
                        LinearLayout statisticGroup, TextView tvDailyCount, TextView tvYearlyCount, TextView tvYearlyCost,
                        TextView tvYearlyLoss, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareContent = shareContent;
        this.controlledGroup = controlledGroup;
        this.tvControlledCount = tvControlledCount;
        this.controlledChart = controlledChart;
        this.countGroup = countGroup;
        this.tvCount = tvCount;
        this.planGroup = planGroup;
        this.tvPlanText = tvPlanText;
        this.tvQuitDays = tvQuitDays;
        this.planChart = planChart;
        this.dateGroup = dateGroup;
        this.tvQuitDate = tvQuitDate;
        this.statisticGroup = statisticGroup;
        this.tvDailyCount = tvDailyCount;
        this.tvYearlyCount = tvYearlyCount;
        this.tvYearlyCost = tvYearlyCost;
        this.tvYearlyLoss = tvYearlyLoss;
        this.tvShare = tvShare;
    }

    public abstract void setViewModel(@Nullable ShareViewModel viewModel);

    public abstract void setHandler(@Nullable ShareActivity.ShareHelperActions handler);
}
