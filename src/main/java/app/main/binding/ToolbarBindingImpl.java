/*
 * Fills ToolbarBinding from the title bar's view tree. mapBindings collects four slots, the
 * private constructor casts them into the base fields, and the dirty flag records whether a rebind
 * is pending. executeBindings has no expressions to apply, so it only resets the flag.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.main.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root titleLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 1);
        VIEW_IDS.put(R.id.iv_close, 2);
        // The private constructor reads iv_back from slot 1, iv_close from slot 2 and tv_title
        // from slot 3. The root occupies slot 0, so mapBindings is asked for 4 slots.
        VIEW_IDS.put(R.id.tv_title, 3);
    }

    public long dirtyFlags = -1;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3]);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Marks the binding dirty, then schedules executeBindings. hasPendingBindings reports true
        // from here until that run sets the flag back to 0.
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
        // The title bar declares no variables.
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
