package com.jallenia.setting.plan.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.mylibrar.R;

import app.base.fragment.VmFragment;
import app.base.viewmodel.DisposableViewModel;
import app.binding.SmokingInfoBindingBase;
import app.smoking.listener.DatePickedListener;
import app.smoking.listener.SmokingInfoCallback;
import app.smoking.listener.SmokingInfoClickHandler;
import app.nordevio.setting.plan.viewmodel.CigaretteViewModel;

import d.c.a.e.f_2;

import java.util.Calendar;

public class SmokingInfoFragment extends VmFragment<CigaretteViewModel, SmokingInfoBindingBase> {

    public f_2 pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_smoking_info;
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    @Override
    public DisposableViewModel createViewModel() {
        return getViewModel(CigaretteViewModel.class);
    }

    @Override
    public void initData() {

        animateText(binding.smokingNumView, 0, calculateTotalDays());
        AppCompatTextView smokingSpendView = binding.smokingSpendView;
        int totalCigarettes = calculateTotalDays();
        int quantity = viewModel.quantity.get();
        int pricePerBox = viewModel.pricePerBox.get();
        // Rounds up to whole boxes. 7300 cigarettes at 20 per box gives 365 boxes, and 7301 gives
        // 366. quantity must not be 0.
        int boxes = totalCigarettes % quantity != 0 ? totalCigarettes / quantity + 1 : totalCigarettes / quantity;
        // The spend is boxes times pricePerBox, and its count starts at 10 rather than 0.
        animateText(smokingSpendView, 10, boxes * pricePerBox);
        animateText(binding.ingestTarView, 0, calculateTotalDays() * viewModel.pricePerCigarette.get());

        // Cleared only after all three counters have been started.
        viewModel.isRefreshing.set(false);
    }

    @Override
    public void initView() {

        // Every newly created view starts outside edit mode.
        viewModel.isEditMode.set(false);
        binding.setPlanViewModel(viewModel);
        binding.setHandler(new ClickHandler());

        Calendar now = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2013, 0, 23);

        FragmentActivity activity = getActivity();
        DatePickedListener listener = new DatePickedListener(this);
        d.c.a.b.a_2 builder = new d.c.a.b.a_2(2);
        builder.B = activity;
        builder.a = listener;
        int layoutResId = R.layout.setting_pickerview_custom_date;
        SmokingInfoClickHandler smokingInfoClickHandler = new SmokingInfoClickHandler(this);
        builder.y = layoutResId;
        builder.d = smokingInfoClickHandler;
        builder.e = new boolean[] {true, true, true, false, false, false};
        builder.m = "";
        builder.n = "";
        builder.o = "";
        builder.p = "";
        builder.q = "";
        builder.r = "";
        builder.P = Color.DKGRAY;
        builder.M = 20;
        builder.f = now;
        builder.g = endDate;
        builder.h = now;
        pickerView = new f_2(builder);

        pickerView.f = new SmokingInfoCallback(this);

        View quitPlanView = binding.quitPlanView;
        if (quitPlanView == null) {
            throw new NullPointerException("Argument 'view' of type View (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
        }

        // push the view below the status bar, only once per view
        View view = quitPlanView;
        // The plain tag is set every time. The once-only flag is kept separately, as a Boolean
        // under key -123.
        view.setTag("TAG_OFFSET");
        Object tag = view.getTag(-123);
        if (tag == null || !(Boolean) tag) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(
                    marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin + b.a.a.b.g.i_2.L(),
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            view.setTag(-123, true);
        }

    }

    /**
     * Counts the view's text from original up to target over 2000 ms. Returns early when the text
     * already equals target, so a repeated call does not restart the count.
     */
    public final void animateText(AppCompatTextView view, int original, int target) {

        CharSequence charSequence = view.getText();
        if (charSequence != null && String.valueOf(target).equals(charSequence.toString())) {
            return;
        }

        ValueAnimator textAnimator = ValueAnimator.ofInt(original, target);
        textAnimator.setDuration(2000);
        textAnimator.addUpdateListener(animation -> view.setText(animation.getAnimatedValue().toString()));

        textAnimator.start();
    }

    public class ClickHandler {

    }

    /**
     * Returns a total cigarette count, not a number of days. 20 a day for 2 years gives 20 × 2 ×
     * 365 = 14600. Leap days are not counted, and the int product overflows past
     * Integer.MAX_VALUE.
     */
    public final int calculateTotalDays() {
        int years = viewModel.yearsSmoked.get();
        int cigarettes = viewModel.dailyCigaretteNum.get();
        return cigarettes * years * 365;
    }

}
