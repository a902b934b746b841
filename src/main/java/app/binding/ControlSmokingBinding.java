/*
 * Binds the control-smoking layout. It maps the layout's views into the base-class fields and
 * attaches two click listeners on the first rebind. Their clicks go to onClickCallback, which
 * either navigates up or checks and stores a smoking plan. The handler given through setVariable
 * or setHandler is read only when a click arrives, so a click before any handler is set does
 * nothing. Dirty flags are a bit mask guarded by this object's lock: setters and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears the mask before acting on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jallenia.base.widget.chart.DataLineChartViewItem;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.activity.NordeVioActivity;
import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.widget.RulerViewGroup;

import app.nordevio.util.SmokeDataHelper;
import app.databinding.click.ClickListenerImpl;
import app.databinding.click.ClickListenerImpl.ClickHandler;
import app.smoking.listener.PlanDialogCallback;
import app.smoking.viewmodel.CigaretteViewModel;

public class ControlSmokingBinding extends ControlSmokingFragmentBinding implements ClickHandler {

    /**
     * Lists only views that carry no binding expression, each mapped to its slot in the bindings
     * array. Slots 0 to 2 (root, icon and tip) are found by their layout binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lineChart, 3);
        sViewsWithIds.put(R.id.bottomContainer, 4);
        sViewsWithIds.put(R.id.nordeVioDays, 5);
        sViewsWithIds.put(R.id.initialCount, 6);
        sViewsWithIds.put(R.id.targetCount, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4. Bit
     * 0x2 marks a handler change and bit 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback24;
    @Nullable
    public final View.OnClickListener mCallback25;

    public ControlSmokingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering indexes 0 to 7; the highest slot used in
        // sViewsWithIds is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ControlSmokingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can return false unconditionally. Each bindings index is cast to the view
        // type that the base constructor expects in that position.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[4]
            , (RulerViewGroup) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (DataLineChartViewItem) bindings[3]
            , (RulerViewGroup) bindings[5]
            , (RulerViewGroup) bindings[7]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback24 = new ClickListenerImpl(this, 1);
        mCallback25 = new ClickListenerImpl(this, 2);
        // Source ids 1 and 2 select the cases in onClickCallback. invalidateAll sets
        // 0x4, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full rebind covers any pending
                // handler bit.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 5 and 4 and false for any other id. For id 5 the value is only
        // cast, so a non-CigaretteViewModel argument throws ClassCastException even though nothing
        // is kept.
        if (5 == variableId) {
            // the plan view model is not used by this layout
            CigaretteViewModel planViewModel = (CigaretteViewModel) variable;
        }
        else if (4 == variableId) {
            setHandler((ControlSmokingFragment.ViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ControlSmokingFragment.ViewHandler Handler) {
        // Sets bit 0x2, but executeBindings ignores that bit. The new handler therefore takes
        // effect simply because onClickCallback reads mHandler at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. They point at this binding rather than at the
        // handler, so one attachment keeps serving every later handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivIcon.setOnClickListener(mCallback24);
            this.tvTip.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void onClickCallback(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copies the field once so the null check and the use below see the same handler.
                ControlSmokingFragment.ViewHandler handler = mHandler;
                // getView returns null when the fragment has no view, such as before its view is
                // created or after it is destroyed; the click is then ignored.
                if (handler != null && handler.fragment.getView() != null) {
                    Navigation.findNavController(handler.fragment.getView()).navigateUp();
                }
                break;
            }
            case 2: {
                ControlSmokingFragment.ViewHandler handler = mHandler;
                if (handler != null) {
                    // Reads the initial count through the static getBinding accessor. The lines
                    // below reach the same rulers through handler.fragment.binding directly.
                    int originalNum = ControlSmokingFragment.getBinding(handler.fragment).rulerLimit.getData();
                    boolean valid;
                    // the target count must not be greater than the initial count
                    if (handler.fragment.binding.rulerTarget.getData() > originalNum) {
                        ToastUtils.showShort("\u76ee\u6807\u652f\u6570\u4e0d\u53ef\u5927\u4e8e\n\u521d\u59cb\u652f\u6570");
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                    if (valid) {
                        // From ChangePlanActivity nothing is stored before the confirm dialog:
                        // PlanDialogCallback stores the plan on confirm, a cancel keeps the old one.
                        if (handler.fragment.getActivity() instanceof ChangePlanActivity) {
                            // The break leaves the switch, so none of the date, flag or preference
                            // writes below run on this path.
                            SmokeDataHelper.showConfirmDialog(handler.fragment.getActivity(),
                                    "\u91cd\u7f6e\u8ba1\u5212\u540e\uff0c\u6240\u6709\u8ba1\u5212\u6570\u636e\u5c06\u4f1a\u6e05\u96f6\uff0c\u60a8\u786e\u5b9a\u8981\u91cd\u7f6e\u8ba1\u5417?",
                                    new PlanDialogCallback(handler));
                            break;
                        }
                        // Writes the control start date and clears the flag first, then stores the
                        // three ruler values and the HAS_SET_DATA marker in the default SPUtils
                        // preferences.
                        SmokeDataHelper.setControlStartDate(TimeUtils.getNowString());
                        SmokeDataHelper.setNordeVio(false);
                        int noSmokeDays = handler.fragment.binding.rulerStart.getData();
                        int originalCount = handler.fragment.binding.rulerLimit.getData();
                        int targetCount = handler.fragment.binding.rulerTarget.getData();
                        SPUtils.getInstance().put("NO_SMOKE_DAYS", noSmokeDays);
                        SPUtils.getInstance().put("ORIGINAL_NUM", originalCount);
                        SPUtils.getInstance().put("TARGET_NUM", targetCount);
                        SPUtils.getInstance().put("HAS_SET_DATA", true);
                        // From NordeVioActivity the plan is completed and the main screen
                        // replaces this activity. From any other host the values are stored and
                        // nothing else happens.
                        if (handler.fragment.getActivity() instanceof NordeVioActivity) {
                            // Completes the plan, clears IS_FIRST_USE, opens the main activity by
                            // its route path and finishes the host, which removes the setup
                            // activity from the back stack.
                            handler.fragment.viewModel.completePlan();
                            SPUtils.getInstance().put("IS_FIRST_USE", false);
                            ARouter.getInstance().build("/main/MainActivity").navigation();
                            handler.fragment.getActivity().finish();
                        }
                    }
                }
                break;
            }
        }
    }
}
