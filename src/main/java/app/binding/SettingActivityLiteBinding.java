/*
 * Wires five settings rows to their click actions and hands the close handler to the included
 * title bar. The constructor maps the views, creates one click listener per row and calls
 * invalidateAll. setVariable with id 4 stores the handler, which the title bar binding and every
 * click case read. Dirty bits are 0x1 for a title bar field change, 0x4 for a new handler and 0x8
 * for a full invalidation. executeBindings consumes them all in one pass, then rebinds the title
 * bar.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.nordevio.setting.settings.viewmodel.SettingViewModel;
import com.jallenia.setting.base.WebViewActivity;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;
import com.jallenia.setting.widget.SettingItemView;

/**
 * Binds the lite settings layout. Each of the five items gets a ClickListenerImpl whose source id
 * selects a case in onClickCallback, and all targets are reached through the settingActivity
 * handler.
 */
public class SettingActivityLiteBinding extends SettingActivityLiteBaseBinding implements app.databinding.click.ClickListenerImpl.ClickHandler {

    /**
     * Lays out the 11-slot binding array: the root is slot 0, the included setting_title_bar
     * binding goes in slot 6, and the five rows read in the constructor occupy slots 1 to 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"setting_title_bar"},
            new int[] {6},
            new int[] {com.jallenia.mylibrar.R.layout.setting_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-mapped views take slots 7 to 10; they are passed to the superclass as
        // references and executeBindings never touches them.
        sViewsWithIds.put(com.jallenia.mylibrar.R.id.top, 7);
        sViewsWithIds.put(com.jallenia.mylibrar.R.id.tvRecommendLabel, 8);
        sViewsWithIds.put(com.jallenia.mylibrar.R.id.llRecommend, 9);
        sViewsWithIds.put(com.jallenia.mylibrar.R.id.tvFeaturesLabel, 10);
    }

    @Nullable
    public final View.OnClickListener userAgreementListener;
    @Nullable
    public final View.OnClickListener rateListener;
    @Nullable
    public final View.OnClickListener changePlanListener;
    @Nullable
    public final View.OnClickListener privacyListener;
    @Nullable
    public final View.OnClickListener personalInfoListener;

    /**
     * Replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SettingItemView itemPersonalInfo;
    @NonNull
    public final SettingItemView itemChangePlan;
    @NonNull
    public final SettingItemView itemPrivacy;
    @NonNull
    public final SettingItemView itemUserAgreement;
    @NonNull
    public final SettingItemView itemRate;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root The root view must be ConstraintLayout
     */
    public SettingActivityLiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingActivityLiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the title bar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (PageHeaderBindingBase) bindings[6]
            , (LinearLayout) bindings[9]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setTag(null) clears the tag mapBindings used to place each row in its slot.
        this.itemPersonalInfo = (SettingItemView) bindings[1];
        this.itemPersonalInfo.setTag(null);
        this.itemChangePlan = (SettingItemView) bindings[2];
        this.itemChangePlan.setTag(null);
        this.itemPrivacy = (SettingItemView) bindings[3];
        this.itemPrivacy.setTag(null);
        this.itemUserAgreement = (SettingItemView) bindings[4];
        this.itemUserAgreement.setTag(null);
        this.itemRate = (SettingItemView) bindings[5];
        this.itemRate.setTag(null);

        setRootTag(root);
        // listeners
        userAgreementListener = new app.databinding.click.ClickListenerImpl(this, 4);
        // These source ids must match the onClickCallback cases: 1 personal info, 2 change plan, 3
        // privacy, 4 user agreement, 5 rate.
        rateListener = new app.databinding.click.ClickListenerImpl(this, 5);
        changePlanListener = new app.databinding.click.ClickListenerImpl(this, 2);
        privacyListener = new app.databinding.click.ClickListenerImpl(this, 3);
        personalInfoListener = new app.databinding.click.ClickListenerImpl(this, 1);
        // invalidateAll runs after the listeners exist, so the first executeBindings sees bit 0x8
        // and attaches all five of them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes made during the pass set new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read after the flags are taken. A handler set just before this point is
        // bound in this pass, and one set later raises 0x4 again.
        SettingActivity.CloseHandler viewModel = settingActivity;

        // Listeners are attached only on a full invalidation. A new handler needs no reattachment,
        // because each listener reaches onClickCallback, which reads settingActivity at click
        // time.
        if ((dirtyFlags & 8L) != 0) {

            this.itemPersonalInfo.setOnClickListener(personalInfoListener);
            this.itemChangePlan.setOnClickListener(changePlanListener);
            this.itemPrivacy.setOnClickListener(privacyListener);
            this.itemUserAgreement.setOnClickListener(userAgreementListener);
            this.itemRate.setOnClickListener(rateListener);
        }

        // 12 is 0x4 | 0x8. For example, after setVariable(4, h) the flags are 0x4: 0x4 & 8 is 0,
        // so the listeners are skipped, while 0x4 & 12 is 4, so the title bar receives h.
        if ((dirtyFlags & 12) != 0) {
            this.titleBar.setPageViewModel(viewModel);
        }
        // Runs the title bar's own pending bindings in the same pass, including whatever
        // setPageViewModel just changed.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
        // Pending work in the title bar counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (5 == variableId) {
            // Only type-checked; the layout does not use this variable
            SettingViewModel settingViewModel = (SettingViewModel) variable;
        }
        else if (4 == variableId) {
            // A value of another type throws ClassCastException. Null is accepted and makes every
            // click action do nothing.
            settingActivity = (SettingActivity.CloseHandler) variable;
            synchronized(this) {
                // Bit 0x4 makes the next executeBindings push the handler into the title bar
                // without reattaching listeners.
                mDirtyFlags |= 0x4L;
            }
            // Notifies observers of property id 4, the same id this branch matches.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner, so it shares this binding's
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar, the one field reserved in the constructor.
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
                    // executeBindings does not test bit 0x1, so on its own it leads to a pass that
                    // only reruns the title bar's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClickCallback(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the listeners built in the constructor; any other id falls through
        // with no action.
        switch(sourceId) {
            case 1: {
                // settingActivity != null
                boolean settingActivityJavaLangObjectNull = false;

                // Each case checks the handler at click time, so taps before setVariable(4, ...)
                // are ignored.
                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {

                    // The Intent is built and started from the handler's activity field, so the
                    // new screen starts from that activity.
                    settingActivity.activity.startActivity(new Intent(settingActivity.activity, PersonalInfoAndPlanActivity.class));
                }
                break;
            }
            case 2: {
                // settingActivity != null
                boolean settingActivityJavaLangObjectNull = false;

                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {

                    settingActivity.activity.startActivity(new Intent(settingActivity.activity, ChangePlanActivity.class));
                }
                break;
            }
            case 3: {
                // settingActivity != null
                boolean settingActivityJavaLangObjectNull = false;

                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {

                    // The privacy item passes 0 to WebViewActivity.launch and the user agreement
                    // item passes 1.
                    WebViewActivity.launch(settingActivity.activity, 0);
                }
                break;
            }
            case 4: {
                // settingActivity != null
                boolean settingActivityJavaLangObjectNull = false;

                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {

                    WebViewActivity.launch(settingActivity.activity, 1);
                }
                break;
            }
            case 5: {
                // settingActivity != null
                boolean settingActivityJavaLangObjectNull = false;

                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {

                    // Open this app's page in the market app
                    SettingActivity activity = settingActivity.activity;
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK starts the market app as a new task rather than
                    // inside this settings task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no installed app handles market URIs, startActivity throws
                    // ActivityNotFoundException: the tap then does nothing.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
            }
        }
    }
}
