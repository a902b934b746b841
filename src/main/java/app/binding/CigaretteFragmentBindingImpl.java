/*
 * Connects the cigarette settings layout to a CigaretteViewModel in both directions. Price, tar
 * and packs flow from ObservableInt fields into three rulers, and each ruler's change listener
 * writes the ruler's data back into the same field. Tar also selects one of six quantity labels,
 * and isCustomTar switches between the tag chips and the tar ruler. Setters and observable
 * callbacks set bits in mDirtyFlags; executeBindings takes and clears them and updates only the
 * affected views. Nine ClickListenerImpl objects call onClickCallback with ids 1 to 9, which pass
 * preset counts, -1 or navigation requests through the ValueListener handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenia.mylibrar.R;

public class CigaretteFragmentBindingImpl extends CigaretteFragmentBinding implements app.databinding.click.ClickListenerImpl.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry no expressions but are located by id into slots 14 to 17, so they can
        // be handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quitPlanView, 14);
        sViewsWithIds.put(R.id.tvCigarettePrice, 15);
        sViewsWithIds.put(R.id.tvTarContent, 16);
        sViewsWithIds.put(R.id.tvNumPerBox, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickQty5;
    /**
     * Each click listener field is built once in the constructor with a fixed source id and
     * attached only on a full invalidate (flag 0x40).
     */
    @Nullable
    public final android.view.View.OnClickListener mClickQty20;
    @Nullable
    public final android.view.View.OnClickListener mClickQty10;
    @Nullable
    public final android.view.View.OnClickListener mClickQty50;
    @Nullable
    public final android.view.View.OnClickListener mClickQty24;
    /**
     * Source id 7 sends -1 to the handler instead of a count.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickQtyNone;
    @Nullable
    public final android.view.View.OnClickListener mClickQty12;
    /**
     * Source id 8 navigates up from the handler's fragment.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickBack;
    /**
     * Source id 9 navigates from the handler's fragment to the smoking-info screen.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickSmokingInfo;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener priceChangeListener = new androidx.databinding.InverseBindingListener() {
        // Called when rulerPrice reports a change. It copies getData() into viewModel.price and
        // skips the write when either the model or its price field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.price.data
            int viewModelPriceData = rulerPrice.getData();
            // localize variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localize variable for viewModel.price
            androidx.databinding.ObservableInt viewModelPrice = null;
            // localize variable for viewModel
            app.smoking.viewmodel.CigaretteViewModel viewModel = CigaretteFragmentBindingImpl.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrice = viewModel.price;

                viewModelJavaLangObjectNull = (viewModelPrice) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Setting the ObservableInt reaches onFieldChange slot 2 as bit 0x4, so the
                    // next pass calls setRulerIndex with the value just read. ObservableInt
                    // notifies only when the stored value actually changes.
                    viewModelPrice.set(viewModelPriceData);
                }
            }
        }
    };
    /**
     * Same pattern as priceChangeListener, for rulerTar and viewModel.tar. A tar written here also
     * updates the quantity label selection on the next pass, because bit 0x2 drives both.
     */
    public androidx.databinding.InverseBindingListener tarChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tar.data
            int viewModelTarData = rulerTar.getData();
            // localize variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localize variable for viewModel.tar
            androidx.databinding.ObservableInt viewModelTar = null;
            // localize variable for viewModel
            app.smoking.viewmodel.CigaretteViewModel viewModel = CigaretteFragmentBindingImpl.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTar = viewModel.tar;

                viewModelJavaLangObjectNull = (viewModelTar) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelTar.set(viewModelTarData);
                }
            }
        }
    };
    /**
     * Same pattern for rulerNumPerBox and viewModel.packs, feeding bit 0x8.
     */
    public androidx.databinding.InverseBindingListener packChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.packs.data
            int viewModelPacksData = rulerNumPerBox.getData();
            // localize variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localize variable for viewModel.packs
            androidx.databinding.ObservableInt viewModelPacks = null;
            // localize variable for viewModel
            app.smoking.viewmodel.CigaretteViewModel viewModel = CigaretteFragmentBindingImpl.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPacks = viewModel.packs;

                viewModelJavaLangObjectNull = (viewModelPacks) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelPacks.set(viewModelPacksData);
                }
            }
        }
    };

    /**
     * Eighteen slots and no included layouts, hence the null includes argument.
     */
    public CigaretteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private CigaretteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: isCustomTar, tar, price and packs in slots 0 to 3. The casts
        // map slots to views: 1 is rulerPrice, 2 rulerNumPerBox, 3 rulerTar, 4 flexTags, 5 to 10
        // the quantity labels, 11 tvNoLimit, 12 ivBack and 13 tvSmokingInfo.
        super(bindingComponent, root, 4
            , (com.jallenia.setting.widget.RulerViewGroup) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.jallenia.setting.widget.RulerViewGroup) bindings[3]
            , (com.jallenia.setting.widget.QuitPlanHeaderView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.jallenia.setting.widget.RulerViewGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.rulerPrice.setTag(null);
        this.flexTags.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rulerTar.setTag(null);
        this.tvQuantity10.setTag(null);
        this.tvQuantity12.setTag(null);
        this.tvQuantity20.setTag(null);
        this.tvQuantity24.setTag(null);
        this.tvQuantity5.setTag(null);
        this.tvQuantity50.setTag(null);
        this.tvNoLimit.setTag(null);
        this.rulerNumPerBox.setTag(null);
        this.tvSmokingInfo.setTag(null);
        setRootTag(root);
        // listeners
        mClickQty5 = new app.databinding.click.ClickListenerImpl(this, 1);
        mClickSmokingInfo = new app.databinding.click.ClickListenerImpl(this, 9);
        mClickQty20 = new app.databinding.click.ClickListenerImpl(this, 4);
        mClickQty10 = new app.databinding.click.ClickListenerImpl(this, 2);
        mClickQty50 = new app.databinding.click.ClickListenerImpl(this, 6);
        mClickQty24 = new app.databinding.click.ClickListenerImpl(this, 5);
        mClickQtyNone = new app.databinding.click.ClickListenerImpl(this, 7);
        mClickQty12 = new app.databinding.click.ClickListenerImpl(this, 3);
        mClickBack = new app.databinding.click.ClickListenerImpl(this, 8);
        // Called last so that every listener exists before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers every block, because each mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model and id 4 the handler; other ids change nothing and return false.
        if (5 == variableId) {
            setViewModel((app.smoking.viewmodel.CigaretteViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.smoking.viewmodel.CigaretteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies inside masks 0x51, 0x52, 0x54 and 0x58. All four observables are
            // therefore re-read from the new model and their observers re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 is tested by no mask in executeBindings. The click callbacks read mHandler
            // when a click happens, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: 0 is isCustomTar, 1
        // tar, 2 price and 3 packs. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCustomTar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTar((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPacks((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomTar(androidx.databinding.ObservableBoolean viewModelIsCustomTar, int fieldId) {
        // Only field id 0 counts. Each of the four handlers sets the bit for its own slot (0x1,
        // 0x2, 0x4 or 0x8) and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTar(androidx.databinding.ObservableInt viewModelTar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableInt viewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPacks(androidx.databinding.ObservableInt viewModelPacks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes arriving during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: 0 for the ints and false for the
        // booleans, which selects no label and shows the chips.
        int viewModelPriceGet = 0;
        boolean viewModelTar5 = false;
        boolean viewModelTar50 = false;
        int viewModelPacksGet = 0;
        int viewModelTarGet = 0;
        boolean viewModelTar10 = false;
        androidx.databinding.ObservableBoolean viewModelIsCustomTar = null;
        boolean viewModelTar20 = false;
        androidx.databinding.ObservableInt viewModelTar = null;
        androidx.databinding.ObservableInt viewModelPrice = null;
        app.smoking.viewmodel.CigaretteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelPacks = null;
        boolean viewModelTar12 = false;
        boolean viewModelIsCustomTarGet = false;
        boolean viewModelTar24 = false;

        // 0x5f is every bit except the handler's 0x20, which no binding reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCustomTar
                            viewModelIsCustomTar = viewModel.isCustomTar;
                        }
                        // Moves the slot 0 observer to the current isCustomTar, or drops it if
                        // that is null.
                        updateRegistration(0, viewModelIsCustomTar);


                        if (viewModelIsCustomTar != null) {
                            // read viewModel.isCustomTar.get()
                            viewModelIsCustomTarGet = viewModelIsCustomTar.get();
                        }
            }
            // Tar is re-read on a full invalidate, a model change or a tar change. Example: tar 20
            // makes only viewModelTar20 true; a value such as -1 or 0 matches none of the six, so
            // no label ends up selected.
            if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tar
                            viewModelTar = viewModel.tar;
                        }
                        updateRegistration(1, viewModelTar);


                        if (viewModelTar != null) {
                            // read viewModel.tar.get()
                            viewModelTarGet = viewModelTar.get();
                        }


                        // read viewModel.tar == 10
                        viewModelTar10 = (viewModelTarGet) == (10);
                        // read viewModel.tar == 5
                        viewModelTar5 = (viewModelTarGet) == (5);
                        // read viewModel.tar == 50
                        viewModelTar50 = (viewModelTarGet) == (50);
                        // read viewModel.tar == 12
                        viewModelTar12 = (viewModelTarGet) == (12);
                        // read viewModel.tar == 20
                        viewModelTar20 = (viewModelTarGet) == (20);
                        // read viewModel.tar == 24
                        viewModelTar24 = (viewModelTarGet) == (24);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.price;
                        }
                        updateRegistration(2, viewModelPrice);


                        if (viewModelPrice != null) {
                            // read viewModel.price.get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.packs
                            viewModelPacks = viewModel.packs;
                        }
                        // Registers slot 3 so that ruler writes to packs come back as bit 0x8.
                        updateRegistration(3, viewModelPacks);


                        if (viewModelPacks != null) {
                            // read viewModel.packs.get()
                            viewModelPacksGet = viewModelPacks.get();
                        }
            }
        }
        // The price ruler position is set only after a price change, a model change or a full
        // invalidate.
        if ((dirtyFlags & 0x54L) != 0) {

            app.nordevio.util.SmokeDataHelper.setRulerIndex(this.rulerPrice, viewModelPriceGet);
        }
        // Listeners never change, so they are attached once per full invalidate; setRulerListener
        // ties each ruler to its inverse listener above.
        if ((dirtyFlags & 0x40L) != 0) {

            app.nordevio.util.SmokeDataHelper.setRulerListener(this.rulerPrice, priceChangeListener);
            this.ivBack.setOnClickListener(mClickBack);
            app.nordevio.util.SmokeDataHelper.setRulerListener(this.rulerTar, tarChangeListener);
            this.tvQuantity10.setOnClickListener(mClickQty10);
            this.tvQuantity12.setOnClickListener(mClickQty12);
            this.tvQuantity20.setOnClickListener(mClickQty20);
            this.tvQuantity24.setOnClickListener(mClickQty24);
            this.tvQuantity5.setOnClickListener(mClickQty5);
            this.tvQuantity50.setOnClickListener(mClickQty50);
            this.tvNoLimit.setOnClickListener(mClickQtyNone);
            app.nordevio.util.SmokeDataHelper.setRulerListener(this.rulerNumPerBox, packChangeListener);
            this.tvSmokingInfo.setOnClickListener(mClickSmokingInfo);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // isCustomTar true hides the chips and shows rulerTar; false or a null model does the
            // reverse.
            this.flexTags.setVisibility(((viewModelIsCustomTarGet) ? (View.GONE) : (View.VISIBLE)));
            this.rulerTar.setVisibility(((viewModelIsCustomTarGet) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The tar ruler and all six labels are driven from the same tar value read above.
            app.nordevio.util.SmokeDataHelper.setRulerIndex(this.rulerTar, viewModelTarGet);
            this.tvQuantity10.setSelected(viewModelTar10);
            this.tvQuantity12.setSelected(viewModelTar12);
            this.tvQuantity20.setSelected(viewModelTar20);
            this.tvQuantity24.setSelected(viewModelTar24);
            this.tvQuantity5.setSelected(viewModelTar5);
            this.tvQuantity50.setSelected(viewModelTar50);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            app.nordevio.util.SmokeDataHelper.setRulerIndex(this.rulerNumPerBox, viewModelPacksGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClickCallback(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mHandler at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(5);
                }
                break;
            }
            // Navigation needs the fragment's view; when getView() returns null, the click is
            // ignored.
            case 9: {
                boolean fragmentViewNull1 = false;
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // read handler.fragment.getView()
                    android.view.View fragmentView = handler.fragment.getView();

                    fragmentViewNull1 = (fragmentView) != (null);



                    if (fragmentViewNull1) {



                        androidx.navigation.Navigation.findNavController(fragmentView).navigate(R.id.action_cigaretteFragment_to_smokingInfoFragment);
                    }
                }
                break;
            }
            case 4: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(20);
                }
                break;
            }
            case 2: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(10);
                }
                break;
            }
            case 6: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(50);
                }
                break;
            }
            case 5: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(24);
                }
                break;
            }
            // -1 is sent in place of a count for the no-limit label.
            case 7: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(-1);
                }
                break;
            }
            case 3: {
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler != null
                    handler.onValueSelected(12);
                }
                break;
            }
            // Navigates up using the same view lookup and null check as case 9.
            case 8: {
                boolean fragmentViewNull1 = false;
                // localize variable for handler != null
                boolean handlerJavaLangObjectNull = false;
                // localize variable for handler
                com.jallenia.setting.plan.fragment.CigaretteFragment.ValueListener handler = this.mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // read handler.fragment.getView()
                    android.view.View fragmentView = handler.fragment.getView();

                    fragmentViewNull1 = (fragmentView) != (null);



                    if (fragmentViewNull1) {



                        androidx.navigation.Navigation.findNavController(fragmentView).navigateUp();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCustomTar
        flag 1 (0x2L): viewModel.tar
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel.packs
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
}
