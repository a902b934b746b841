/*
 * Abstract base for the personal-info screen binding: it holds the included title bar and the two
 * bindable variables, handler and viewModel, and leaves their setters to the subclass so each can
 * mark its own dirty bits.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

public abstract class PersonalInfoPlanBinding extends ViewDataBinding {
	@NonNull
  public final PageHeaderBindingBase titleBar;
	// variables
  @Bindable
  public PersonalInfoAndPlanActivity.ActionHandler handler;
  @Bindable
  public PersonalInfoViewModel viewModel;

	public PersonalInfoPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , PageHeaderBindingBase titleBar
  ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    // Marks the title bar as a contained binding of this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setHandler(@Nullable PersonalInfoAndPlanActivity.ActionHandler handler);
  public abstract void setViewModel(@Nullable PersonalInfoViewModel viewModel);
}
