/*
 * Declares the view references and the two bindable variables, a ValueListener handler and a
 * CigaretteViewModel, for the cigarette settings layout. CigaretteFragmentBindingImpl supplies the
 * constructor arguments from its mapped views and implements both setters. The constructor passes
 * the observed-field count up to ViewDataBinding and stores the view references as final fields,
 * fixed for the life of the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CigaretteFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Read by the click callbacks in CigaretteFragmentBindingImpl when a click happens; while it is
   * null, those clicks do nothing.
   */
  @androidx.databinding.Bindable
  public com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener mHandler;
  /**
   * Source of the price, tar, packs and isCustomTar values shown on screen, and target of the
   * rulers' inverse writes.
   */
  @androidx.databinding.Bindable
  public app.smoking.viewmodel.CigaretteViewModel mViewModel;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerPrice;
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexTags;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerTar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity10;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity12;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity20;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity24;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity5;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuantity50;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoLimit;
  @NonNull
  public final com.jallenia.setting.widget.RulerViewGroup rulerNumPerBox;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSmokingInfo;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   * CigaretteFragmentBindingImpl passes 4, one for each observable it registers.
   */
  public CigaretteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenia.setting.widget.RulerViewGroup rulerPrice,
      com.google.android.flexbox.FlexboxLayout flexTags,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      com.jallenia.setting.widget.RulerViewGroup rulerTar,
      com.jallenia.setting.widget.QuitPlanHeaderView quitPlanView,
      androidx.appcompat.widget.AppCompatTextView tvQuantity10,
      androidx.appcompat.widget.AppCompatTextView tvQuantity12,
      androidx.appcompat.widget.AppCompatTextView tvQuantity20,
      androidx.appcompat.widget.AppCompatTextView tvQuantity24,
      androidx.appcompat.widget.AppCompatTextView tvQuantity5,
      androidx.appcompat.widget.AppCompatTextView tvQuantity50,
      androidx.appcompat.widget.AppCompatTextView tvNoLimit,
      com.jallenia.setting.widget.RulerViewGroup rulerNumPerBox,
      androidx.appcompat.widget.AppCompatTextView tvCigarettePrice,
      androidx.appcompat.widget.AppCompatTextView tvSmokingInfo,
      androidx.appcompat.widget.AppCompatTextView tvNumPerBox,
      androidx.appcompat.widget.AppCompatTextView tvTarContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerPrice = rulerPrice;
    this.flexTags = flexTags;
    this.ivBack = ivBack;
    this.rulerTar = rulerTar;
    this.tvQuantity10 = tvQuantity10;
    this.tvQuantity12 = tvQuantity12;
    this.tvQuantity20 = tvQuantity20;
    this.tvQuantity24 = tvQuantity24;
    this.tvQuantity5 = tvQuantity5;
    this.tvQuantity50 = tvQuantity50;
    this.tvNoLimit = tvNoLimit;
    this.rulerNumPerBox = rulerNumPerBox;
    this.tvSmokingInfo = tvSmokingInfo;
  }

  /**
   * CigaretteFragmentBindingImpl stores the handler, sets its dirty bit and notifies variable id
   * 4.
   */
  public abstract void setHandler(@Nullable com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener Handler);

  /**
   * CigaretteFragmentBindingImpl stores the model, sets bit 0x10 so all four observables are
   * re-read, and notifies variable id 5.
   */
  public abstract void setViewModel(@Nullable app.smoking.viewmodel.CigaretteViewModel ViewModel);
}
