/*
 * Connects the plan-list layout to SelsaToHomeBinding. mapBindings fills a five-slot array from
 * the view tree, the private constructor casts each slot into the base fields, and the dirty flag
 * marks a pending rebind. With no variables or observed fields, executeBindings only clears the
 * flag.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.main.R;

public class SelsaToHomeBindingImpl extends SelsaToHomeBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root drawerLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.todaySmokingItem, 1);
        VIEW_IDS.put(R.id.controlledDaysItem, 2);
        VIEW_IDS.put(R.id.todayDateText, 3);
        // Each slot must match a cast in the private constructor: slot 1 goes to todaySmokingItem,
        // 2 to controlledDaysItem, 3 to todayDateText and 4 to exceedPlanItem.
        VIEW_IDS.put(R.id.exceedPlanItem, 4);
    }

    public long dirtyFlags = -1;

    public SelsaToHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private SelsaToHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slots are passed as
        // 2, 0, 4, 3, 1 rather than in sequence. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0,
                (com.jallenia.main.ui.widget.DayCountLineItem) bindings[2], (com.jallenia.main.ui.widget.DrawerLayout) bindings[0],
                (com.jallenia.main.ui.widget.DayCountLineItem) bindings[4], (android.widget.TextView) bindings[3],
                (com.jallenia.main.ui.widget.DayCountLineItem) bindings[1]);
        this.drawerLayout.setTag(null);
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
        // The plan list declares no variables.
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
