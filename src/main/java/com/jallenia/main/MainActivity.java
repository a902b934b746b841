/*
 * Drives the home screen that tracks cigarettes, money and tar. initData reads stored flags,
 * switches on the NordeVio state once the saved quit date is reached, and binds the view model's
 * live data (daily counts, smoke-free index, last smoke time, health list, history) to the layout.
 * initView wires the ring, face, cigarette and drawer widgets to this activity and to listener
 * objects that receive it. onResume copies smoking settings from SmokeDataHelper into the view
 * model and toggles the panels, and onPause writes them back. Ring and face swap through paired
 * animations: animateRingVisibility(true) slides the drawer, then grows the face, and
 * animateFace(false) shrinks it, then calls animateRingVisibility(false).
 */
package com.jallenia.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import android.support.v4.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import app.nordevio.util.SmokeDataHelper;
import com.jallenia.base.ui.activity.BaseModelActivity;
import app.chart.data.ChartData;
import app.quit.dialog.NordeVioDialog;
import app.main.adapter.HealthAdapter;
import app.main.binding.HomeBinding;
import app.main.calc.QuitDaysCalculator;
import com.jallenia.main.entity.HealthValueEntity;
import app.main.health.HealthValueTimerObserver;
import app.main.DoubleTapListener;
import app.main.DrawerListener;
import app.main.GuideClickListener;
import app.main.PresentationClickListener;
import app.main.RingLayoutListener;
import app.main.ScrollListener;
import app.main.TouchListener;
import com.jallenia.main.ui.widget.CigaretteWidgetNew;
import com.jallenia.main.ui.widget.RingWidget;
import app.main.health.HealthValueUpdater;
import app.main.statistic.viewmodel.SelsaToMainViewModel;
import app.main.statistic.viewmodel.ViewModelHolder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseModelActivity<SelsaToMainViewModel, HomeBinding>
        implements View.OnClickListener, RingWidget.RingAnimatorListener, RingWidget.CoordinateListener, CigaretteWidgetNew.CigaretteListener {
    /**
     * Today's count from dailyDataLive. It picks the colour band of the background and icon and is
     * passed to the statistics screen.
     */
    public int cigaretteNum = 0;
    public float saveMoney = 0;

    public int smokeTar = 0;

    public HealthAdapter healthParamsAdapter;

    /**
     * Shared calculator set in initData. onClick and onResume use it for the allowed count and the
     * day count.
     */
    public QuitDaysCalculator dateHelper;

    /**
     * Offset added to coordinates in moveCigaretteWidget. While both entries are still 0,
     * coordinates pass through unchanged.
     */
    public final int[] viewLocation = new int[2];

    public int lastScrollDy = 0;

    public Disposable healthTicker;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    public Class<SelsaToMainViewModel> getViewModelClass() {
        return SelsaToMainViewModel.class;
    }

    @Override
    public void initData() {
        // The guide shows by default. Only a stored false for "show_guide" in the "guide"
        // preferences hides it.
        boolean showGuide = SPUtils.getInstance("guide").getBoolean("show_guide", true);
        if (!showGuide) {
            binding.clGuide.setVisibility(View.GONE);
        }

        dateHelper = QuitDaysCalculator.Holder.INSTANCE;

        boolean isQuit = SmokeDataHelper.isNordeVio();
        // Only before the NordeVio flag is set: a day count of 0 or more between the saved quit
        // date and today turns the flag on, clears the control start date and starts the quit
        // clock.
        if(!isQuit) {
            String quitDate = dateHelper.getQuitDate();
            String todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            int days = dateHelper.daysBetween(quitDate,todayDate);
            LogUtils.d("--------- diff ", days);
            if(days >= 0){
                SmokeDataHelper.setNordeVio(true);
                SmokeDataHelper.setControlStartDate(null);
                // Appending " 00:00:00" makes the quit start a full timestamp at the beginning of
                // the quit day.
                SmokeDataHelper.setQuitStartDate(quitDate + " 00:00:00");
            }
        }
        viewModel.dailyDataLive.observe(this, item -> {
            cigaretteNum = item.getCigatetteNum();
            saveMoney = item.getSaveMoney();
            smokeTar = item.getSmokeTar();
            // Counts 0–4 pick green, 5–9 orange and 10 or more grey (red for the icon below). For
            // example, 7 gives the orange background and icon.
            binding.bgImage.setBackgroundResource(cigaretteNum <= 4 ? R.mipmap.main_ic_bg_green : cigaretteNum <= 9 ? R.mipmap.main_ic_bg_orange : R.mipmap.main_ic_bg_grey);
            binding.tvCigarette.setText(String.valueOf(cigaretteNum));
            binding.tvMoneyValue.setText(String.valueOf(saveMoney));
            binding.tvTar.setText(String.valueOf(smokeTar));
            binding.cigaretteIcon.setBackgroundResource(cigaretteNum <= 4 ? R.drawable.main_green_smoking_bg : cigaretteNum <= 9 ? R.drawable.main_orange_smoking_bg : R.drawable.main_red_smoking_bg);
        });

        viewModel.smokeFreeIndexLive.observe(this, index -> {
            // Only the first index value animates the ring, and later values set the text
            // directly. Either way the face icon follows the index.
            if (firstUpdate) {
                binding.ringWidget.setTextValueWithAnimation(index);
                firstUpdate = false;
            } else {
                binding.ringWidget.setTextValue(index);
            }
            binding.faceImage.setImageResource(faceIcons[getFaceIndex(index)]);
        });

        viewModel.lastSmokeTimeLive.observe(this, time-> binding.timeCountWidget.startCounting(time));

        // Each emitted list replaces the adapter's contents.
        viewModel.updateHealthParams(false).observe(this, list -> healthParamsAdapter.setList(list));

        viewModel.loadInitialData();
        app.module.main.manager.DailyTaskManager.Holder.INSTANCE.startDailyWork(this);

        // refresh the health value once a minute
        // Both the initial delay and the period are one minute, so the first refresh comes a
        // minute after start, not immediately.
        Observable.interval(1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HealthValueTimerObserver(new ViewModelHolder(viewModel)));
        // onSubscribe has just stored this ticker's subscription; kept here so onDestroy stops
        // this screen's ticker and not a later one.
        healthTicker = SmokeDataHelper.disposable;

        // A null history is skipped. Otherwise the chart data is built with both flags false and
        // handed to the line chart.
        viewModel.historyLive.observe(this, it -> {
            if (it != null) {
                ChartData chartData = SmokeDataHelper.buildChartData(it, false, false);
                binding.dataLineChart.setLineDataSetList(chartData);
            }
        });

    }

    @Override
    public void initView() {
        // Transparent status bar with fitsSystemWindows off, so the layout draws under the bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();

        binding.ringWidget.getViewTreeObserver().addOnGlobalLayoutListener(new RingLayoutListener(this));

        binding.ringWidget.setOnClickListener(this);
        binding.faceImage.setOnClickListener(this);
        binding.settingIcon.setOnClickListener(this);
        binding.ringWidget.setRingAnimatorListener(this);
        binding.ringWidget.setCoordinateListener(this);
        binding.clValue.setOnClickListener(this);
        binding.cigaretteWidget.setOnCigaretteListener(this);
        // A long press fades the cigarette widget in over 300 ms. Returning true consumes the long
        // press, so no click follows it.
        binding.ringWidget.setOnLongClickListener(v -> {
            binding.cigaretteWidget.setVisibility(View.VISIBLE);

            final ObjectAnimator animator = ObjectAnimator.ofFloat(binding.cigaretteWidget, "alpha", 0, 1);
            animator.setDuration(300);
            animator.start();
            return true;
        });
        binding.recyclerView.addOnScrollListener(new ScrollListener(this));
        binding.clControlSmoking.setOnClickListener(new PresentationClickListener(this));
        binding.drawerLayout.setIntercepting(true);
        binding.drawerLayout.setSlideDirectionListener(new DrawerListener(this));

        // The ring also gets a touch listener that feeds this double-tap detector, alongside its
        // click and long-click listeners.
        final GestureDetector gestureDetector= new GestureDetector(this, new DoubleTapListener(this));
        binding.ringWidget.setOnTouchListener(new TouchListener(this,gestureDetector));

        binding.knowIcon.setOnClickListener(new GuideClickListener(this));

        healthParamsAdapter = new HealthAdapter(R.layout.main_item_health_params);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(healthParamsAdapter);
        View footerView = View.inflate(this, R.layout.main_home_foot, null);
        // append the footer view to the adapter's footer layout, creating that layout on first use
        healthParamsAdapter.addFooterView(footerView);
    }

    @Override
    public void onBackPressed() {
        // While the ring reports status 2, back shrinks the face and brings the ring back instead
        // of leaving the screen.
        if (binding.ringWidget.getRingStatus() == 2) {
            animateFace(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ringWidget) {
        } else if (v.getId() == R.id.iv_face) {
            // Tapping the face does the same as back in ring status 2.
            animateFace(false);
        } else if (v.getId() == R.id.iv_setting) {
            SmokeDataHelper.navigateTo("/setting/SettingActivity");

        } else if (v.getId() == R.id.cl_value) {
            //跳转价值界面
            String transitionName = getResources().getString(R.string.main_transition_name_data);
            // clValue is the shared element, matched on the other screen by the transition name
            // from resources.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.clValue, transitionName);

            // The extras carry the allowed count, today's count, money saved, tar and the timer's
            // start time, so the statistics screen opens with the current values.
            ARouter.getInstance().build("/main/SmokeStatisticActivity")  // path
                    .withOptionsCompat(activityOptionsCompat)  // 用于页面跳转的动画
                    .withInt("CONTROL_CIGATETTE_NUM", dateHelper.getAllowedCount())
                    .withInt("SMOKE_CIGATETTE_NUM", cigaretteNum)
                    .withFloat("SAVE_MONEY", saveMoney)
                    .withInt("SMOKE_TAR", smokeTar)
                    .withLong("START_TIME", binding.timeCountWidget.getStartTime())
                    .navigation(this); // 跳转
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending what=0 messages from the timer's handler, so it stops ticking once the
        // activity is gone.
        binding.timeCountWidget.tickHandler.removeMessages(0);
        // The minute ticker would otherwise keep firing and holding the view model.
        healthTicker.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the health values and a keep time, then the five smoking settings. onResume
        // compares the view model against these settings.
        HealthValueEntity.setHealthValue(HealthValueUpdater.healthValues);
        HealthValueEntity.setLastKeepTime();
        SmokeDataHelper.saveSmokeData(viewModel.smokeAge, viewModel.baselineCigarettes, viewModel.packPrice, viewModel.tarPerCigarette, viewModel.cigarettesPerPack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pick up smoking settings changed elsewhere and recompute what depends on them
        boolean settingsChanged = false;
        // Each stored setting is compared with the view model's copy. Baseline count and smoke age
        // changes refresh the health value. Baseline, price, pack size and tar changes mark the
        // daily data for one save at the end, but a smoke age change alone does not.
        if (viewModel.baselineCigarettes != SmokeDataHelper.getAverageCigaretteNum()) {
            viewModel.baselineCigarettes = SmokeDataHelper.getAverageCigaretteNum();
            viewModel.refreshHealthValue();
            settingsChanged = true;
        }
        if (viewModel.smokeAge != SmokeDataHelper.getSmokeAge()) {
            viewModel.smokeAge = SmokeDataHelper.getSmokeAge();
            viewModel.refreshHealthValue();
        }
        if (viewModel.packPrice != SmokeDataHelper.getCigarettePrice()) {
            viewModel.packPrice = SmokeDataHelper.getCigarettePrice();
            settingsChanged = true;
        }
        if (viewModel.cigarettesPerPack != SmokeDataHelper.getNumPerBox()) {
            viewModel.cigarettesPerPack = SmokeDataHelper.getNumPerBox();
            settingsChanged = true;
        }
        if (viewModel.tarPerCigarette != SmokeDataHelper.getTarPerCigarette()) {
            viewModel.tarPerCigarette = SmokeDataHelper.getTarPerCigarette();
            settingsChanged = true;
        }
        if (settingsChanged) {
            viewModel.saveDailyData();
        }
        boolean isQuit = SmokeDataHelper.isNordeVio();
        // The NordeVio panel and the shadow layout are mutually exclusive.
        binding.shadowLayout.setVisibility(isQuit ? View.GONE : View.VISIBLE);
        binding.clNordeVio.setVisibility(isQuit ? View.VISIBLE : View.GONE);

        if (!isQuit) {
            // History for the chart is loaded only outside the NordeVio state.
            viewModel.loadHistory();
        }

        String quitStartDate = SmokeDataHelper.getQuitStartDate();
        // A null start date shows day 0. Otherwise the count is daysSince + 1, so the start day
        // itself is day 1 (daysSince 0 gives "第1天").
        final String content = String.format("无烟生活的第%s天\n请继续保持!", quitStartDate == null ? 0 : dateHelper.daysSince(quitStartDate) + 1);
        binding.tvNordeVioDays.setText(content);
        // In the NordeVio state the allowed total shows as 0. Otherwise it is the calculator's
        // allowed count, for example "/10支".
        if (isQuit) {
            binding.tvCigaretteTotal.setText("/0支");
        } else {
            binding.tvCigaretteTotal.setText(String.format("/%s", dateHelper.getAllowedCount() + "支"));
        }
    }

    @Override
    public void onStop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningTasks(1);
        ComponentName cn = ((ActivityManager.RunningTaskInfo) l.get(0)).topActivity;
        boolean mIsOnTopApp = cn.getPackageName().equals(getApplicationInfo().packageName);

        super.onStop();
    }

    public void showPanel() {
        // In the NordeVio state a dialog opens with a listener back to this activity. Otherwise
        // the cigarette widget is hidden and reset, the ring updates, the up arrow hides and a
        // smoke is recorded.
        if (SmokeDataHelper.isNordeVio()) {
            NordeVioDialog nordeVioDialog = new NordeVioDialog();
            nordeVioDialog.listener = new QuitDialogListener(this);
            nordeVioDialog.show(getSupportFragmentManager(), "tag");
        } else {
            binding.cigaretteWidget.setVisibility(View.GONE);
            binding.cigaretteWidget.reset();
            binding.ringWidget.updateRing(true);
            binding.arrowUpIcon.setVisibility(View.GONE);
            viewModel.recordSmoke(true);
        }
    }

    public void moveCigaretteWidget(float x, float y) {
        // For example, viewLocation {10, 200} with x 5.7 and y 7 moves the fire to (15, 207),
        // because the int cast drops the fraction.
        x = viewLocation[0] + x;
        y = viewLocation[1] + y;
        binding.cigaretteWidget.moveFire((int) x, (int) y);
    }

    /**
     * Ordered to match getFaceIndex, which returns 0–4 for these five entries.
     */
    public final int[] faceIcons = {R.mipmap.main_face1, R.mipmap.main_face2, R.mipmap.main_face3, R.mipmap.main_face4, R.mipmap.main_face5};

    /**
     * Higher smoke-free indexes pick lower faces: 80+ → 0, 70–79 → 1, 60–69 → 2, 40–59 → 3, 0–39 →
     * 4, and negatives → 0. For example, 65 gives main_face3.
     */
    public final int getFaceIndex(int index) {
        if (index >= 80) {
            return 0;
        } else if (index >= 70) {
            return 1;
        } else if (index >= 60) {
            return 2;
        } else if (index >= 40) {
            return 3;
        } else if (index >= 0) {
            return 4;
        } else {
            return 0;
        }
    }

    public boolean firstUpdate = true;

    public final void animateFace(boolean show) {
        final float scaleX = show ? 1 : 0;
        final float scaleY = show ? 1 : 0;
        // Scales the face to 1 or 0 over 500 ms. Only the hide case continues at the end: the ring
        // is shown, the drawer slides back down and the clouds fade in.
        binding.faceImage.animate().scaleX(scaleX).scaleY(scaleY).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    binding.ringWidget.setVisibility(View.VISIBLE);
                    animateRingVisibility(false);
                    setFadeViews(true);
                }
            }
        }).setInterpolator(new AnticipateOvershootInterpolator()).start();
    }



    /**
     * hide = true slides the drawer to 0, and false slides it down by 360dp. Each slide takes
     * 500 ms with overshoot.
     */
    public final void animateRingVisibility(final boolean hide) {
        // Before the drawer slides down, the health params are requested again and the list is
        // hidden.
        if (!hide) {
            viewModel.updateHealthParams(false);
            binding.recyclerView.setVisibility(View.GONE);
        }

        final int finalY = hide ? 0 : SizeUtils.dp2px(360.0F);

        // faceShown stays false while the hide slide runs and becomes true only in onAnimationEnd.
        if(hide) faceShown = false;

        // Starts the slide, so its end callback finishes the swap in either direction.
        binding.drawerLayout.animate().translationY(finalY).setDuration(500)
                .setInterpolator(new OvershootInterpolator(2))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // After the drawer slides to 0, the ring is removed, faceShown turns true,
                        // the face grows and the clouds fade out. After sliding down, the ring is
                        // updated and the up arrow is shown.
                        if (hide) {
                            binding.ringWidget.setVisibility(View.GONE);
                            faceShown = true;
                            animateFace(true);
                            setFadeViews(false);
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.ringWidget.updateRing(false);
                            setArrowUpVisible(MainActivity.this, true);
                        }
                        // The value panel is visible only while the ring side is shown.
                        binding.clValue.setVisibility(hide ? View.GONE : View.VISIBLE);
                    }
                }).start();
    }

    private void setFadeViews(boolean show) {
        // Only the alpha of the two cloud icons animates (1 or 0 over 500 ms), and their
        // visibility is not changed.
        final int visibility = show ? View.VISIBLE : View.GONE;
        final float alpha = visibility == View.VISIBLE ? 1 : 0;
        binding.cloudLeftIcon.animate().alpha(alpha).setDuration(500).start();
        binding.cloudRightIcon.animate().alpha(alpha).setDuration(500).start();
    }

    public boolean faceShown;

    /**
     * Static so the animation callbacks can reach the arrow through the given activity.
     */
    public static void setArrowUpVisible(MainActivity activity, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        activity.binding.arrowUpIcon.setVisibility(visibility);
    }

    public static void onQuitDialogClosed(MainActivity mainActivity) {
        // Same hide-and-reset of the cigarette widget as showPanel's non-NordeVio branch.
        mainActivity.binding.cigaretteWidget.setVisibility(View.GONE);
        mainActivity.binding.cigaretteWidget.reset();
    }

    /**
     * The quit dialog reaches this activity through the listener it is given.
     */
    public static class QuitDialogListener implements NordeVioDialog.Listener {
        /**
         * Held so dialog callbacks can reach this screen.
         */
        public final MainActivity activity;

        public QuitDialogListener(MainActivity activity) {
            this.activity = activity;
        }
    }
}
