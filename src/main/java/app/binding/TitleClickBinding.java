/*
 * Data binding for a header layout with a root ConstraintLayout, an icon image and a title text.
 * Clicking the icon calls onFinished on the bound Callback. dirtyFlags uses bit 0x1 for a change
 * of the callback variable and bit 0x2 for a full invalidation. executeBindings attaches the click
 * listener only when bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.callback.Callback;
import app.databinding.click.ClickListenerImpl;

import com.jallenia.mylibrar.R;

public class TitleClickBinding extends PageHeaderBindingBase implements ClickListenerImpl.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The title view goes to slot 2 of the three-slot bindings array; slot 0 is the root and
        // slot 1 the icon.
        viewIds.put(R.id.tvTitle, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public TitleClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TitleClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The sequence 1 is handed back on each click, but onClickCallback does not use it.
        clickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClickCallback(int controlSeq, View view) {
        // Reading the field once into a local means the null check and the call use the same
        // reference.
        Callback pageViewModel = this.mPageViewModel;
        boolean hasCallback = pageViewModel != null;
        if (hasCallback) {
            pageViewModel.onFinished();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are tracked, so a field change never asks for a rebind.
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setPageViewModel(@Nullable Callback pageViewModel) {
        this.mPageViewModel = pageViewModel;
        // dirtyFlags is only read and written under this lock, because rebinding can run on
        // another thread.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing the flags inside the lock means a change that arrives during binding sets a
            // fresh bit and is not lost.
            dirtyFlags = 0;
        }
        // Example: after only setPageViewModel the flags are 0x1, so the listener is not set
        // again; it is attached after invalidateAll sets 0x2.
        if ((flags & (0x1L << 1)) != 0) {

            this.iconView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so a pending 0x1 bit is replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPageViewModel((Callback) variable);
        }
        else {
            // Returning false tells the caller that this binding does not know the id.
            variableSet = false;
        }
        return variableSet;
    }
}
