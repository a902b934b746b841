/*
 * Screen for the cigarette tar setting. It supplies its layout and a white status bar and gets a
 * CigaretteViewModel by class. In initView it binds that view model together with a ValueListener,
 * which writes picker choices back into the view model. initData does nothing.
 */
package com.jallenia.setting.plan.fragment;

import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.binding.CigaretteFragmentBinding;
import app.smoking.viewmodel.CigaretteViewModel;

public class CigaretteFragment extends VmFragment<CigaretteViewModel, CigaretteFragmentBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_cigarette;
    }

    @Override
    public void initImmersionBar() {
        setStatusBarColor(R.color.setting_white_FF);
    }

    @Override
    public CigaretteViewModel createViewModel() {
        return getViewModel(CigaretteViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.setHandler(new ValueListener());
    }

    /**
     * Inner class, so each pick writes straight into the enclosing fragment's viewModel. The
     * public fragment field gives holders of the listener that enclosing instance.
     */
    public class ValueListener {
        public final CigaretteFragment fragment = CigaretteFragment.this;
        /**
         * -1 is the picker's no-limit value. It sets isCustomTar and leaves tar unchanged. A
         * numeric pick only sets tar and never clears isCustomTar.
         */
        public void onValueSelected(int count) {
            if(count == -1) {
                viewModel.isCustomTar.set(true);
                return;
            }
            viewModel.tar.set(count);
        }
    }

}
