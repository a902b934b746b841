package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jallenia.main.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Double tap shows the tip icon, and a timer hides it after 800 ms.
 */
public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;

    public DoubleTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        activity.binding.tipIcon.setVisibility(View.VISIBLE);
        // 800 ms后在主线程隐藏提示图标
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Math.max keeps the delay at 0 or more; here it stays 800.
        Observable<Long> timer = new ObservableTimer(Math.max(800L, 0L), unit, scheduler).observeOn(AndroidSchedulers.mainThread());
        // The timer passes through the converter from b_2.e(activity) before subscribing. Errors
        // are logged with their message, not rethrown.
        ObservableConverter<Long, ObservableSubscribeProxy<Long>> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity));
        ObjectHelper.requireNonNull(converter, "converter is null");
        converter.apply(timer)
                .subscribe(aLong -> activity.binding.tipIcon.setVisibility(View.GONE),
                        throwable -> LogUtils.d("--------------", ((Throwable) throwable).getMessage()));
        // The superclass returns false, so the double tap is not reported as consumed.
        return super.onDoubleTap(event);
    }
}
