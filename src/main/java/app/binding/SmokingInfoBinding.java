/*
 * Binds the smoking-info screen. The selected ObservableBoolean of CigaretteViewModel drives the
 * selected state of two text views and whether the finish button shows. Four click listeners route
 * to onClickCallback to open a time picker, move to the control-smoking step, go back, or complete
 * the plan. Dirty bits: 0x1 selected changed, 0x2 view model replaced, 0x4 handler replaced, 0x8
 * full rebind. The handler is read only at click time, so replacing it changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.fragment.SmokingInfoFragment;
import com.jallenia.setting.widget.QuitPlanHeaderView;

import app.databinding.click.ClickListenerImpl;
import app.smoking.viewmodel.CigaretteViewModel;

public class SmokingInfoBinding extends SmokingInfoBindingBase implements ClickListenerImpl.ClickHandler {

    /**
     * Slots 6 to 15 are found by view id; slots 0 to 5, the views with bindings, are found by
     * their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.clTopContainer, 7);
        sViewsWithIds.put(R.id.quitPlanView, 8);
        sViewsWithIds.put(R.id.tvSmokingNumLabel, 9);
        sViewsWithIds.put(R.id.tvSmokingNum, 10);
        sViewsWithIds.put(R.id.tvSmokingSpendLabel, 11);
        sViewsWithIds.put(R.id.tvSmokingSpend, 12);
        sViewsWithIds.put(R.id.tvIngestTarLabel, 13);
        sViewsWithIds.put(R.id.tvIngestTar, 14);
        sViewsWithIds.put(R.id.clNordeVio, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback18;

    public SmokingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering indexes 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SmokingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: slot 0 holds the selected ObservableBoolean.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (QuitPlanHeaderView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            );
        // Clears the binding tags on the bound views, the root and the finish button.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.finishButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListenerImpl(this, 4);
        mCallback16 = new ClickListenerImpl(this, 2);
        mCallback15 = new ClickListenerImpl(this, 1);
        mCallback17 = new ClickListenerImpl(this, 3);
        // Creation order is irrelevant. Only the id passed to each listener must match its case in
        // onClickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone makes executeBindings read selected and attach all
                // four listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setPlanViewModel and id 4 to setHandler; any other id returns false.
        if (5 == variableId) {
            setPlanViewModel((CigaretteViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((SmokingInfoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanViewModel(@Nullable CigaretteViewModel PlanViewModel) {
        // Bit 0x2 makes the next pass re-read selected from the new model and move the
        // registration onto it.
        this.mPlanViewModel = PlanViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable SmokingInfoFragment.ClickHandler Handler) {
        // Bit 0x4 is not part of any mask that executeBindings tests.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot reports no change.
                return onChangePlanViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks selected as dirty.
     */
    private boolean onChangePlanViewModelSelected(ObservableBoolean PlanViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CigaretteViewModel planViewModel = mPlanViewModel;
        ObservableBoolean planViewModelSelected = null;
        boolean planViewModelSelectedGet = false;
        // 0xb is 0x1, 0x2 and 0x8 together, leaving out the handler bit. Example: a mask of 0x4
        // gives 0, so the selected state and the finish button are left untouched.
        long selectedDirtyFlags = dirtyFlags & 0xbL;

        if (selectedDirtyFlags != 0) {
                if (planViewModel != null) {
                    // read planViewModel.selected
                    planViewModelSelected = planViewModel.selected;
                }
                // Also called with null, which drops the registration left from a previous model.
                updateRegistration(0, planViewModelSelected);

                if (planViewModelSelected != null) {
                    // read planViewModel.selected.get()
                    planViewModelSelectedGet = planViewModelSelected.get();
                }
        }
        // Wiring: mboundView2 to id 1 (time picker), mboundView3 to id 2 (next step), backButton
        // to id 3 (navigate up), finishButton to id 4 (complete plan).
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.finishButton.setOnClickListener(mCallback18);
        }
        if (selectedDirtyFlags != 0) {
            // Only mboundView1 and mboundView2 take the selected state. With no model, the value
            // stays false and the finish button is GONE.
            this.mboundView1.setSelected(planViewModelSelectedGet);
            this.mboundView2.setSelected(planViewModelSelectedGet);
            this.finishButton.setVisibility(planViewModelSelectedGet ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onClickCallback(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                SmokingInfoFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    // If the fragment has no picker yet, the click does nothing.
                    TimePickerView pickerView = handler.fragment.pickerView;
                    if (pickerView != null) {
                        pickerView.show();
                    }
                }
                break;
            }
            case 2: {
                SmokingInfoFragment.ClickHandler handler = mHandler;
                // Both navigation cases ignore the click while the fragment has no view.
                if (handler != null && handler.fragment.getView() != null) {
                    Navigation.findNavController(handler.fragment.getView())
                            .navigate(R.id.action_smokingInfoFragment_to_controlSmokingFragment);
                }
                break;
            }
            case 3: {
                SmokingInfoFragment.ClickHandler handler = mHandler;
                if (handler != null && handler.fragment.getView() != null) {
                    Navigation.findNavController(handler.fragment.getView()).navigateUp();
                }
                break;
            }
            case 4: {
                SmokingInfoFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    // The same completion sequence as ControlSmokingBinding's NordeVio branch:
                    // complete the plan, clear IS_FIRST_USE, open the main route and finish the
                    // host.
                    SmokingInfoFragment.getViewModel(handler.fragment).completePlan();
                    SPUtils.getInstance().put("IS_FIRST_USE", false);
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    handler.fragment.getActivity().finish();
                }
                break;
            }
        }
    }
}
