/*
 * Binds a layout made of an included title bar and a WebView, and passes a close callback to the
 * title bar. setViewModel, or setVariable with id 4, stores the callback and sets dirty bit 0x2.
 * invalidateAll sets 0x4, and a title bar field change sets 0x1. executeBindings takes and clears
 * the flags, pushes the callback to the title bar when 0x2 or 0x4 is set, then runs the title
 * bar's own bindings.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenia.setting.base.WebViewActivity;

public class WebViewActivityBinding extends WebViewBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included setting_title_bar binding at 1 and the webView
        // at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"setting_title_bar"},
            new int[] {1},
            new int[] {com.jallenia.mylibrar.R.layout.setting_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.mylibrar.R.id.webView, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root The root view must be LinearLayout
     */
    public WebViewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 gives field 0 to the title bar, the only field onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (PageHeaderBindingBase) bindings[1]
            , (WebView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets bit 0x4, so the first pass hands the current callback to the title bar; it is null
        // until setViewModel runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable WebViewActivity.CloseCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the id setVariable accepts for this callback.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewActivity.CloseCallback viewModel = mViewModel;

        // 6 is 0x2 | 0x4. For example, after setViewModel alone the flags are 0x2 and 0x2 & 6 is
        // 2, so the title bar is updated; a lone title bar change (0x1) gives 0 and skips this.
        if ((dirtyFlags & 6) != 0) {

                this.titleBar.setPageViewModel(viewModel);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        // The title bar is invalidated too, since hasPendingBindings and executeBindings also
        // cover its state.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // A value of another type throws ClassCastException here, before anything is stored.
            setViewModel((WebViewActivity.CloseCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return on_titleBar(((PageHeaderBindingBase) object), fieldId);
        }
        return false;
    }
    private boolean on_titleBar(PageHeaderBindingBase titleBar1, int fieldId) {
        // 0 means every property of the title bar changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 6 mask, so on its own it only leads to
                    // executeBindingsOn running for the title bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
