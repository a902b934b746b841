/*
 * Binds the change-plan screen to two variables. A ChangePlanViewModel's resetEnabled flag drives
 * the selected state of the first two plan labels and the visibility of the description text. A
 * FinishListener is handed to the included title bar and is read by the click callbacks. Setters
 * and observable changes set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock, updates only the views whose bits are set, then runs the
 * title bar's own pending bindings. Clicks arrive through ClickListenerImpl objects tagged 1, 2 or
 * 3 and are routed by onClickCallback.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenia.mylibrar.R;

/**
 * Implements ClickHandler so that each ClickListenerImpl built in the constructor can call back
 * into onClickCallback with its own source id.
 */
public class ChangePlanFragmentBindingImpl extends ChangePlanFragmentBaseBinding implements app.databinding.click.ClickListenerImpl.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all: slot 0 is the root, and its include of setting_title_bar is
        // placed in slot 5, which is the bindings[5] cast handed to the base constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"setting_title_bar"},
            new int[] {5},
            new int[] {R.layout.setting_title_bar});
        // clNordeVio has no expressions, but it is looked up by id so that slot 6 is filled for
        // the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNordeVio, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPlanOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPlanTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPlanThree;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallbackNavigate;
    /**
     * Like the other two listeners, this one is built once in the constructor and attached only in
     * a pass with flag 0x10. It is set on descriptionText, so it can only be clicked while
     * resetEnabled makes that view VISIBLE.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallbackReset;
    @Nullable
    public final android.view.View.OnClickListener mCallbackSelect;

    /**
     * mapBindings walks the root view tree once and returns a seven-element array, indexed by the
     * slots named in sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public ChangePlanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangePlanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is titleBar and slot 1 is
        // planModel.resetEnabled, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (PageHeaderBindingBase) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; the same is done for each bound
        // view below.
        this.rootLayout.setTag(null);
        this.tvPlanOne = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvPlanOne.setTag(null);
        this.tvPlanTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvPlanTwo.setTag(null);
        this.tvPlanThree = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvPlanThree.setTag(null);
        this.descriptionText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackNavigate = new app.databinding.click.ClickListenerImpl(this, 2);
        mCallbackReset = new app.databinding.click.ClickListenerImpl(this, 3);
        mCallbackSelect = new app.databinding.click.ClickListenerImpl(this, 1);
        // This runs last so that all three listeners already exist when the first pass, driven by
        // flag 0x10, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 alone is enough for a full pass, because it falls inside every mask
                // that executeBindings tests (0x16, 0x10 and 0x18).
                mDirtyFlags = 0x10L;
        }
        // The included title bar keeps its own flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if either this binding or the included title bar still has flags
        // set.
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
        // Id 5 is the plan model and id 4 is the view model, the same ids the two setters pass to
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (5 == variableId) {
            setPlanModel((app.quit.plan.changeplan.viewmodel.ChangePlanViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanModel(@Nullable app.quit.plan.changeplan.viewmodel.ChangePlanViewModel PlanModel) {
        this.planModel = PlanModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x16, so the next pass re-reads resetEnabled from the new
            // model and moves the slot 1 observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x18, so a new view model just updates the title bar.
            // The click callbacks read this.viewModel at click time and need no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes lifecycle-aware data with the same
        // owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 is the title bar and 1 is planModel.resetEnabled.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((PageHeaderBindingBase) object, fieldId);
            case 1 :
                return onChangePlanModelResetEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(PageHeaderBindingBase TitleBar, int fieldId) {
        // Only field id 0 marks the change; any other property id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanModelResetEnabled(androidx.databinding.ObservableBoolean PlanModelResetEnabled, int fieldId) {
        // Sets bit 0x2, which mask 0x16 catches, so the next pass re-reads the boolean and updates
        // both selection and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean planModelResetEnabled = null;
        app.quit.plan.changeplan.viewmodel.ChangePlanViewModel planModel = this.planModel;
        boolean planModelResetEnabledGet = false;
        com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener viewModel = this.viewModel;

        // Mask 0x16 covers the full-invalidate bit, the plan model and its resetEnabled field.
        // With a null planModel, resetEnabled stays null and the value stays false.
        if ((dirtyFlags & 0x16L) != 0) {


                if (planModel != null) {
                    // read planModel.resetEnabled
                    planModelResetEnabled = planModel.resetEnabled;
                }
                // Points the slot 1 observer at the current resetEnabled, or drops it when that is
                // null, so later set calls come back through onFieldChange as bit 0x2.
                updateRegistration(1, planModelResetEnabled);


                if (planModelResetEnabled != null) {
                    // read planModel.resetEnabled.get()
                    planModelResetEnabledGet = planModelResetEnabled.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                    // read planModel.resetEnabled ? View.VISIBLE : View.GONE
                    int planModelResetEnabledViewVISIBLEViewGONE = 0;
                    // Example: resetEnabled true gives VISIBLE and selects both labels; false or a
                    // null model gives GONE and clears the selection.
                    planModelResetEnabledViewVISIBLEViewGONE = ((planModelResetEnabledGet) ? (View.VISIBLE) : (View.GONE));

                tvPlanOne.setSelected(planModelResetEnabledGet);
                tvPlanTwo.setSelected(planModelResetEnabledGet);
                // visibility binding expression: planModel.resetEnabled ? View.VISIBLE : View.GONE
                descriptionText.setVisibility(planModelResetEnabledViewVISIBLEViewGONE);
        }
        // The click listeners never change, so they are set only on a full invalidate (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
                tvPlanTwo.setOnClickListener(mCallbackSelect);
                tvPlanThree.setOnClickListener(mCallbackNavigate);
                descriptionText.setOnClickListener(mCallbackReset);
        }
        // Mask 0x18 runs on a full invalidate or after setViewModel.
        if ((dirtyFlags & 0x18L) != 0) {
                (this.titleBar).setPageViewModel(viewModel);
        }
        // Runs the title bar's pending bindings on every pass, after its page view model has been
        // set above.
        PageHeaderBindingBase.executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onClickCallback(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.viewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // localize variable for viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // localize variable for viewModel
                com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel != null

                    boolean viewModelViewNull = false;

                    // read viewModel.fragment.getView()
                    android.view.View viewModelView = viewModel.fragment.getView();

                        viewModelViewNull = (viewModelView) != (null);
                        // Navigation runs only while the fragment still has a view to find the
                        // NavController from.
                        if (viewModelViewNull) {

                            androidx.navigation.Navigation.findNavController(viewModelView).navigate(R.id.action_changePlanFragment_to_controlSmokingFragment);
                        }
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                // localize variable for viewModel
                com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.fragment.getActivity()
                    androidx.fragment.app.FragmentActivity viewModelFragmentActivity = viewModel.fragment.getActivity();

                    // The dialog needs an activity, so nothing is shown when getActivity() returns
                    // null. What a confirmation does is left to ResetPlanConfirmListener, which
                    // receives the same view model.
                    if (viewModelFragmentActivity != null) {
                        app.nordevio.util.SmokeDataHelper.showConfirmDialog(viewModelFragmentActivity, "重置计划后，所有计划数据将会清零，您确定要重置计吗?", new app.quit.plan.changeplan.listener.ResetPlanConfirmListener(viewModel));
                    }
                }
                break;
            }
            case 1: {
                // localize variable for viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // localize variable for viewModel
                com.jallenia.setting.setting.fragment.ChangePlanFragment.FinishListener viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // This sets resetEnabled on the fragment's own view model. If that is the object
                // bound as planModel, the slot 1 observer sets bit 0x2 and the labels and
                // description update on the next pass.
                if (viewModelJavaLangObjectNull) {
                    // viewModel != null
                    viewModel.fragment.viewModel.resetEnabled.set(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): planModel.resetEnabled
        flag 2 (0x4L): planModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
