/*
 * Declares the view references and the bindable ViewHandler for the control-smoking layout: three
 * rulers, an icon, a line chart and a tip label, stored as final fields that the constructor sets
 * once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ControlSmokingFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable, but setHandler is abstract here, so storing a handler and scheduling a rebind is
   * left to a subclass.
   */
  @Bindable
  public com.jallenia.setting.plan.fragment.ControlSmokingFragment.ViewHandler mHandler;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerLimit;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;
  @NonNull
  public final com.jallenia.base.widget.chart.DataLineChartViewItem chartSmoking;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerStart;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerTarget;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTip;

  public ControlSmokingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView scrollView,
      com.jallenia.setting.widget.RulerViewGroup rulerLimit,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      com.jallenia.base.widget.chart.DataLineChartViewItem chartSmoking,
      com.jallenia.setting.widget.RulerViewGroup rulerStart,
      com.jallenia.setting.widget.RulerViewGroup rulerTarget,
      androidx.appcompat.widget.AppCompatTextView tvTip) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerLimit = rulerLimit;
    this.ivIcon = ivIcon;
    this.chartSmoking = chartSmoking;
    this.rulerStart = rulerStart;
    this.rulerTarget = rulerTarget;
    this.tvTip = tvTip;
  }

  public abstract void setHandler(@Nullable com.jallenia.setting.plan.fragment.ControlSmokingFragment.ViewHandler Handler);
}
