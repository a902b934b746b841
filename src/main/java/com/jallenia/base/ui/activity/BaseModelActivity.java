/*
 * Adds a ViewModel to the data-binding activity: right after the layout is bound, a provider
 * scoped to this activity creates or returns an instance of getViewModelClass(), so viewModel is
 * ready in initView and initData.
 */
package com.jallenia.base.ui.activity;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.viewmodel.DisposableViewModel;

public abstract class BaseModelActivity<VM extends DisposableViewModel, DB extends ViewDataBinding>
        extends BaseNoModelActivity<DB> {

    public VM viewModel;
    public ViewModelProvider viewModelProvider;

    @Override
    public DB bindLayout(@LayoutRes int layoutResID) {
        DB binding = super.bindLayout(layoutResID);
        if (viewModelProvider == null) {
            // NewInstanceFactory creates the ViewModel by reflection, so the class needs a public
            // no-argument constructor.
            viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
        viewModel = viewModelProvider.get(getViewModelClass());
        return binding;
    }

    public abstract Class<VM> getViewModelClass();
}
