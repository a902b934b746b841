/*
 * Maps a layout's views, including an included title bar, into the fields of
 * SmokeStatisticBinding, and keeps the title bar's binding in step with this one. mapBindings
 * fills 25 slots: slot 0 is the root, slot 1 the title-bar binding, and slots 2 to 24 come from
 * VIEW_IDS. Rebind state lives in dirtyFlags, which invalidateAll, title-bar change notices and
 * executeBindings set or clear, each also passing its work on to titleBar.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jallenia.main.R;
import com.jallenia.main.ui.activity.SmokeStatisticActivity;

public class SmokeStatisticBindingImpl extends SmokeStatisticBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        // The root in slot 0 includes main_view_titlebar, whose binding lands in slot 1; the 25
        // matches the slot count passed to mapBindings.
        INCLUDES = new IncludedLayouts(25);
        INCLUDES.setIncludes(0,
                new String[]{"main_view_titlebar"},
                new int[]{1},
                new int[]{R.layout.main_view_titlebar});
    }

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The constructor's casts read these slot numbers; for example, tv_cigarette_total in slot
        // 8 reaches the tvCigarette field.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.time, 2);
        VIEW_IDS.put(R.id.tv_no_smoke, 3);
        VIEW_IDS.put(R.id.cl_value, 4);
        VIEW_IDS.put(R.id.cl_cigarette, 5);
        VIEW_IDS.put(R.id.cl_cigarette_value, 6);
        VIEW_IDS.put(R.id.tv_cigarette_value, 7);
        VIEW_IDS.put(R.id.tv_cigarette_total, 8);
        VIEW_IDS.put(R.id.tv_cigarette, 9);
        VIEW_IDS.put(R.id.cigaretteIcon, 10);
        VIEW_IDS.put(R.id.cl_money, 11);
        VIEW_IDS.put(R.id.cl_money_value, 12);
        VIEW_IDS.put(R.id.tv_money_value, 13);
        VIEW_IDS.put(R.id.tv_money_company, 14);
        VIEW_IDS.put(R.id.tv_money, 15);
        VIEW_IDS.put(R.id.cl_tar, 16);
        VIEW_IDS.put(R.id.cl_tar_value, 17);
        VIEW_IDS.put(R.id.tv_tar_value, 18);
        VIEW_IDS.put(R.id.tv_tar_company, 19);
        VIEW_IDS.put(R.id.tv_tar, 20);
        VIEW_IDS.put(R.id.drawerLayout, 21);
        VIEW_IDS.put(R.id.topIconRl, 22);
        VIEW_IDS.put(R.id.tv_hint, 23);
        VIEW_IDS.put(R.id.recyclerView, 24);
    }


    /**
     * Bit 0x1 marks a title-bar change, 0x4 a full invalidation, and 0 means nothing is pending;
     * the constructor's call to invalidateAll replaces the -1 start value.
     */
    public long dirtyFlags = -1;

    public SmokeStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private SmokeStatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, in slot 0, is passed and stored as clRoot. The cl_cigarette view in slot 5
        // goes to the clCigarette parameter, which is not stored.
        super(bindingComponent, root, 1,
                (android.view.View) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (android.widget.LinearLayout) bindings[4], (com.jallenia.main.ui.widget.DrawerLayout) bindings[21],
                (ToolbarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[24],
                (com.jallenia.main.ui.widget.TimeCountWidget) bindings[2], (android.view.View) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18]);

        // This clears the root's tag, since clRoot holds slot 0.
        this.clRoot.setTag(null);

        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The title bar keeps separate dirty state, so it is invalidated as well.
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
        // Pending title-bar work counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and only as a SmokeStatisticActivity, since another type
        // throws ClassCastException; other ids return false.
        if (3 == variableId) {
            SmokeStatisticActivity activity = (SmokeStatisticActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, the single field implied by the count of 1 passed to
            // the superclass.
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
                    // any other field id returns false.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock before the pass lets a change that lands mid-pass set a bit
        // again rather than be lost.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }



}
