/*
 * Data binding for the splash layout. The public constructor collects the root, the countdown text
 * and the ring from the inflated tree into an array, keeps them as fields, and marks the binding
 * dirty so that a first pass runs. Setting the start-up token, either directly or through
 * setVariable with id 6, sets a dirty bit and asks for a rebind. A binding pass only resets
 * mDirtyFlags, which is always read and written while holding the binding's own lock.
 */
package app.module.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.activity.SplashActivity;
import com.jallenia.setting.widget.CircleBarView;

/**
 * Binds the splash layout: the countdown text over the ring, and the start-up token variable,
 * which no expression of the layout reads.
 */
public class SettingActivitySplashBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The numbers here are the array slots the private constructor casts from; slot 0 belongs
        // to the root, so the two mapped views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdownText, 1);
        sViewsWithIds.put(R.id.circleBar, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final CircleBarView circleBar;

    @Bindable
    public SplashActivity.StartupToken mStartupToken;

    /**
     * Bit 0x1 marks a changed token and 0x2 a full invalidation; starting at -1 sets every bit, so
     * bindings count as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SettingActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SettingActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText = (TextView) bindings[1];
        this.circleBar = (CircleBarView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    public void setStartupToken(@Nullable SplashActivity.StartupToken startupToken) {
        this.mStartupToken = startupToken;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same id that setVariable accepts, so anything observing this binding sees which
        // property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The layout binds no expression, so a pass only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setStartupToken((SplashActivity.StartupToken) variable);
            return true;
        }
        // Any other id returns false, telling the caller this layout has no such variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so nothing can mark the binding dirty this way.
        return false;
    }
}
