/*
 * Base for a page-header binding that holds an icon view, a title view and a bindable page view
 * model of type Callback. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores the two views. Subclasses supply setPageViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ad.callback.Callback;

public abstract class PageHeaderBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public Callback mPageViewModel;
    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;

    public PageHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setPageViewModel(@Nullable Callback PageViewModel);
}
