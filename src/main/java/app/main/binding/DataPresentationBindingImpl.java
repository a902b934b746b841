/*
 * Maps the views of a layout, including an included title-bar layout, onto the fields of
 * DrawerIncludeBinding, and keeps the title bar's binding in step with this one. The constructor
 * has mapBindings fill a five-slot array from the view tree, passes the slots to the superclass
 * and then marks everything dirty. Rebind state lives in dirtyFlags: invalidateAll and title-bar
 * change notices set bits, and executeBindings clears them. Each of these methods also passes its
 * work on to titleBar, so the two bindings rebind together.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jallenia.main.R;
import com.jallenia.main.ui.activity.DataPresentationPageActivity;

public class DataPresentationBindingImpl extends DrawerIncludeBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        // The view in slot 1 (rootLayout) includes main_view_titlebar, and mapBindings stores that
        // layout's binding in slot 2. The 5 matches the slot count passed to mapBindings.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(1,
                new String[]{"main_view_titlebar"},
                new int[]{2},
                new int[]{R.layout.main_view_titlebar});
    }

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // mapBindings puts container in slot 3 and container2 in slot 4 by these numbers, and the
        // constructor casts those slots in that order.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.container2, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a title-bar change, 0x4 a full invalidation, and 0 means nothing is pending;
     * the constructor's call to invalidateAll replaces the -1 start value.
     */
    public long dirtyFlags = -1;

    public DataPresentationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private DataPresentationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (com.jallenia.main.ui.widget.DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);

        // The tags on the drawer view and on rootLayout are cleared once mapping is done;
        // setRootTag then records this binding on the root view.
        this.drawerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts with a full rebind pending before the binding is first used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included title bar keeps its own dirty state, so it is invalidated as well.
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
        // Pending work in the title bar counts as pending here, so flushing this binding also
        // flushes the title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and only as a DataPresentationPageActivity, since
        // another type throws ClassCastException; other ids return false.
        if (2 == variableId) {
            DataPresentationPageActivity activity = (DataPresentationPageActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar observes the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, the single local field implied by the count of 1
            // passed to the superclass.
            case 0 :
                return onChangeTitleBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ToolbarBinding TitleBar, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 makes the base class schedule a rebind;
                    // any other field id returns false and is ignored.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the pass means a change that lands mid-pass sets a
            // bit again rather than being lost.
            dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
}
