/*
 * Holds the views and bindable variables of the change-plan fragment layout for a concrete
 * subclass to bind. The constructor stores the page header binding and the description text view.
 * The two abstract setters are how callers supply the finish listener and the plan view model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.quit.plan.changeplan.viewmodel.ChangePlanViewModel;
import com.jallenia.setting.setting.fragment.ChangePlanFragment;

public abstract class ChangePlanFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final PageHeaderBindingBase titleBar;

    @NonNull
    public final AppCompatTextView descriptionText;

    @Bindable
    public ChangePlanFragment.FinishListener viewModel;
    @Bindable
    public ChangePlanViewModel planModel;

    public ChangePlanFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , PageHeaderBindingBase titleBar
        , AppCompatTextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Makes this binding the header's container, so a rebind the header requests is routed
        // through this binding.
        setContainedBinding(this.titleBar);
        this.descriptionText = tvDescription;
    }

    public abstract void setViewModel(@Nullable ChangePlanFragment.FinishListener viewModel);

    public abstract void setPlanModel(@Nullable ChangePlanViewModel planModel);
}
