/*
 * Screen for changing a plan, built on VmFragment, which supplies the binding, viewModel and
 * fragmentProvider used here. initView passes the ChangePlanViewModel to the layout as its plan
 * model and a FinishListener as its viewModel, so the layout can call onFinished to close the host
 * activity.
 */
package com.jallenia.setting.setting.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.binding.ChangePlanFragmentBaseBinding;
import app.ad.callback.Callback;
import app.quit.plan.changeplan.viewmodel.ChangePlanViewModel;

/**
 * 更改计划页面
 */
public class ChangePlanFragment extends VmFragment<ChangePlanViewModel, ChangePlanFragmentBaseBinding> {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(true).autoDarkModeEnable(true).init();
    }

    @Override
    public void initView() {
        binding.setPlanModel(viewModel);
        binding.setViewModel(new FinishListener());
        binding.titleBar.titleView.setText("更改计划");
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_change_plan;
    }

    @Override
    public ChangePlanViewModel createViewModel() {
        // The provider is built once and reused, so repeated calls return the same fragment-scoped
        // ChangePlanViewModel; NewInstanceFactory needs a no-argument constructor.
        if (fragmentProvider == null) {
            fragmentProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
        return fragmentProvider.get(ChangePlanViewModel.class);
    }

    @Override
    public void initData() {

    }

    public class FinishListener implements Callback{
        public final ChangePlanFragment fragment = ChangePlanFragment.this;

        @Override
        public void onFinished() {
            // Returns quietly when the fragment is no longer attached.
            if (getActivity() == null){
                return;
            }
            getActivity().finish();
        }
    }
}
