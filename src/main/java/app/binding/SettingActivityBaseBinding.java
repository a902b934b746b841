/*
 * Abstract base for the settings screen binding: it keeps the five clickable item rows, the reset
 * label, the recommend block and the included title bar, plus the bindable CloseHandler in
 * mViewModel. Subclasses supply every view through the constructor, taken from their mapped
 * binding slots, and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.setting.setting.activity.SettingActivity;

public abstract class SettingActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemChangePlan;

    @NonNull
    public final ConstraintLayout itemPersonalInfo;

    @NonNull
    public final ConstraintLayout itemUserAgreement;

    @NonNull
    public final ConstraintLayout itemPrivacy;

    @NonNull
    public final PageHeaderBindingBase titleBar;

    @NonNull
    public final ConstraintLayout itemFeedback;

    @NonNull
    public final LinearLayout recommendBlock;

    @NonNull
    public final AppCompatTextView resetLabel;

    /**
     * Holds the CloseHandler that the subclass forwards to the title bar and whose activity its
     * click callbacks use.
     */
    @Bindable
    public SettingActivity.CloseHandler mViewModel;

    public SettingActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemChangePlan
        , ConstraintLayout itemPersonalInfo
        , ConstraintLayout itemUserAgreement
        , ConstraintLayout itemPrivacy
        , PageHeaderBindingBase titleBar
        , ConstraintLayout itemFeedback
        , AppCompatImageView ivPrivacyPolicy
        , AppCompatImageView ivVersion
        , LinearLayout recommendBlock
        , View top
        , AppCompatTextView resetLabel
        , AppCompatTextView tvFeaturesLabel
        , AppCompatTextView tvFeedback
        , AppCompatTextView tvModifyPlanTitle
        , AppCompatTextView tvPersonalInfoTitle
        , AppCompatTextView tvRecommendLabel
    ) {
        // _localFieldCount sizes the observed-field slots kept by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChangePlan = itemChangePlan;
        this.itemPersonalInfo = itemPersonalInfo;
        this.itemUserAgreement = itemUserAgreement;
        this.itemPrivacy = itemPrivacy;
        this.titleBar = titleBar;
        // The title bar is registered as contained right after it is stored, so it is already set
        // when the subclass constructor calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.itemFeedback = itemFeedback;
        this.recommendBlock = recommendBlock;
        this.resetLabel = resetLabel;
    }

    public abstract void setViewModel(@Nullable SettingActivity.CloseHandler viewModel);
}
