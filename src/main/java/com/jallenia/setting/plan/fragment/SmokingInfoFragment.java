/*
 * Summary screen that animates three totals computed from the CigaretteViewModel and prepares a
 * year-month-day picker. initView leaves edit mode off, binds the view model and a ClickHandler,
 * and builds the picker with pick, custom-layout and dismiss listeners, each given this fragment.
 * initData then starts the counters and clears isRefreshing. The picker is built but not shown
 * here; the static getters give outside code the picker and the view model.
 */
package com.jallenia.setting.plan.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.binding.SmokingInfoBindingBase;
import app.smoking.listener.DatePickedListener;
import app.smoking.listener.SmokingInfoCallback;
import app.smoking.listener.SmokingInfoClickHandler;
import app.smoking.viewmodel.CigaretteViewModel;

import java.util.Calendar;

public class SmokingInfoFragment extends VmFragment<CigaretteViewModel, SmokingInfoBindingBase> {

    public TimePickerView pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_smoking_info;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    @Override
    public CigaretteViewModel createViewModel() {
        return getViewModel(CigaretteViewModel.class);
    }

    @Override
    public void initData() {

        // Cigarette count, spending and tar each animate from a start value to a total derived
        // from calculateTotalCigarettes.
        animateText(binding.smokingNumView, 0, calculateTotalCigarettes());
        AppCompatTextView smokingSpendView = binding.smokingSpendView;
        int totalCigarettes = calculateTotalCigarettes();
        int quantity = viewModel.packs.get();
        int pricePerBox = viewModel.price.get();
        // Boxes round up: 14600 cigarettes at 20 per box is 730 boxes, and 14601 gives 731. packs
        // must not be 0, or the int division throws ArithmeticException.
        int boxes = totalCigarettes % quantity != 0 ? totalCigarettes / quantity + 1 : totalCigarettes / quantity;
        // Spending is boxes times the box price and animates from 10, not 0; 730 boxes at 15 gives
        // 10950.
        animateText(smokingSpendView, 10, boxes * pricePerBox);
        animateText(binding.ingestTarView, 0, calculateTotalCigarettes() * viewModel.tar.get());

        // Cleared once all three animations have been started; they keep running after this.
        viewModel.isRefreshing.set(false);
    }

    @Override
    public void initView() {

        viewModel.isEditMode.set(false);
        binding.setPlanViewModel(viewModel);
        binding.setHandler(new ClickHandler());

        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, Calendar.JANUARY, 23);

        FragmentActivity activity = getActivity();
        DatePickedListener listener = new DatePickedListener(this);
        PickerOptions builder = new PickerOptions(2);
        builder.context = activity;
        builder.timeSelectListener = listener;
        int layoutResId = R.layout.setting_pickerview_custom_date;
        SmokingInfoClickHandler smokingInfoClickHandler = new SmokingInfoClickHandler(this);
        builder.layoutRes = layoutResId;
        builder.customListener = smokingInfoClickHandler;
        // Only the year, month and day wheels are shown. The empty labels drop the unit text after
        // each wheel.
        builder.type = new boolean[] {true, true, true, false, false, false};
        builder.label_year = "";
        builder.label_month = "";
        builder.label_day = "";
        builder.label_hours = "";
        builder.label_minutes = "";
        builder.label_seconds = "";
        builder.dividerColor = Color.DKGRAY;
        builder.textSizeContent = 20;
        // Picks range from a fixed earliest date up to now, with now preselected, so no future
        // date can be chosen.
        builder.date = now;
        builder.startDate = startDate;
        builder.endDate = now;
        pickerView = new TimePickerView(builder);

        pickerView.onDismissListener = new SmokingInfoCallback(this);

        // push the view below the status bar, only once per view
        BarUtils.addMarginTopEqualStatusBarHeight(binding.quitPlanView);

    }

    public final void animateText(AppCompatTextView view, int original, int target) {

        CharSequence charSequence = view.getText();
        // Skips the animation when the view already shows the target, so calling again doesn't
        // restart a counter that has already reached its value.
        if (charSequence != null && String.valueOf(target).equals(charSequence.toString())) {
            return;
        }

        // Counts from original to target over 2000 ms, setting each intermediate int as the text.
        ValueAnimator textAnimator = ValueAnimator.ofInt(original, target);
        textAnimator.setDuration(2000);
        textAnimator.addUpdateListener(animation -> view.setText(animation.getAnimatedValue().toString()));

        textAnimator.start();
    }

    public static TimePickerView getPickerView(SmokingInfoFragment fragment) {
        return fragment.pickerView;
    }

    public static CigaretteViewModel getViewModel(SmokingInfoFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Holds only the enclosing fragment; initView sets it as the binding's handler.
     */
    public class ClickHandler {
        public final SmokingInfoFragment fragment = SmokingInfoFragment.this;

    }

    /**
     * Returns a total cigarette count. 20 a day for 2 years gives 20 × 2 ×
     * 365 = 14600. Leap days are not counted, and the int product overflows past
     * Integer.MAX_VALUE.
     */
    public final int calculateTotalCigarettes() {
        int years = viewModel.age.get();
        int cigarettes = viewModel.num.get();
        return cigarettes * years * 365;
    }

}
