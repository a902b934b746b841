/*
 * Binds the chart layout's views to fields and has no variables or expressions. The public
 * constructor maps the view tree into a three-slot array, and the private constructor casts those
 * slots into the base class's fields. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings, with nothing to write, just clears it.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.main.R;

public class DataLineChartBindingImpl extends LineChartBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root LinearLayout.
        VIEW_IDS = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. The private constructor reads the
        // chart from slot 2 and the hint layout from slot 1, so changing a number here means
        // changing those casts as well.
        VIEW_IDS.put(R.id.hintLayout, 1);
        VIEW_IDS.put(R.id.dataLineChart, 2);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public DataLineChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slot 0 for the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private DataLineChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.jallenia.base.widget.chart.DataLineChartViewAnimator) bindings[2], (android.widget.LinearLayout) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The chart layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
