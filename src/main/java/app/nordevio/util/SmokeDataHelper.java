/*
 * Gathers static helpers for a smoking-reduction app. Settings live in SPUtils preferences, and
 * each getter returns -1 or null when its key was never written. buildChartData reads those values
 * through the getters to build two chart series: the recorded daily counts and a planned reduction
 * curve, which it samples with curveValue and interpolateY. The same class also holds data-binding
 * adapters for a ruler widget, view outline and paint setup, dialog and routing shortcuts, and
 * RxJava helpers. Those helpers track outstanding requests in AtomicLong counters and serialize
 * terminal signals with an AtomicInteger work counter plus an AtomicThrowable.
 */
package app.nordevio.util;

import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.fragment.app.FragmentActivity;

import app.chart.data.ChartData;
import app.chart.data.LineSeries;
import app.smoke.common.widget.chart.outline.RadiusOutlineProvider;
import app.smoke.common.widget.chart.outline.RoundOutlineProvider;
import app.main.calc.QuitDaysCalculator;
import app.smoke.setting.binding.RulerListenerAdapter;
import app.personal.dialog.ConfirmDialogFragment;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.setting.widget.RulerViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SmokeDataHelper {
    /**
     * Shared by every caller of this class; disposeDisposable releases whatever is stored here but
     * does not clear the reference.
     */
    public static Disposable disposable;

    /**
     * 释放disposable
     */
    public static void disposeDisposable() {
        // Skipping a null or already-disposed value makes repeated calls harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 保存起始吸烟量
     *
     * @param smokeAge  吸烟岁数
     * @param averageCigaretteNum 每日吸烟量
     * @param cigarettePrice 每包价格
     * @param tarPerCigarette 每支烟焦油量
     * @param numPerBox 每包数量
     */
    public static void saveSmokeData(int smokeAge, int averageCigaretteNum, int cigarettePrice, int tarPerCigarette, int numPerBox) {
        // Values are stored exactly as given, with no range checks, each under its own key.
        SPUtils.getInstance().put("SMOKE_AGE", smokeAge);
        SPUtils.getInstance().put("AVERAGE_CIGATETTE_NUM", averageCigaretteNum);
        SPUtils.getInstance().put("CIGATETTE_PRICE", cigarettePrice);
        SPUtils.getInstance().put("TAR_PER_CIGATETTE", tarPerCigarette);
        SPUtils.getInstance().put("NUM_PER_BOX", numPerBox);

        // Written last, so the flag is set only after all five values have been put.
        SPUtils.getInstance().put("HAS_SET_DATA", true);
    }

    /**
     *
     * 控烟或戒烟
     */
    public static void setNordeVio(boolean bol ) {
        SPUtils.getInstance().put("is_quit_smoking", bol);
    }

    public static boolean isNordeVio() {
        // A missing key reads as true, so quit mode is the default before any choice is saved.
        return SPUtils.getInstance().getBoolean("is_quit_smoking", true);
    }

    /**
     * 保存开始戒烟日期
     */
    public static void setQuitStartDate(String date ) {
        SPUtils.getInstance().put("start_quit_smoking", date);
    }

    /**
     * 获取开始戒烟日期
     */
    public static String getQuitStartDate() {
        // Returns null until a date is saved; the text format is whatever the caller passed in.
        return SPUtils.getInstance().getString("start_quit_smoking", null);
    }

    /**
     * 保存控烟开始日期
     */
    public static void setControlStartDate(String date) {
        SPUtils.getInstance().put("start_control_smoking", date);
    }

    /**
     *  获取控烟开始日期
     */
    public static String getControlStartDate() {
        return SPUtils.getInstance().getString("start_control_smoking", null);
    }


    /**
     * 获取起始吸烟岁数
     *
     * @return 烟龄
     */
    public static int getSmokeAge() {
        // This getter and the ones below return -1 for a missing key, so callers must treat -1 as
        // unset.
        return SPUtils.getInstance().getInt("SMOKE_AGE", -1);
    }

    /**
     * ORIGINAL_NUM, TARGET_NUM and NO_SMOKE_DAYS feed the planned curve in buildChartData.
     */
    public static int getOriginalNum() {
        return SPUtils.getInstance().getInt("ORIGINAL_NUM", -1);
    }


    public static int getTargetNum() {
        return SPUtils.getInstance().getInt("TARGET_NUM", -1);
    }


    public static int getNoSmokeDays() {
        return SPUtils.getInstance().getInt("NO_SMOKE_DAYS", -1);
    }


    /**
     * 获取当前每天吸烟量
     *
     * @return 每天吸烟量
     */
    public static int getAverageCigaretteNum() {
        return SPUtils.getInstance().getInt("AVERAGE_CIGATETTE_NUM", -1);
    }

    /**
     * 获取每包香烟的价格
     *
     * @return 每包的价格
     */
    public static int getCigarettePrice() {
        return SPUtils.getInstance().getInt("CIGATETTE_PRICE", -1);
    }

    /**
     * 获取每支烟的焦油量
     *
     * @return 焦油量
     */
    public static int getTarPerCigarette() {
        return SPUtils.getInstance().getInt("TAR_PER_CIGATETTE", -1);
    }

    /**
     * 获取每包的香烟数量
     *
     * @return 每包的香烟数量
     */
    public static int getNumPerBox() {
        return SPUtils.getInstance().getInt("NUM_PER_BOX", -1);
    }

    /**
     * 绑定 RulerView
     *
     * @param rulerViewGroup 刻度尺
     * @param index 刻度尺的下标
     */
    @BindingAdapter("setting_index")
    public static void setRulerIndex(RulerViewGroup rulerViewGroup, int index) {
        // Calls selectNum only when the bound index differs from what getData reports, so a value
        // that came from the ruler itself is not selected again.
        if (index != rulerViewGroup.getData()) {
            rulerViewGroup.selectNum(index);
        }
    }

    /**
     * 刻度尺的事件绑定
     *
     * @param rulerViewGroup 刻度尺
     * @param inverseBindingListener 事件绑定
     */
    @BindingAdapter("setting_indexAttrChanged")
    public static void setRulerListener(RulerViewGroup rulerViewGroup, InverseBindingListener inverseBindingListener) {
        // With a null listener, any listener already on the ruler is left in place.
        if (inverseBindingListener != null) {
            rulerViewGroup.setListener(new RulerListenerAdapter(inverseBindingListener));
        }
    }


    public static void setRoundOutline(final View v) {
        v.setOutlineProvider(new RoundOutlineProvider());
        // Clipping is what makes the content follow the provider's shape; without it only the
        // outline shadow changes.
        v.setClipToOutline(true);
    }

    public static void setRoundOutlineRadius(final View v, int radius) {
        v.setOutlineProvider(new RadiusOutlineProvider(radius));
        v.setClipToOutline(true);
    }

    public static double curveValue(float x, int y1, int y2, int x2 ) {
        LogUtils.d("        ",x,y1,y2,x2);
        // sin(πx/x2 + π/2) equals cos(πx/x2), which eases from y1 at x=0 to y2 at x=x2. Example
        // with y1=20, y2=4, x2=10: x=0 gives 12+8·1=20, x=5 gives 12+8·0=12, x=10 gives 12−8=4. If
        // x2 is 0, the floating-point division yields NaN or infinity.
        return ( (y1+y2)/2.0 + ( ((y1-y2)/2.0) * (Math.sin(((Math.PI * x / (x2 ) ) + Math.PI / 2) )) ) );
    }


    /**
     *
     * points 是初始数据
     */
    public static float interpolateY(float x ,List<PointF> points) {
        // Walks consecutive point pairs, assuming x ascends. An exact x match returns the stored
        // y, and an x strictly inside a segment is interpolated linearly. An x that fits no
        // segment falls through to the last point's y.
        for ( int i = 0; i < points.size() ; i++ ) {
            // Reached once every segment has been tried, so any out-of-range x returns the final
            // y.
            if ( i  == points.size() - 1 ) {
                return points.get(points.size() -1 ).y;
            }
            PointF p1 = points.get(i);
            PointF p2 = points.get(i + 1);

            if ( x == 1 ) {
                LogUtils.d("------ getPointY",x,p1,p2);
            }
            if ( p1.x == x ) {
                return p1.y;
            }else  if ( p2.x == x ) {
                return p2.y;
            }else if ( p1.x < x && x < p2.x ) {
                // Slope magnitude plus a sign chosen by comparing the y values; the same as p1.y +
                // (p2.y−p1.y)(x−p1.x)/(p2.x−p1.x). Example p1=(0,20), p2=(1,18), x=0.5: k=2,
                // scaleY=1, result 19.
                double k = Math.abs(p2.y - p1.y)/Math.abs(p2.x - p1.x);
                double scaleY = k * Math.abs(x - p1.x);
                if ( p1.y < p2.y )
                    return (float)(p1.y + scaleY) ;
                else
                    return (float)(p1.y - scaleY) ;
            }
        }
        // Only reached when the list is empty.
        return Integer.MIN_VALUE;
    }



    /**
     * Assembles the actual-count line, the planned curve, the y axis rounded up to a multiple of
     * 4, and the x-axis label. Needs quitDays of at least 1, because day 0 is copied from
     * points.get(0).
     */
    public static ChartData buildChartData(List<SelsaToDailyData> list, boolean isChineseLanguage, boolean isShowDay) {
        SimpleDateFormat mFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        int maxValue = 0;

        ArrayList<String> timeList;

        ChartData chartData = new ChartData();
        List<LineSeries> seriesList = new ArrayList<>();
        final LineSeries line = new LineSeries();
        line.color = 0xFFF5891B;

        List<PointF> points = new ArrayList<>();
        int listSize = list.size();
        SparseArray<PointF> readyValues = new SparseArray<>();


        for (int i = 0; i < listSize; i++) {
            // The first record is the reference date, so the list's first entry sets day zero.
            SelsaToDailyData first = list.get(0);

            SelsaToDailyData one = list.get(i);
            String span = TimeUtils.getFitTimeSpan(one.getDate(), first.getDate(), mFormat,1);
            // The span text ends with a one-character unit that is cut off before parsing the day
            // count.
            int x = Integer.parseInt(span.substring(0, span.length() - 1));
            // Stored under day x+1, so the first record lands on day 1; two records on the same
            // day leave only the later one.
            readyValues.put(x + 1, new PointF(x + 1, one.getCigatetteNum()));

            maxValue = Math.max(maxValue, one.getCigatetteNum());
        }

        // 减少天数推算
        int quitDays = QuitDaysCalculator.Holder.INSTANCE.getQuitDays();

        for (int i = 1; i <= quitDays; i++) {
            // Days with no record are plotted at 0 cigarettes.
            if (readyValues.get(i) == null) {
                points.add(new PointF( i,0) );
            }else  {
                points.add(readyValues.get(i));
            }
        }
        // 起始点
        points.add(0, new PointF(0, points.get(0).y ));

        // maxY is read again below to size the value axis.
        line.maxY = maxValue;
        line.controlPoints = points;

        List<PointF> pointFS = new ArrayList<>();
        // The last day is the single highlighted point of the actual line.
        PointF lastPoint = line.controlPoints.get(line.controlPoints.size() - 1);
        pointFS.add(lastPoint);
        line.points = pointFS;


        // 减少天数数据
        int noSmokeDays = SmokeDataHelper.getNoSmokeDays();
        LineSeries adaptLine = new LineSeries();
        adaptLine.color = 0xFF16C4C4;
        List<PointF> adaptPoints = new ArrayList<PointF>();

        float temp = 0 ;

        double tempX = 0 ;
        // Samples every half day up to and including noSmokeDays; for 3 that is x = 0, 0.5, …, 3,
        // seven points. Steps of 0.5 are exact in binary, so the end value is hit exactly.
        while (tempX <= noSmokeDays ) {
            PointF tempPointF = new PointF((float) tempX, (float) curveValue((float)tempX,SmokeDataHelper.getOriginalNum(), SmokeDataHelper.getTargetNum(),getNoSmokeDays()));
            temp = Math.max(temp,tempPointF.y);
            adaptPoints.add(tempPointF);
            tempX += 0.5 ;
        }

        adaptLine.maxY = temp;
        adaptLine.controlPoints = adaptPoints;


        // 点的确定。 X 减少天数  Y 根据函数计算
        float y = SmokeDataHelper.interpolateY(lastPoint.x, adaptPoints);
        List<PointF> pointFSAdapt = new ArrayList<>();
        pointFSAdapt.add(new PointF(lastPoint.x, y));
        adaptLine.points = pointFSAdapt;



        seriesList.add(adaptLine);
        seriesList.add(line);

        chartData.selectedValue = lastPoint.x;
        chartData.series = seriesList;
        // The x range comes from NO_SMOKE_DAYS, not from quitDays.
        chartData.maxX = getNoSmokeDays();

        int scale = 4;
        float dv = Math.max(adaptLine.maxY,line.maxY);
        int vv = Math.round(dv);
        int scaleCount;

        // Rounds the larger series maximum up to a multiple of 4. Example dv=13.4: vv=13, 13%4=1,
        // scaleCount=4, giving maxY 16. For dv=12, maxY stays 12.
        if ( vv % scale == 0 ) {
            scaleCount = vv / scale;
        }else {
            scaleCount = vv / scale + 1;
        }

        // For non-negative vv, scaleCount·4 is never below vv, so this equals scaleCount·4.
        float lastCigatetteNum = Math.max(scaleCount * scale, vv);

        LogUtils.d("-------- ",dv,scaleCount,lastCigatetteNum,vv);
        chartData.maxY = lastCigatetteNum;
        vv = Math.round(dv);

        // Recomputes the same ceiling(vv/4) as scaleCount; vv now holds the step between
        // gridlines, e.g. 4 for 13.4.
        if ( vv % scale == 0 ) {
            vv = vv / scale;
        }else {
            vv = vv / scale + 1;
        }


        ArrayList<String> ll = new ArrayList<>();
        if ( !isChineseLanguage ) {
            // The top label vv·4 equals chartData.maxY; the Chinese variant puts the unit
            // character and a slash in front.
            ll.add(String.valueOf( vv * 4 ));
        }else {
            char[] charArray = new char[]{
                    0x652F, // '支'
                    '/'

            };
            ll.add( new StringBuilder().append(String.valueOf(charArray)).append(vv * 4).toString() );
        }


        // Adds 3·vv, 2·vv, vv and 0 after the top label, five labels in all; with vv=4 they read
        // 16, 12, 8, 4, 0.
        for (int i = 3; i >= 0; i--) {
            ll.add(String.valueOf(i * vv));
        }
        chartData.valueLabels = ll;

        // X轴坐标
        timeList = new ArrayList<>();
        String lastLabel = String.valueOf(getNoSmokeDays());
        if (isShowDay){
            lastLabel = SmokeDataHelper.getNoSmokeDays() + "/天";
        }
        int lastX = (int) points.get(points.size() - 1).x;
        int labelDay = 0;

        if (!TextUtils.isEmpty(lastLabel)) {
            char[] chars = lastLabel.toCharArray();
            int i = 0;
            // Parses only the leading digits, so "30/天" gives 30, and "-1" gives 0 because '-'
            // stops the scan.
            while (i < chars.length && chars[i] >= '0' && chars[i] <= '9') {
                labelDay = ((labelDay * 10) + chars[i]) - '0';
                i++;
            }
        }
        // When the last recorded day equals the label's day, dayLabels stays empty.
        if (lastX != labelDay ) {
            timeList.add(lastLabel);
        }

        chartData.dayLabels = timeList;
        return chartData;
    }


    public static void rethrowFatal(Throwable error) {
        // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other error
        // returns so the caller can continue.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }


    public static long addCapped(long a, long b) {
        // Meant for non-negative inputs, where a wrapped sum turns negative. Example:
        // Long.MAX_VALUE + 1 wraps below zero, so MAX_VALUE is returned.
        long res = a + b;
        // overflowed?
        if (res < 0) {
            return Long.MAX_VALUE;
        }
        return res;
    }


    public static long addRequested(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Long.MAX_VALUE means unbounded demand and is left unchanged. The CAS loop retries
            // when another thread changed the counter, and the previous amount is returned.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = addCapped(r, n);
        } while (!requested.compareAndSet(r, u));

        return r;
    }


    public static long addRequestedBounded(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Long.MIN_VALUE marks a terminal state and is returned untouched, like the unbounded
            // value below.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = addCapped(r, n);
        } while (!requested.compareAndSet(r, u));

        return r;
    }

    public static void reportMultipleSubscription(Class<?> observer) {
        // Sent to the global RxJava error handler instead of being thrown at the caller.
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + observer.getName()
                + " multiple times. Please create a fresh instance of " + observer.getName()
                + " and subscribe that to the target source instead."));
    }

    public static boolean setOnceDisposable(AtomicReference<Disposable> field, Disposable next, Class<?> observer) {
        ObjectHelper.requireNonNull(next, "next is null");
        // Only the first non-null disposable is kept; a later one is disposed at once.
        if (!field.compareAndSet(null, next)) {
            next.dispose();
            // When the field already holds the DISPOSED marker, the refusal is expected and not
            // reported.
            if (field.get() != DisposableHelper.DISPOSED) {
                reportMultipleSubscription(observer);
            }
            return false;
        }
        return true;
    }


    public static void terminateMaybe(Observer<?> actual, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the error holder has been terminated, so late errors go to the
        // global handler. A work count of 0 means nothing is emitting, so the error is delivered
        // now; otherwise the emitting thread delivers it when it finishes.
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static void terminateSubscriber(Subscriber<?> actual, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }



    public static <T> void emitSingleValue(Observer<? super T> actual, T value, AtomicInteger wip, AtomicThrowable error) {
        // Emits only when no other signal is in flight; otherwise the value is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);

            // A non-zero count after the decrement means a terminal signal arrived during onNext,
            // so it is delivered here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }


    public static <T> void emitSingleValueFlow(Subscriber<? super T> actual, T value, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);

            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    public static void drainTerminal(Observer<?> actual, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves the count from 0 delivers the terminal signal, at most once
        // per counter.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }


    public static void drainTerminalSubscriber(Subscriber<?> actual, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }


    public static <T> boolean drainLoop(long r, Subscriber<? super T> actual, Queue<T> q, AtomicLong state, BooleanSupplier cancelled) {
        // The top bit of r and of state acts as a flag. e starts with the same bit, so the e != r
        // test compares only the emitted count with the requested count. Example r=MIN_VALUE|3:
        // three items go out before e equals r.
        long e = r & Long.MIN_VALUE;

        for (;;) {

            while (e != r) {
                boolean d;
                try {
                    // A failing cancellation check counts as cancelled, after fatal errors have
                    // been rethrown.
                    d = cancelled.getAsBoolean();
                } catch (Throwable ex) {
                    SmokeDataHelper.rethrowFatal(ex);
                    d = true;
                }

                if (d) {
                    return true;
                }

                T t = q.poll();
                // A null poll means the queue is drained, so the subscriber is completed.
                if (t == null) {
                    actual.onComplete();
                    return true;
                } else {
                    actual.onNext(t);
                }

                e++;
            }

            boolean d;
            try {
                d = cancelled.getAsBoolean();
            } catch (Throwable ex) {
                SmokeDataHelper.rethrowFatal(ex);
                d = true;
            }

            if (d) {
                return true;
            }

            if (q.isEmpty()) {
                actual.onComplete();
                return true;
            }

            r = state.get();
            if (r == e) {
                // Subtracts only the low bits so the flag survives. If no request is left, the
                // loop exits with false, which means not yet finished.
                r = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((r & Long.MAX_VALUE) == 0L) {
                    break;
                }
                e = r & Long.MIN_VALUE;
            }
        }

        return false;
    }




    public static long multiplyCapped(long a, long b) {
        long u = a * b;
        // When both values fit in 31 bits the product cannot overflow. Otherwise division checks
        // it, which needs a to be non-zero.
        if (((a | b) >>> 31) != 0) {
            if (u / a != b) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }


    public static Publisher subscribeAsyncObserve(Flowable mFlowable) {
        Scheduler opiScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(opiScheduler, "scheduler is null");
        // FlowableCreate handles its own request scheduling
        boolean nonScheduledRequests = !(mFlowable instanceof FlowableCreate);
        ObjectHelper.requireNonNull(opiScheduler, "scheduler is null");
        // Wraps the source so subscription happens on the io scheduler and signals arrive on the
        // main thread, without delaying errors, using the default buffer size.
        FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn<>(mFlowable, opiScheduler, nonScheduledRequests);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        return new FlowableObserveOn<>(subscribeOn, mainScheduler, false, bufferSize);
    }

    public static <T> SingleSource<T> observeOnMainSingle(Single<T> single) {
        // Same thread arrangement as subscribeAsyncObserve, applied to a Single.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static int nextPowerOfTwo(int v) {
        // Smallest power of two that is at least v, for v from 1 to 2^30. Example v=5: v−1=4 has
        // 29 leading zeros, and 1<<3 gives 8. v=1 gives 1<<0, which is 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    public static void setupLabelPaint(Paint paint, float textSize) {
        paint.setColor(0xFF9A9DA7);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStrokeWidth(5);
        paint.setTextSize(textSize);
        // setFlags replaces all earlier flags, leaving only anti-aliasing.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

    }


    public static long produced(AtomicLong requested, long n) {
        long r;
        for (; ; ) {
            r = requested.get();
            // Unbounded demand stays unbounded; otherwise n is subtracted and the new remainder is
            // returned.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r - n;
            // Producing more than was requested is reported, and the counter is clamped to 0.
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }


    public static long producedBounded(AtomicLong requested, long n) {
        long r;
        long u;
        for (; ; ) {
            r = requested.get();
            // The Long.MIN_VALUE terminal marker is returned without change.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = r - n;
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }

    public static final void setFieldValue(Field field, Object any, Object value) {
        try {
            field.set(any, value);
        } catch (IllegalAccessException e) {
        }
    }

    public static void showConfirmDialog(FragmentActivity activity, String title, ConfirmDialogFragment.ConfirmCallback callback) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        // Title and callback are set before show so the fragment has them when it is created.
        fragment.title = title;
        fragment.callback = callback;
        fragment.show(activity.getSupportFragmentManager(), "tag");
    }

    public static void navigateTo(@NonNull String path) {
        // Navigates without a Context, using the route path exactly as given.
        ARouter.getInstance().build(path).navigation();
    }
}
