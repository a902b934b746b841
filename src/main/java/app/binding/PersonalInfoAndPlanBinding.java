/*
 * Connects five SettingItemView rows to five ObservableField<SettingBean> values on
 * PersonalInfoViewModel, forwards the ActionHandler to the included title bar, and turns row
 * clicks into edit dialogs. Setters and field-change callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and refreshes just the
 * rows whose bits are set. The title bar is a contained binding, so invalidation, pending checks,
 * lifecycle owner and execution are forwarded to it. Clicks reach onClickCallback through
 * ClickListenerImpl with source ids 1 to 5, one per row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.nordevio.util.SmokeDataHelper;
import app.databinding.click.ClickListenerImpl;
import app.personal.listener.CigarettePriceListener;
import app.personal.listener.NumPerBoxListener;
import app.personal.listener.PlanCompleteListener;
import app.personal.listener.SmokingAgeListener;
import app.personal.listener.SmokingNumListener;
import app.personal.listener.TarContentListener;
import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;

public class PersonalInfoAndPlanBinding extends PersonalInfoPlanBinding implements ClickListenerImpl.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Seven binding slots: the root at 0, the five rows at 1 to 5, and the included
		// setting_title_bar layout at 6, declared as an include of the root view (index 0).
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0
			, new String[] {"setting_title_bar"}
			, new int[] {6}
			, new int[] { com.jallenia.mylibrar.R.layout.setting_title_bar});
		sViewsWithIds = null;
	}
	/**
	 * Bit map: 0x1 smokingNum, 0x2 packSize, 0x4 tar, 0x8 smokingAge, 0x10 cigarettePrice, 0x20
	 * title bar, 0x40 viewModel, 0x80 handler, 0x100 full invalidation. Starts at -1 (all bits)
	 * until the constructor's invalidateAll replaces it with 0x100.
	 */
	public long mDirtyFlags = -1L;
	// views
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	@NonNull
	public final com.jallenia.setting.widget.SettingItemView smokingAgeItem;
	@NonNull
	public final com.jallenia.setting.widget.SettingItemView smokingNumItem;
	@NonNull
	public final com.jallenia.setting.widget.SettingItemView cigarettePriceItem;
	@NonNull
	public final com.jallenia.setting.widget.SettingItemView packSizeItem;
	@NonNull
	public final com.jallenia.setting.widget.SettingItemView tarItem;
	// listeners
	@Nullable
	public final android.view.View.OnClickListener tarClickListener;
	@Nullable
	public final android.view.View.OnClickListener cigarettePriceClickListener;
	@Nullable
	public final android.view.View.OnClickListener packSizeClickListener;
	@Nullable
	public final android.view.View.OnClickListener smokingAgeClickListener;
	@Nullable
	public final android.view.View.OnClickListener smokingNumClickListener;

	public PersonalInfoAndPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private PersonalInfoAndPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Six local fields: ids 0 to 4 for the view-model ObservableFields and 5 for the title
		// bar, matching the cases in onFieldChange.
		super(bindingComponent, root, 6
        , (PageHeaderBindingBase) bindings[6]
        );
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.smokingAgeItem = (com.jallenia.setting.widget.SettingItemView) bindings[1];
		this.smokingAgeItem.setTag(null);
		this.smokingNumItem = (com.jallenia.setting.widget.SettingItemView) bindings[2];
		this.smokingNumItem.setTag(null);
		this.cigarettePriceItem = (com.jallenia.setting.widget.SettingItemView) bindings[3];
		this.cigarettePriceItem.setTag(null);
		this.packSizeItem = (com.jallenia.setting.widget.SettingItemView) bindings[4];
		this.packSizeItem.setTag(null);
		this.tarItem = (com.jallenia.setting.widget.SettingItemView) bindings[5];
		this.tarItem.setTag(null);
		setRootTag(root);
		// listeners
		this.tarClickListener = new ClickListenerImpl(this, 5);
		this.cigarettePriceClickListener = new ClickListenerImpl(this, 3);
		this.packSizeClickListener = new ClickListenerImpl(this, 4);
		this.smokingAgeClickListener = new ClickListenerImpl(this, 1);
		this.smokingNumClickListener = new ClickListenerImpl(this, 2);
		// Replaces the all-ones initial flags with 0x100 so the first executeBindings attaches the
		// listeners and binds every row.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assignment, not OR: 0x100 is inside every mask executeBindings tests, so it alone
			// forces a full refresh and any narrower bits would be redundant.
			mDirtyFlags = 0x100L;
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
		// A clean parent still reports pending work while the contained title bar has unbound
		// changes.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		    // Variable id 5 is the view model and 4 the handler; any other id returns false so the
		    // caller knows it was not applied, and a value of the wrong type throws
		    // ClassCastException from the cast.
		    if (5 == variableId) {
			setViewModel((PersonalInfoViewModel) variable);
		}
		else if (4 == variableId) {
			setHandler((PersonalInfoAndPlanActivity.ActionHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id passed to updateRegistration; each case casts the changed object
		// and sets its own dirty bit, and unknown ids return false so no rebind is scheduled.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelSmokingNum((androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean>) object, fieldId);
			case 1 :
				return onChangeViewModelPackSize((androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean>) object, fieldId);
			case 2 :
				return onChangeViewModelTar((androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean>) object, fieldId);
			case 3 :
				return onChangeViewModelSmokingAge((androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean>) object, fieldId);
			case 4 :
				return onChangeViewModelCigarettePrice((androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean>) object, fieldId);
			case 5 :
				return onChangeTitleBar((PageHeaderBindingBase) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelSmokingNum(androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> ViewModelSmokingNum, int fieldId) {
		// fieldId 0 is what ObservableField reports when its whole value is set; only then is bit
		// 0x1 set and true returned so a rebind follows.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPackSize(androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> ViewModelPackSize, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTar(androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> ViewModelTar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSmokingAge(androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> ViewModelSmokingAge, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCigarettePrice(androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> ViewModelCigarettePrice, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * No mask in executeBindings tests 0x20; the bit only keeps hasPendingBindings true, while the
	 * title bar itself is rebound by executeBindingsOn at the end of every pass.
	 */
	private boolean onChangeTitleBar(PageHeaderBindingBase TitleBar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
		// Stores first, then sets 0x40; because 0x40 is in all five row masks, a new view model
		// rebinds every row and re-registers all five observables.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	public void setHandler(@Nullable PersonalInfoAndPlanActivity.ActionHandler Handler) {
		// Bit 0x80 only reaches the 0x180 mask, so a new handler updates the title bar and leaves
		// the rows alone; the click callbacks read this field at click time.
		this.handler = Handler;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		// Flags are copied and zeroed under the lock, so a change that arrives while views are
		// being updated sets fresh bits and triggers another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.jallenia.setting.bean.SettingBean viewModelSmokingNumGet = null;
		com.jallenia.setting.bean.SettingBean viewModelPackSizeGet = null;
		com.jallenia.setting.bean.SettingBean viewModelTarGet = null;
		androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> viewModelSmokingNum = null;
		com.jallenia.setting.bean.SettingBean viewModelSmokingAgeGet = null;
		androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> viewModelPackSize = null;
		com.jallenia.setting.bean.SettingBean viewModelCigarettePriceGet = null;
		androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> viewModelTar = null;
		PersonalInfoViewModel viewModel = this.viewModel;
		androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> viewModelSmokingAge = null;
		androidx.databinding.ObservableField<com.jallenia.setting.bean.SettingBean> viewModelCigarettePrice = null;
		PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;

		// 0x15f is the union of the five row masks; when none of those bits is set the view-model
		// reads are skipped, and no row is bound either.
		if ((dirtyFlags & 0x15fL) != 0) {


			// Example: smokingNum changes, flags are 0x1, 0x1 & 0x141 is nonzero while the other
			// four masks give zero, so only that field is re-read and only smokingNumItem is
			// rebound.
			if ((dirtyFlags & 0x141L) != 0) {
				if (viewModel != null) {
					// read viewModel.smokingNum
					viewModelSmokingNum = viewModel.smokingNum;
				}
				// Re-registers local field 0 on the current observable; with a null view model
				// null is passed, which drops the old registration, and the row is then bound with
				// null.
				updateRegistration(0, viewModelSmokingNum);
				if (viewModelSmokingNum != null) {
					// read viewModel.smokingNum.get()
					viewModelSmokingNumGet = viewModelSmokingNum.get();
				}
			}
			if ((dirtyFlags & 0x142L) != 0) {
				if (viewModel != null) {
					// read viewModel.packSize
					viewModelPackSize = viewModel.packSize;
				}
				updateRegistration(1, viewModelPackSize);
				if (viewModelPackSize != null) {
					// read viewModel.packSize.get()
					viewModelPackSizeGet = viewModelPackSize.get();
				}
			}
			if ((dirtyFlags & 0x144L) != 0) {
				if (viewModel != null) {
					// read viewModel.tar
					viewModelTar = viewModel.tar;
				}
				updateRegistration(2, viewModelTar);
				if (viewModelTar != null) {
					// read viewModel.tar.get()
					viewModelTarGet = viewModelTar.get();
				}
			}
			if ((dirtyFlags & 0x148L) != 0) {
				if (viewModel != null) {
					// read viewModel.smokingAge
					viewModelSmokingAge = viewModel.smokingAge;
				}
				updateRegistration(3, viewModelSmokingAge);
				if (viewModelSmokingAge != null) {
					// read viewModel.smokingAge.get()
					viewModelSmokingAgeGet = viewModelSmokingAge.get();
				}
			}
			if ((dirtyFlags & 0x150L) != 0) {
				if (viewModel != null) {
					// read viewModel.cigarettePrice
					viewModelCigarettePrice = viewModel.cigarettePrice;
				}
				updateRegistration(4, viewModelCigarettePrice);
				if (viewModelCigarettePrice != null) {
					// read viewModel.cigarettePrice.get()
					viewModelCigarettePriceGet = viewModelCigarettePrice.get();
				}
			}
		}
		// Listeners are final and never change, so they are attached only on a full invalidation.
		if ((dirtyFlags & 0x100L) != 0) {
			this.smokingAgeItem.setOnClickListener(this.smokingAgeClickListener);
			this.smokingNumItem.setOnClickListener(this.smokingNumClickListener);
			this.cigarettePriceItem.setOnClickListener(this.cigarettePriceClickListener);
			this.packSizeItem.setOnClickListener(this.packSizeClickListener);
			this.tarItem.setOnClickListener(this.tarClickListener);
		}

		if ((dirtyFlags & 0x148L) != 0) {
			this.smokingAgeItem.bind(viewModelSmokingAgeGet);
		}
		if ((dirtyFlags & 0x141L) != 0) {
			this.smokingNumItem.bind(viewModelSmokingNumGet);
		}
		if ((dirtyFlags & 0x150L) != 0) {
			this.cigarettePriceItem.bind(viewModelCigarettePriceGet);
		}
		if ((dirtyFlags & 0x142L) != 0) {
			this.packSizeItem.bind(viewModelPackSizeGet);
		}
		if ((dirtyFlags & 0x144L) != 0) {
			this.tarItem.bind(viewModelTarGet);
		}
		// 0x180 covers a new handler (0x80) or a full invalidation (0x100); the handler is handed
		// to the title bar as its page view model.
		if ((dirtyFlags & 0x180L) != 0) {
			this.titleBar.setPageViewModel(handler);
		}
		executeBindingsOn(titleBar);
	}
	// Listener Stub Implementations
	// Opens the editor for the clicked item, seeded with the stored value.
	@Override
	public final void onClickCallback(int sourceId , android.view.View callbackArg_0) {
		// Every case reads handler once into a local and does nothing when it is null; stored
		// values come from the activity's LiveData, and when that holds no value the seed falls
		// back to 0.
		switch(sourceId) {
			case 1: {
				PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;
				if (handler != null) {
					PersonalAndCigaretteInfo info = handler.activity.viewModel.infoState.liveData.getValue();
					int smokingAge = info != null ? info.getSmokingAge() : 0;
					// The age listener is seeded with the stored age, and the PlanCompleteListener
					// wrapping it, not the age listener itself, is what showConfirmDialog
					// receives, with a null message.
					SmokingAgeListener listener = new SmokingAgeListener(handler, smokingAge);
					// Age and count open through showConfirmDialog wrapped in PlanCompleteListener.
					// Price, pack size and tar use handler.showValueDialog instead.
					SmokeDataHelper.showConfirmDialog(handler.activity, null, new PlanCompleteListener(handler, listener));
				}
				break;
			}
			case 2: {
				PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;
				if (handler != null) {
					PersonalAndCigaretteInfo info = handler.activity.viewModel.infoState.liveData.getValue();
					int smokingNum = info != null ? info.getSmokingNum() : 0;
					SmokingNumListener listener = new SmokingNumListener(handler, smokingNum);
					SmokeDataHelper.showConfirmDialog(handler.activity, null, new PlanCompleteListener(handler, listener));
				}
				break;
			}
			case 3: {
				PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;
				if (handler != null) {
					PersonalAndCigaretteInfo info = handler.activity.viewModel.infoState.liveData.getValue();
					// Unlike cases 1 and 2, this goes straight to showValueDialog with the stored
					// price, or 0 when no info is loaded, and a CigarettePriceListener that gets
					// only the handler.
					handler.showValueDialog("\u9999\u70df\u4ef7\u683c", info != null ? info.getCigarettePrice() : 0, 1, 200,
							new CigarettePriceListener(handler));
				}
				break;
			}
			case 4: {
				PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;
				if (handler != null) {
					PersonalAndCigaretteInfo info = handler.activity.viewModel.infoState.liveData.getValue();
					// NumPerBoxListener also receives the info object itself, which is null here
					// when the LiveData holds no value.
					handler.showValueDialog("\u6bcf\u76d2\u652f\u6570", info != null ? info.getNumPerBox() : 0, 1, 100,
							new NumPerBoxListener(handler, info));
				}
				break;
			}
			case 5: {
				PersonalInfoAndPlanActivity.ActionHandler handler = this.handler;
				if (handler != null) {
					PersonalAndCigaretteInfo info = handler.activity.viewModel.infoState.liveData.getValue();
					// Tar passes the literals 0 and 15 where price passes 1 and 200 and pack size
					// 1 and 100.
					handler.showValueDialog("\u7126\u6cb9\u542b\u91cf", info != null ? info.getTarContent() : 0, 0, 15,
							new TarContentListener(handler));
				}
				break;
			}
		}
	}
}
