/*
 * Base for the personal-info binding. It holds the bindable plan view model and event handler,
 * plus the three views the subclass binds: age ruler, num ruler and next button. The constructor
 * receives seven views in the order PersonInfoBinding passes from its bindings array and stores
 * only those three. The header and the three text views are accepted but not kept.
 * PersonInfoBinding implements setPlanViewModel by setting dirty bit 0x4 and requesting a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.setting.plan.fragment.PersonInfoFragment;
import com.jallenia.setting.widget.QuitPlanHeaderView;
import com.jallenia.setting.widget.RulerViewGroup;

import app.smoking.viewmodel.CigaretteViewModel;

public abstract class PersonInfoBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public CigaretteViewModel mPlanViewModel;
    @Bindable
    public PersonInfoFragment.EventHandler mHandler;
    // views
    @NonNull
    public final RulerViewGroup ageRuler;
    @NonNull
    public final RulerViewGroup numRuler;
    @NonNull
    public final AppCompatTextView nextButton;

    public PersonInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , QuitPlanHeaderView quitPlanView
        , RulerViewGroup ageRuler
        , RulerViewGroup numRuler
        , AppCompatTextView nextButton
        , AppCompatTextView tvSmokingAge
        , AppCompatTextView tvSmokingNum
        , AppCompatTextView tvTip2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageRuler = ageRuler;
        this.numRuler = numRuler;
        this.nextButton = nextButton;
    }

    public abstract void setPlanViewModel(@Nullable CigaretteViewModel PlanViewModel);
}
