/*
 * Holds a layout's chart view as a typed field for a subclass that supplies it from its binding
 * array; the hint layout argument is not kept.
 */
package app.main.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.base.widget.chart.DataLineChartViewAnimator;

public abstract class LineChartBinding extends ViewDataBinding {

    @NonNull
    public final DataLineChartViewAnimator dataLineChart;

    public LineChartBinding(Object _bindingComponent, View _root, int _localFieldCount, DataLineChartViewAnimator dataLineChart,
                               LinearLayout hintLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.dataLineChart = dataLineChart;
    }


}
