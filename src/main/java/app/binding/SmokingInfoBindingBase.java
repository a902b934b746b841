/*
 * Base for the smoking-info binding. It holds the bindable plan view model and click handler, plus
 * the views that callers reach by name. The constructor takes twelve views in the fixed order that
 * SmokingInfoBinding passes from its bindings array and stores six of them. The three value text
 * views are renamed from their tv-prefixed parameter names to ingestTarView, smokingNumView and
 * smokingSpendView. No field is kept for the two layouts, the guideline or the three label views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.setting.plan.fragment.SmokingInfoFragment;
import com.jallenia.setting.widget.QuitPlanHeaderView;

import app.smoking.viewmodel.CigaretteViewModel;

public abstract class SmokingInfoBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public CigaretteViewModel mPlanViewModel;
    @Bindable
    public SmokingInfoFragment.ClickHandler mHandler;
    // views
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final QuitPlanHeaderView quitPlanView;
    @NonNull
    public final AppCompatTextView finishButton;
    @NonNull
    public final AppCompatTextView ingestTarView;
    @NonNull
    public final AppCompatTextView smokingNumView;
    @NonNull
    public final AppCompatTextView smokingSpendView;

    public SmokingInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clNordeVio
        , ConstraintLayout clTopContainer
        , Guideline guideline
        , AppCompatImageView backButton
        , QuitPlanHeaderView quitPlanView
        , AppCompatTextView finishButton
        , AppCompatTextView tvIngestTar
        , AppCompatTextView tvIngestTarLabel
        , AppCompatTextView tvSmokingNum
        , AppCompatTextView tvSmokingNumLabel
        , AppCompatTextView tvSmokingSpend
        , AppCompatTextView tvSmokingSpendLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.quitPlanView = quitPlanView;
        this.finishButton = finishButton;
        this.ingestTarView = tvIngestTar;
        this.smokingNumView = tvSmokingNum;
        this.smokingSpendView = tvSmokingSpend;
    }

    /**
     * SmokingInfoBinding implements both setters the same way: store the value, set a dirty bit
     * (0x4 for the handler, 0x2 for the view model), notify the property and request a rebind.
     */
    public abstract void setHandler(@Nullable SmokingInfoFragment.ClickHandler Handler);

    public abstract void setPlanViewModel(@Nullable CigaretteViewModel PlanViewModel);
}
