/*
 * Screen for the person-info step. It supplies its layout and a white status bar and gets a
 * CigaretteViewModel by class. In initData it binds that view model and an EventHandler, which
 * only holds a reference back to the fragment. initView does nothing, so all binding setup happens
 * in initData.
 */
package com.jallenia.setting.plan.fragment;

import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.binding.PersonInfoBindingBase;
import app.smoking.viewmodel.CigaretteViewModel;

public class PersonInfoFragment extends VmFragment<CigaretteViewModel, PersonInfoBindingBase> {
	
	@Override
	public int getLayoutId() {
		return R.layout.setting_fragment_person_info;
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

		binding.setPlanViewModel(viewModel);
		binding.setVariable(4, new EventHandler());
	}
	
	@Override
	public void initView() {

	}



	public class EventHandler {
		public final PersonInfoFragment fragment = PersonInfoFragment.this;

	}

}
