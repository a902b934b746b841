package com.jallenia.setting.plan.fragment;

import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.base.viewmodel.DisposableViewModel;
import app.binding.PersonInfoBindingBase;
import app.nordevio.setting.plan.viewmodel.CigaretteViewModel;

public class PersonInfoFragment extends VmFragment<CigaretteViewModel, PersonInfoBindingBase> {
	
	@Override
	public int getLayoutId() {
		return R.layout.setting_fragment_person_info;
	}

	@Override
	public void setupStatusBar() {
		setStatusBarColor(R.color.setting_white_FF);
	}

	@Override
	public DisposableViewModel createViewModel() {
		return getViewModel(CigaretteViewModel.class);
	}

	@Override
	public void initData() {

		binding.setPlanViewModel(viewModel);
		// setVariable takes a generated binding id. If the layout declares no variable with that
		// id, it binds nothing and returns false.
		binding.setVariable(4, new EventHandler());
	}
	
	@Override
	public void initView() {

	}



	public class EventHandler {

	}

}
