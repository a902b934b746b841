/*
 * Builds a share poster whose content depends on shareType: 0 is a controlled-count chart, 1 is
 * the controlled count alone, 2 is a plan chart with statistics, and 3 is the quit date with
 * statistics. initData sets the view model's type flags and fills the chosen section from
 * SmokeDataHelper, SmokeData and SelsaToUtils. initView binds the view model and a
 * ShareHelperActions handler to the layout. That handler captures the poster view as a bitmap off
 * the main thread and passes it to ShareHelper. The back key finishes the activities listed before
 * MainActivity instead of closing only this screen.
 */
package com.jallenia.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.main.data.SmokeData;
import com.app.main.databinding.ShareBinding;
import com.app.main.viewmodel.ShareViewModel;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quit.common.util.helper.SelsaToUtils;
import com.share.core.ShareHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.main.MainActivity;
import com.jallenia.main.R;

import app.chart.data.ChartData;
import app.chart.data.LineSeries;
import app.nordevio.util.SmokeDataHelper;

import core.ui.view.image.tool.BitmapTools;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/ShareActivity")
public class ShareActivity extends BaseModelActivity<ShareViewModel, ShareBinding> {

    /**
     * Filled from the CONTROLLED_DATA extra. Only type 0 reads it, to build the controlled line.
     */
    @Autowired(name = "CONTROLLED_DATA")
    public ArrayList<SelsaToDailyData> controlledData;
    /**
     * Picks the poster: values 0 to 3 match initData's switch cases. Any other value sets all four
     * view model flags false and fills nothing.
     */
    @Autowired(name = "type")
    public int shareType;

