/*
 * Abstract binding base of a settings layout holding the included page header binding and a
 * bindable close-handler variable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.setting.setting.activity.SettingActivity;

public abstract  class SettingActivityLiteBaseBinding extends ViewDataBinding {
	@NonNull
  public final PageHeaderBindingBase titleBar;
	// variables
  @Bindable
  public SettingActivity.CloseHandler settingActivity;

	/**
	 * Only titleBar is kept; the other view arguments are not stored.
	 */
	public SettingActivityLiteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
   , PageHeaderBindingBase titleBar
		, LinearLayout linearLayout
		, View view
		, AppCompatTextView user
		, AppCompatTextView community
) {
		super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    // Links the header binding here, so running this binding's pending bindings also runs the
    // header's.
    setContainedBinding(this.titleBar);
  }

}
