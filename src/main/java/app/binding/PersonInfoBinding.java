/*
 * Binds two ruler widgets both ways to the age and num ObservableInts of a CigaretteViewModel, and
 * sends clicks on the next button to a navigation action. From model to view, a change in either
 * ObservableInt reaches onFieldChange, which sets a dirty bit, and executeBindings then pushes the
 * value into its ruler through SmokeDataHelper.setRulerIndex. From view to model, the inverse
 * listeners that a full rebind attaches read each ruler's data and write it back into the same
 * ObservableInt. Dirty bits: 0x1 num changed, 0x2 age changed, 0x4 view model replaced, 0x8
 * handler replaced, 0x10 full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.fragment.PersonInfoFragment;
import com.jallenia.setting.widget.QuitPlanHeaderView;
import com.jallenia.setting.widget.RulerViewGroup;

import app.nordevio.util.SmokeDataHelper;
import app.databinding.click.ClickListenerImpl;
import app.databinding.click.ClickListenerImpl.ClickHandler;
import app.smoking.viewmodel.CigaretteViewModel;

public class PersonInfoBinding extends PersonInfoBindingBase implements ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.quitPlanView, 4);
        sViewsWithIds.put(R.id.tvSmokingAge, 5);
        sViewsWithIds.put(R.id.tvSmokingNum, 6);
        sViewsWithIds.put(R.id.tvTip2, 7);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener ageRulerChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of planViewModel.age.get()
            int ageRulerDerivedAttribute = ageRuler.getData();
            CigaretteViewModel planViewModel = mPlanViewModel;
            if (planViewModel != null) {
                ObservableInt planViewModelAge = planViewModel.age;
                if (planViewModelAge != null) {
                    planViewModelAge.set(ageRulerDerivedAttribute);
                }
            }
        }
    };
    /**
     * Same flow as the age listener, but for numRuler and num, and the notification sets bit 0x1.
     */
    public InverseBindingListener numRulerChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of planViewModel.num.get()
            int numRulerDerivedAttribute = numRuler.getData();
            CigaretteViewModel planViewModel = mPlanViewModel;
            if (planViewModel != null) {
                ObservableInt planViewModelNum = planViewModel.num;
                if (planViewModelNum != null) {
                    planViewModelNum.set(numRulerDerivedAttribute);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback26;

    public PersonInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array; index 7 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PersonInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two local fields: slot 0 holds num and slot 1 holds age. These match the
        // updateRegistration indexes and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (QuitPlanHeaderView) bindings[4]
            , (RulerViewGroup) bindings[1]
            , (RulerViewGroup) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ageRuler.setTag(null);
        this.numRuler.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole mask with the full-rebind bit, making every branch of
                // executeBindings run.
                mDirtyFlags = 0x10L;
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
        if (5 == variableId) {
            setPlanViewModel((CigaretteViewModel) variable);
        }
        else if (4 == variableId) {
            // There is no handler setter, so it is assigned here. Bit 0x8 is never tested by
            // executeBindings, because the handler is read only in onClickCallback.
            this.mHandler = (PersonInfoFragment.EventHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanViewModel(@Nullable CigaretteViewModel PlanViewModel) {
        // Bit 0x4 makes the next pass re-read both fields from the new model and move both
        // registrations onto its observables.
        this.mPlanViewModel = PlanViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Field id 0 is the whole-object
        // notification that ObservableInt.set sends.
        switch (localFieldId) {
            case 0 :
                return onChangePlanViewModelNum((ObservableInt) object, fieldId);
            case 1 :
                return onChangePlanViewModelAge((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanViewModelNum(ObservableInt PlanViewModelNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanViewModelAge(ObservableInt PlanViewModelAge, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CigaretteViewModel planViewModel = mPlanViewModel;
        ObservableInt planViewModelNum = null;
        ObservableInt planViewModelAge = null;
        int planViewModelNumGet = 0;
        int planViewModelAgeGet = 0;

        // 0x17 is every bit except the handler bit 0x8. Example: a mask of 0x8 alone skips both
        // reads, and the rulers keep their values.
        if ((dirtyFlags & 0x17L) != 0) {
                // 0x15 means num changed, model replaced or full rebind. Example: a mask of 0x2
                // (age only) skips this block, so numRuler is not touched.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (planViewModel != null) {
                            // read planViewModel.num
                            planViewModelNum = planViewModel.num;
                        }
                        // Runs even when the value is null, which drops the listener on a previous
                        // model's num.
                        updateRegistration(0, planViewModelNum);

                        if (planViewModelNum != null) {
                            // read planViewModel.num.get()
                            planViewModelNumGet = planViewModelNum.get();
                        }
                }
                // 0x16 means age changed, model replaced or full rebind.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (planViewModel != null) {
                            // read planViewModel.age
                            planViewModelAge = planViewModel.age;
                        }
                        updateRegistration(1, planViewModelAge);

                        if (planViewModelAge != null) {
                            // read planViewModel.age.get()
                            planViewModelAgeGet = planViewModelAge.get();
                        }
                }
        }
        // With no model or a null age, the ruler is set to 0.
        if ((dirtyFlags & 0x16L) != 0) {
            SmokeDataHelper.setRulerIndex(this.ageRuler, planViewModelAgeGet);
        }
        // The ruler listeners and the click listener are attached only on a full rebind. On that
        // pass the age index is set before the listeners and the num index after them.
        if ((dirtyFlags & 0x10L) != 0) {
            SmokeDataHelper.setRulerListener(this.ageRuler, ageRulerChangeListener);
            SmokeDataHelper.setRulerListener(this.numRuler, numRulerChangeListener);
            this.nextButton.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            SmokeDataHelper.setRulerIndex(this.numRuler, planViewModelNumGet);
        }
    }

    @Override
    public final void onClickCallback(int sourceId , View callbackArg_0) {
        // Copies the handler once. Any source id navigates, but only when a handler is set and its
        // fragment has a view.
        PersonInfoFragment.EventHandler handler = mHandler;
        if (handler != null && handler.fragment.getView() != null) {
            Navigation.findNavController(handler.fragment.getView())
                    .navigate(R.id.action_personInfoFragment_to_cigaretteFragment);
        }
    }
}
