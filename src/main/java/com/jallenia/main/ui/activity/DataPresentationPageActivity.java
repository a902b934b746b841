/*
 * Shows the smoking-control plan as two stacked fragments fed from a shared SelsaToViewModel.
 * Callers start it through launch(), which packs the daily data list and today's count into the
 * Intent. initData then copies both into the view model's LiveData, and initView adds a line-chart
 * fragment and a plan-list fragment in one transaction. The back icon, the hardware back key and a
 * downward slide all end in exitWithAnimation, which removes the plan list with an animation
 * before finishing.
 */
package com.jallenia.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.main.R;
import com.jallenia.main.ui.widget.DrawerLayout;

import app.main.binding.DrawerIncludeBinding;
import app.main.statistic.viewmodel.SelsaToViewModel;
import app.main.ui.statistic.BrokenLineFragment;
import app.main.ui.statistic.PlanListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/DataPresentationPageActivity")
public class DataPresentationPageActivity extends BaseModelActivity<SelsaToViewModel, DrawerIncludeBinding> {

    public FragmentTransaction fragmentTransaction;
    public PlanListFragment presentationFragment;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_presentation;
    }

    @Override
    public Class<SelsaToViewModel> getViewModelClass() {
        return SelsaToViewModel.class;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing this returns null, and that null is posted into dailyDataList as
        // is; a missing count defaults to 0.
        ArrayList<SelsaToDailyData> selsaToDailyData = intent.getParcelableArrayListExtra(DAILY_DATA);
        int todaySmoking = intent.getIntExtra(TODAY_SMOKING, 0);
        viewModel.dailyDataList.setValue(selsaToDailyData);
        viewModel.dayCount.setValue(todaySmoking);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        binding.titleBar.tvTitle.setText("控烟计划");
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Custom animations apply to the operations added after each setCustomAnimations call, so
        // the plan list gets the slide animation and the chart gets the scale animation within
        // this one transaction.
        BrokenLineFragment dataBrokenLinePageFragment = new BrokenLineFragment();
        presentationFragment = new PlanListFragment();
        // Kept in a field so the transaction stays reachable after initView; exitWithAnimation
        // opens its own transaction instead.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.data_broken_line_slide_out_up_down, R.anim.data_broken_line_slide_out_up_down);
        fragmentTransaction.add(R.id.container2, presentationFragment);
        fragmentTransaction.show(presentationFragment);
        fragmentTransaction.setCustomAnimations(R.anim.data_broken_line_scale_in_up_down, R.anim.data_broken_line_scale_in_up_down);
        fragmentTransaction.add(R.id.container, dataBrokenLinePageFragment);
        fragmentTransaction.show(dataBrokenLinePageFragment);
        fragmentTransaction.commit();

        // Replaces the anonymous listener set above, so a back-icon tap goes through
        // exitWithAnimation rather than a plain finish.
        binding.titleBar.ivBack.setOnClickListener(v -> exitWithAnimation());

        // The custom DrawerLayout is told to intercept touches, so its slide-direction callbacks
        // fire; only a downward slide acts here.
        binding.drawerLayout.setIntercepting(true);
        binding.drawerLayout.setSlideDirectionListener(new DrawerLayout.SlideDirectionListener()
        {
            @Override
            public void onSlideUp()
            {

            }

            @Override
            public void onSlideDown()
            {
                exitFromSlide(DataPresentationPageActivity.this);
            }
        });

    }

    public static void exitFromSlide(DataPresentationPageActivity dataPresentationPageActivity)
    {
        dataPresentationPageActivity.exitWithAnimation();
    }

    /**
     * Removes presentationFragment with the down-up exit animation, then finishes and overrides
     * the window transition. The removal depends on initView having assigned presentationFragment
     * first.
     */
    public final void exitWithAnimation() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(-1, R.anim.data_broken_line_slide_out_down_up);
        trans.remove(presentationFragment);
        trans.commit();
        finish();
        overridePendingTransition(-1, R.anim.main_scale_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static final String DAILY_DATA = "daily_data";
    private static final String TODAY_SMOKING = "today_smoking";

    /**
     * The list is copied into a new ArrayList because the Parcelable extra needs an ArrayList, so
     * the list must not be null. Both keys must match what initData reads.
     */
    public static void launch(Context context, List<SelsaToDailyData> selsaToDailyData, int todaySmoking) {
        Intent intent = new Intent(context, DataPresentationPageActivity.class);
        intent.putParcelableArrayListExtra(DAILY_DATA, new ArrayList<>(selsaToDailyData));
        intent.putExtra(TODAY_SMOKING, todaySmoking);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after starting the animated exit so the default back handling does not
        // finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAnimation();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
