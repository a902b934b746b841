/*
 * Screen for viewing and editing personal smoking data. initData registers a PersonalInfoObserver
 * on the info LiveData, then sets a PersonalAndCigaretteInfo built from values read through
 * SmokeDataHelper. initView binds the view model and an ActionHandler. ActionHandler can finish
 * the screen or show a bottom-sheet ruler for one value, reporting the choice through
 * ResultCallback. saveInfo writes an edited record back through SmokeDataHelper.
 */
package com.jallenia.setting.setting.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.widget.RulerViewGroup;

import app.nordevio.util.SmokeDataHelper;
import app.binding.PersonalInfoPlanBinding;
import app.ad.callback.Callback;
import app.personal.listener.PersonalInfoObserver;
import app.nordevio.setting.settings.viewmodel.PersonalInfoState;
import app.nordevio.setting.settings.viewmodel.PersonalInfoViewModel;

@Route(path = "/setting/PersonalInfoAndPlanActivity")
public class PersonalInfoAndPlanActivity extends BaseModelActivity<PersonalInfoViewModel, PersonalInfoPlanBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_personal_info_and_plan;
    }

    @Override
    public Class<PersonalInfoViewModel> getViewModelClass() {
        return PersonalInfoViewModel.class;
    }

    @Override
    public void initData() {
        // The observer is registered before setValue below, and LiveData hands it the latest value
        // once the activity is active.
        viewModel.infoState.liveData.observe(this, new PersonalInfoObserver(this));
        PersonalInfoState infoState = viewModel.infoState;
        int smokingAge = SmokeDataHelper.getSmokeAge();
        int smokingNum = SmokeDataHelper.getAverageCigaretteNum();
        int cigarettePrice = SmokeDataHelper.getCigarettePrice();
        int numPerBox = SmokeDataHelper.getNumPerBox();
        int tarContent = SmokeDataHelper.getTarPerCigarette();
        // The constructor order is age, count, price, per-box, tar; saveInfo passes the fields to
        // saveSmokeData in its own order (age, count, price, tar, per-box).
        PersonalAndCigaretteInfo info = new PersonalAndCigaretteInfo(smokingAge, smokingNum, cigarettePrice, numPerBox, tarContent);
        infoState.liveData.setValue(info);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.setHandler(new ActionHandler());
        binding.titleBar.titleView.setText("个人信息与计划");
        // White status bar with fitsSystemWindows off; autoDarkModeEnable lets the icon color suit
        // the light bar.
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * Bound as the layout's handler; onFinished closes the activity.
     */
    public class ActionHandler implements Callback {
        public final PersonalInfoAndPlanActivity activity = PersonalInfoAndPlanActivity.this;

        @Override
        public void onFinished() {
            finish();
        }

        /**
         * Builds a new bottom sheet on each call, with startNum and endNum bounding the ruler and
         * value preselected. For example, value 20 with range 1 to 100 opens at 20; moving to 25
         * and tapping complete calls callback.onValueSelected(25).
         */
        public final void showValueDialog(String title, int value, int startNum, int endNum, ResultCallback callback) {

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                    PersonalInfoAndPlanActivity.this, R.style.SettingBottomSheetDialog
            );
            final View dialogView = LayoutInflater.from(PersonalInfoAndPlanActivity.this).inflate(R.layout.setting_bottom_sheet_dialog, null);
            bottomSheetDialog.setContentView(dialogView);

            RulerViewGroup rulerViewGroup = dialogView.findViewById(R.id.ruler);
            AppCompatTextView tvComplete = dialogView.findViewById(R.id.tvComplete);
            rulerViewGroup.rulerView.setStartNum(startNum);
            rulerViewGroup.rulerView.setEndNum(endNum);
            rulerViewGroup.selectNum(value);
            rulerViewGroup.setLabelVisibility(false);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports; a null callback just closes the sheet. Only
                    // onValueSelected is called here, never onComplete.
                    bottomSheetDialog.dismiss();
                    if (callback != null) {
                        callback.onValueSelected(rulerViewGroup.getData());
                    }
                }
            });
            AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            bottomSheetDialog.show();
        }
    }

    /**
     * Persists an edited record through the same helper that initData reads from.
     */
    public static void saveInfo(ActionHandler handler, PersonalAndCigaretteInfo updateInfo) {
        SmokeDataHelper.saveSmokeData(updateInfo.getSmokingAge(), updateInfo.getSmokingNum(),
                updateInfo.getCigarettePrice(), updateInfo.getTarContent(), updateInfo.getNumPerBox());
    }

    /**
     * Receiver for showValueDialog; onValueSelected gets the ruler's value when complete is
     * tapped.
     */
    public interface ResultCallback {
        void onValueSelected(int value);

        void onComplete();
    }

}
