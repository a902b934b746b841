/*
 * Bottom-sheet style statistics screen that slides in and out through a custom DrawerLayout.
 * Counts, money and tar arrive as routed Intent extras and go straight into the header texts. The
 * per-day list is loaded from the database on an IO thread and passed to StatisticSubscriber,
 * which feeds viewModel.statisticsLiveData, which in turn fills the adapter. The close icon and a
 * downward slide both go through onBackPressed, which animates the sheet down before the real back
 * handling runs. The timer widget counts from startTime while resumed and has its tick messages
 * cleared on pause.
 */
package com.jallenia.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.main.R;
import com.jallenia.main.ui.widget.DrawerLayout;

import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import selsato.db.dao.SelsaToDailyDaoImpl;
import app.main.binding.SmokeStatisticBinding;
import app.main.statistic.data.StatisticSubscriber;
import app.main.statistic.data.StatisticState;
import app.main.adapter.SmokeStatisticAdapter;

@Route(path = "/main/SmokeStatisticActivity")
public class SmokeStatisticActivity extends BaseModelActivity<StatisticState, SmokeStatisticBinding> implements View.OnClickListener {

    /**
     * Read by the header text and the colour thresholds in initView; stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "SMOKE_CIGATETTE_NUM")
    public int smokeCigaretteNum;

    @Autowired(name = "CONTROL_CIGATETTE_NUM")
    public int controlCigaretteNum;

    @Autowired(name = "START_TIME")
    public long startTime;

    @Autowired(name = "SAVE_MONEY")
    public float saveMoney;

    @Autowired(name = "SMOKE_TAR")
    public int smokeTar;
    public SmokeStatisticAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_statistic;
    }

    @Override
    public Class<StatisticState> getViewModelClass() {
        return StatisticState.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // 读取每日控烟数据，结果交给 StatisticSubscriber 处理
        ((SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao()).getAllDailyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(viewModel))
                .subscribe(new StatisticSubscriber(viewModel));

        binding.tvCigaretteTotal.setText(String.valueOf(smokeCigaretteNum));
        // With controlCigaretteNum 10 the label reads "/10支", shown after the smoked count.
        binding.tvCigarette.setText("/"+controlCigaretteNum +"支");
        binding.tvMoneyValue.setText(String.valueOf(saveMoney));
        binding.tvTarValue.setText(String.valueOf(smokeTar));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SmokeStatisticAdapter(R.layout.main_item_smoke_statistic);
        binding.recyclerView.setAdapter(adapter);
        // Each emission replaces the whole adapter list rather than appending.
        viewModel.statisticsLiveData.observe(this, smokeStatisticEntities -> {
            adapter.setList(smokeStatisticEntities);
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        findViewById(R.id.iv_close).setOnClickListener(this);
        binding.drawerLayout.setIntercepting(true);
        binding.drawerLayout.setSlideDirectionListener(new DrawerLayout.SlideDirectionListener() {
            @Override
            public void onSlideUp() {
                Log.d("SmokeStatisticActivity", "toUp");
            }

            @Override
            public void onSlideDown() {
                onBackPressed();
            }
        });

        binding.drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the slide-in run once, on the first layout
                // pass, rather than on every later layout.
                binding.drawerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.drawerLayout.animate().translationY(0).setDuration(500).start();
            }
        });

        // Thresholds: 0 to 4 cigarettes give green, 5 to 9 give orange, 10 or more give red; for
        // example, 7 gives orange.
        if(smokeCigaretteNum <= 4){
            binding.cigaretteIcon.setBackgroundResource(R.drawable.main_green_smoking_bg);
        }else if(smokeCigaretteNum <= 9){
            binding.cigaretteIcon.setBackgroundResource(R.drawable.main_orange_smoking_bg);
        }else{
            binding.cigaretteIcon.setBackgroundResource(R.drawable.main_red_smoking_bg);
        }
    }

    @Override
    public void onBackPressed() {
        // Slides the sheet 475dp down over 300ms and only calls the inherited onBackPressed in
        // onAnimationEnd, so the activity closes after the sheet has left the screen.
        int windowHeight = SizeUtils.dp2px(475);
        binding.drawerLayout.animate().translationY(windowHeight).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SmokeStatisticActivity.super.onBackPressed();
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止 timeCountWidget 并且清空 Handler Message
        binding.timeCountWidget.tickHandler.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counting restarts from the same startTime on every resume, so the shown elapsed time is
        // worked out from that start time instead of carrying on from where it paused.
        binding.timeCountWidget.startCounting(startTime);
    }

}