    /**
     * Created in initData and used by share to send the captured image.
     */
    public ShareHelper shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_share;
    }

    @Override
    public Class<ShareViewModel> getViewModelClass() {
        return ShareViewModel.class;
    }

    @Override
    public void initData() {
        shareHelper = new ShareHelper(this);
        // For shareType 0 to 3 exactly one of these four flags is true.
        viewModel
                .isControlledType.set(shareType == 0);
        viewModel
                .isCountType.set(shareType == 1);
        viewModel
                .isPlanType.set(shareType == 2);
        viewModel
                .isDateType.set(shareType == 3);

        switch (shareType) {
            case 0:
                viewModel.loadData();
                ArrayList<LineSeries> controlledLines = new ArrayList<>();
                LineSeries controlledLine = SelsaToUtils.createControlledLine(controlledData);
                ArrayList<PointF> controlledMarks = new ArrayList<>();
                List<PointF> controlledPoints = controlledLine.controlPoints;
                // get(size - 1) throws if the line has no control points.
                PointF controlledLast = controlledPoints.get(controlledPoints.size() - 1);
                // Only the last control point is kept as a marked point, and its x becomes the
                // chart's selected value.
                controlledMarks.add(controlledLast);
                controlledLine.points = controlledMarks;
                // The plan line is built only for its maxY, so the y axis fits both plan and
                // controlled values. It is never added to controlledLines.
                LineSeries planLine = SelsaToUtils.createPlanLine();
                controlledLines.add(controlledLine);
                ChartData controlledChartData = new ChartData();
                controlledChartData.selectedValue = controlledLast.x;
                controlledChartData.series = controlledLines;
                // The x axis runs up to the number of no-smoke days.
                controlledChartData.maxX = SmokeDataHelper.getNoSmokeDays();
                float controlledMax = Math.max(planLine.maxY, controlledLine.maxY);
                controlledChartData.maxY = SelsaToUtils.getAxisMax(controlledMax);
                // The value labels use the same max as maxY, so the labels and the axis scale come
                // from one figure.
                ArrayList<String> controlledYLabels = SelsaToUtils.getAxisLabels(false, controlledMax);
                ArrayList<String> controlledXLabels = new ArrayList<>();
                String controlledDays = String.valueOf(SmokeDataHelper.getNoSmokeDays());
                // The quit-day label is added only when getDayIndex of it differs from the last
                // point's x truncated to int. Otherwise the day labels stay empty.
                if ((int) controlledLast.x != SelsaToUtils.getDayIndex(controlledDays)) {
                    controlledXLabels.add(controlledDays);
                }
                controlledChartData.valueLabels = controlledYLabels;
                controlledChartData.dayLabels = controlledXLabels;
                binding.controlledChart.setLineDataSetList(controlledChartData);
                viewModel.controlledCount.set(SmokeData.controlledCount);
                break;
            case 1:
                // Type 1 shows only the count, so no chart is built.
                viewModel.loadData();
                viewModel.controlledCount.set(SmokeData.controlledCount);
                break;
            case 2:
                updateStatistics();
                ArrayList<LineSeries> planLines = new ArrayList<>();
                // Type 2 charts the plan line alone, so its y axis comes from the plan's maxY
                // only.
                LineSeries planChartLine = SelsaToUtils.createPlanLine();
                ArrayList<PointF> planMarks = new ArrayList<>();
                List<PointF> planPoints = planChartLine.controlPoints;
                PointF planLast = planPoints.get(planPoints.size() - 1);
                planMarks.add(planLast);
                planChartLine.points = planMarks;
                planLines.add(planChartLine);
                ChartData planChartData = new ChartData();
                planChartData.selectedValue = planLast.x;
                planChartData.series = planLines;
                planChartData.maxX = SmokeDataHelper.getNoSmokeDays();
                float planMax = planChartLine.maxY;
                planChartData.maxY = SelsaToUtils.getAxisMax(planMax);
                ArrayList<String> planYLabels = SelsaToUtils.getAxisLabels(false, planMax);
                ArrayList<String> planXLabels = new ArrayList<>();
                String planDays = String.valueOf(SmokeDataHelper.getNoSmokeDays());
                // Same rule as type 0: the quit-day label is added only when its day index differs
                // from the last point's truncated x.
                if ((int) planLast.x != SelsaToUtils.getDayIndex(planDays)) {
                    planXLabels.add(planDays);
                }
                planChartData.valueLabels = planYLabels;
                planChartData.dayLabels = planXLabels;
                binding.planChart.setLineDataSetList(planChartData);
                viewModel.quitDays.set(SmokeDataHelper.getNoSmokeDays());
                int dailyCount = SmokeDataHelper.getTargetNum();
                // A target of 0 picks the full-quit title. Any other target is put into %s, so 5
                // gives the control-to-5 sentence.
                String title = dailyCount == 0 ? "我会完全戒烟" : String.format("我会将烟量控制在%s根", dailyCount);
                viewModel.planText.set(title);
                break;
            case 3:
                updateStatistics();
                // Parses the stored quit start date with TimeUtils.string2Millis and formats it
                // again as yyyy-MM-dd, so only the date part is shown.
                String quitDate = TimeUtils.millis2String(TimeUtils.string2Millis(SmokeDataHelper.getQuitStartDate()), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                viewModel.quitDate.set(quitDate);
                break;
            default:
        }

    }

    @Override
    public void initView() {
        // A transparent status bar without fitsSystemWindows lets the poster content draw under
        // the status bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        binding.setViewModel(viewModel);
        binding.setHandler(new ShareHelperActions());
    }

    /**
     * Fills the average daily count, the yearly count, the yearly cost and the yearly tar figure
     * for types 2 and 3. Each figure reads SmokeDataHelper again.
     */
    public final void updateStatistics() {
        viewModel.dailyCount.set(SmokeDataHelper.getAverageCigaretteNum());
        viewModel.yearlyCount.set(getYearlyCount());
        int yearCount = getYearlyCount();
        int packSize = SmokeDataHelper.getNumPerBox();
        int packPrice = SmokeDataHelper.getCigarettePrice();
        // 不足一包按一包计算
        int packCount = yearCount % packSize != 0 ? yearCount / packSize + 1 : yearCount / packSize;
        viewModel.yearlyCost.set(packCount * packPrice);
        viewModel.yearlyLoss.set(getYearlyCount() * SmokeDataHelper.getTarPerCigarette());
    }

    /**
     * Set as the layout's handler in initView, so the layout reaches capture, share and toast
     * through this inner instance.
     */
    public class ShareHelperActions {

        /**
         * Renders shareContent to a bitmap on the io scheduler and delivers it on the main thread.
         * AutoDispose disposes the subscription with the activity's lifecycle, so a result that
         * arrives after the screen closes is dropped.
         */
        public final ObservableSubscribeProxy<Bitmap> captureBitmap() {
            ObservableOnSubscribe<Bitmap> source = new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) {
                    //先把 view 转成 Bitmap
                    Bitmap bitmap = BitmapTools.viewToBitmap(binding.shareContent);
                    //再创建一张可编辑的 Bitmap
                    Bitmap shareBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(shareBitmap);
                    // Filling white first means transparent pixels of the captured view come out
                    // white in the shared image, not transparent.
                    canvas.drawColor(Color.WHITE);
                    //把转好的 Bitmap 画到新 Bitmap
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    // Emits exactly one bitmap and then completes. An exception thrown while
                    // capturing goes to the subscriber's error path.
                    emitter.onNext(shareBitmap);
                    emitter.onComplete();
                }
            };
            return Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShareActivity.this)));
        }

        /**
         * The share button: the captured poster goes to the share SDK; a failure shows the toast.
         */
        public void share() {
            captureBitmap().subscribe(bitmap -> shareHelper.shareImage(bitmap), error -> showToast("分享失败"));
        }

        /**
         * Builds a new dark toast on each call, always with the failure icon and background,
         * whatever the message.
         */
        public void showToast(String message) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setMode(ToastUtils.MODE.DARK);
            toastUtils.setBgResource(R.drawable.main_toast_bg);
            toastUtils.setTextColor(Color.WHITE);
            toastUtils.setLeftIcon(R.mipmap.main_failure);
            toastUtils.show(message);
        }
    }

    /**
     * Walks the list from ActivityUtils.getActivityList() and finishes every activity before the first MainActivity, in list
     * order, with no transition animation. The MainActivity and everything after it stay. If none
     * is found, it routes to MainActivity and finishes this one.
     */
    public final void backToMain() {
        Activity mainActivity = null;
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof MainActivity) {
                mainActivity = activity;
                break;
            }
        }
        if (mainActivity != null) {
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (activity.equals(mainActivity)) {
                    break;
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        } else {
            SmokeDataHelper.navigateTo("/main/MainActivity");
            finish();
        }
    }

    /**
     * Smoke age in years times the average daily count times 365. For example, 10 years at 20 a
     * day gives 73000. The int product wraps if the inputs are very large.
     */
    public final int getYearlyCount() {
        int dailyCount = SmokeDataHelper.getAverageCigaretteNum();
        return SmokeDataHelper.getSmokeAge() * dailyCount * 365;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: it runs backToMain and returns true, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
