package com.jallenia.setting.setting.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.mylibrar.R;

import app.base.viewmodel.DisposableViewModel;
import app.base.fragment.VmFragment;
import app.binding.ChangePlanFragmentBaseBinding;
import app.ad.callback.Callback;
import app.quit.plan.changeplan.viewmodel.ChangePlanViewModel;

/**
 * 更改计划页面
 */
public class ChangePlanFragment extends VmFragment {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(true).autoDarkModeEnable(true).init();
    }

    @Override
    public void initView() {
        ((ChangePlanFragmentBaseBinding) binding).setPlanModel((ChangePlanViewModel) viewModel);
        ((ChangePlanFragmentBaseBinding) binding).setViewModel(new FinishListener());
        ((ChangePlanFragmentBaseBinding) binding).titleBar.titleView.setText("更改计划");
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_change_plan;
    }

    @Override
    public DisposableViewModel createViewModel() {
        // The provider is scoped to this fragment, not its activity, and is reused once created.
        // NewInstanceFactory needs ChangePlanViewModel to have a public no-argument constructor.
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
        return activityProvider.get(ChangePlanViewModel.class);
    }

    @Override
    public void initData() {

    }

    public class FinishListener implements Callback{
        public final ChangePlanFragment fragment = ChangePlanFragment.this;

        @Override
        public void onFinished() {
            // getActivity() is null once the fragment is detached, and then there is nothing to
            // close.
            if (getActivity() == null){
                return;
            }
            getActivity().finish();
        }
    }
}
