/*
 * Adds a view model to BindingFragment: createViewModel supplies the fragment's own model, while
 * getViewModel returns models scoped to the host activity.
 */
package app.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.viewmodel.DisposableViewModel;

public abstract class VmFragment<VM extends DisposableViewModel, DB extends ViewDataBinding> extends BindingFragment<DB> {
    public VM viewModel;

    public ViewModelProvider fragmentProvider, activityProvider;

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Created lazily from activity, so onAttach must have run first; NewInstanceFactory builds
        // models through their no-argument constructors.
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory());
        }
        return activityProvider.get(modelClass);
    }

    public abstract VM createViewModel();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
