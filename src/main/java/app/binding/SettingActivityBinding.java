/*
 * Binds the full settings screen: six views get click listeners, and the CloseHandler in
 * mViewModel is forwarded to the included title bar. mDirtyFlags uses 0x1 for a title-bar change,
 * 0x4 for a new handler and 0x8 for full invalidation; executeBindings acts on 0x8 and 0x4. Clicks
 * open other activities, web pages or a reset confirmation through the activity held by the
 * current handler.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.nordevio.util.SmokeDataHelper;
import app.databinding.click.ClickListenerImpl;
import app.personal.listener.ResetDataListener;
import app.nordevio.setting.settings.viewmodel.SettingViewModel;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.base.WebViewActivity;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

/**
 * Full settings binding with six clickable views. Source ids 1 to 6 route clicks through
 * onClickCallback to the handler held in mViewModel.
 */
public class SettingActivityBinding extends SettingActivityBaseBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: root 0, the clickable views 1 to 6, the title bar include at 7, and
        // views found only by id at 8 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"setting_title_bar"},
            new int[] {7},
            new int[] {R.layout.setting_title_bar});
        // These views have ids but no binding tags, so mapBindings locates them by id and puts
        // them in the listed slots; the constructor hands them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.llRecommend, 9);
        sViewsWithIds.put(R.id.tvRecommendLabel, 10);
        sViewsWithIds.put(R.id.tvPersonalInfoTitle, 11);
        sViewsWithIds.put(R.id.tvModifyPlanTitle, 12);
        sViewsWithIds.put(R.id.tvFeedback, 13);
        sViewsWithIds.put(R.id.tvFeaturesLabel, 14);
        sViewsWithIds.put(R.id.ivPrivacyPolicy, 15);
        sViewsWithIds.put(R.id.ivVersion, 16);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener feedbackListener;
    @Nullable
    public final View.OnClickListener privacyListener;
    @Nullable
    public final View.OnClickListener resetListener;
    @Nullable
    public final View.OnClickListener userAgreementListener;
    @Nullable
    public final View.OnClickListener changePlanListener;
    @Nullable
    public final View.OnClickListener personalInfoListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root The root view must be ConstraintLayout
     */
    public SettingActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves id 0, which onFieldChange routes to the title bar. The slot
        // order must match the base constructor's parameter order: slot 2 is change plan and slot
        // 1 personal info, not the reverse.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (PageHeaderBindingBase) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (LinearLayout) bindings[9]
            , (View) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
        );
        // The tags mapBindings used to find these views are cleared now that the views are held in
        // fields.
        this.itemChangePlan.setTag(null);
        this.itemPersonalInfo.setTag(null);
        this.itemUserAgreement.setTag(null);
        this.itemPrivacy.setTag(null);
        this.itemFeedback.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetLabel.setTag(null);

        setRootTag(root);
        // listeners
        feedbackListener = new ClickListenerImpl(this, 5);
        // These ids must match onClickCallback: 1 personal info, 2 change plan, 3 privacy, 4 user
        // agreement, 5 feedback, 6 reset.
        privacyListener = new ClickListenerImpl(this, 3);
        resetListener = new ClickListenerImpl(this, 6);
        userAgreementListener = new ClickListenerImpl(this, 4);
        changePlanListener = new ClickListenerImpl(this, 2);
        personalInfoListener = new ClickListenerImpl(this, 1);
        // Sets bit 8 and schedules the first pass, which attaches all six listeners and forwards
        // the handler.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views are being updated lead to
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity.CloseHandler viewModel = this.mViewModel;

        // Bit 8 is only set by invalidateAll; the listeners are final, so they need attaching only
        // once per full refresh.
        if ((dirtyFlags & 8L) != 0) {

            this.itemChangePlan.setOnClickListener(changePlanListener);
            this.itemPersonalInfo.setOnClickListener(personalInfoListener);
            this.itemUserAgreement.setOnClickListener(userAgreementListener);
            this.itemPrivacy.setOnClickListener(privacyListener);
            this.itemFeedback.setOnClickListener(feedbackListener);
            this.resetLabel.setOnClickListener(resetListener);
        }

        // 12 is 0x8 | 0x4. Example: setViewModel leaves flags at 0x4, 0x4 & 12 is 4, so the title
        // bar gets the new handler, while 0x4 & 8 is 0 and the listeners are left alone.
        if ((dirtyFlags & 12) != 0) {
            this.titleBar.setPageViewModel(viewModel);
        }
        // The title bar's own pending bindings run in every pass, whatever bits were set here.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 falls inside both tested masks (8 and 12), so replacing earlier bits still
            // refreshes everything.
            mDirtyFlags = 8L;
        }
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
        // Pending work in the contained title bar also counts, even when this binding's flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 5 and 4 and false for any other id; a value of the wrong type
        // throws ClassCastException from either cast.
        if (5 == variableId) {
            // Only type-checked; the layout does not use this variable
            SettingViewModel settingViewModel = (SettingViewModel) variable;
        }
        else if (4 == variableId) {
            setViewModel((SettingActivity.CloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar follows the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return on_titleBar((PageHeaderBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean on_titleBar(PageHeaderBindingBase titleBar1, int fieldId) {
        // 0 means every property of the title bar changed
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1; the bit only keeps hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingActivity.CloseHandler viewModel) {
        // Stores the handler before marking 0x4 so the next executeBindings reads the new value;
        // notifyPropertyChanged(4) uses the id that setVariable maps to this setter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClickCallback(int sourceId, View callbackArg_0) {
        // Every case except 5 copies mViewModel into a local once and does nothing when it is
        // null, so clicks before a handler is set are ignored.
        switch(sourceId) {
            case 1: {
                SettingActivity.CloseHandler settingActivity = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (settingActivity) != (null);
                if (viewModelJavaLangObjectNull) {


                    settingActivity.activity.startActivity(new Intent(settingActivity.activity, PersonalInfoAndPlanActivity.class));
                }
                break;
            }
            case 2: {
                SettingActivity.CloseHandler settingActivity = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (settingActivity) != (null);
                if (viewModelJavaLangObjectNull) {


                    settingActivity.activity.startActivity(new Intent(settingActivity.activity, ChangePlanActivity.class));
                }
                break;
            }
            case 3: {
                SettingActivity.CloseHandler settingActivity = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (settingActivity) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Privacy and user agreement both open WebViewActivity and differ only in the
                    // int passed, 0 here and 1 in case 4.
                    WebViewActivity.launch(settingActivity.activity, 0);
                }
                break;
            }
            case 4: {
                SettingActivity.CloseHandler settingActivity = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (settingActivity) != (null);
                if (viewModelJavaLangObjectNull) {


                    WebViewActivity.launch(settingActivity.activity, 1);
                }
                break;
            }
            case 5: {
                // The feedback item has no action
                break;
            }
            case 6: {
                SettingActivity.CloseHandler settingActivity = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (settingActivity) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Shows a confirmation with a fixed message; ResetDataListener is given the
                    // whole handler, not only its activity.
                    SmokeDataHelper.showConfirmDialog(settingActivity.activity,
                            "\u5c06\u91cd\u7f6e\u6240\u6709\u4ea7\u54c1\u6570\u636e\u5e76\u6062\u590d\u5230\u521d\u59cb\u72b6\u6001",
                            new ResetDataListener(settingActivity));
                }
                break;
            }
        }
    }
}
