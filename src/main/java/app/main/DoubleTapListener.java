/*
 * Shows the main activity's tip icon on each double tap and hides it again 800 ms later on the
 * main thread. Each double tap starts its own timer without cancelling earlier ones. An earlier
 * timer can therefore hide the icon that a later tap showed.
 */
package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jallenia.main.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;

    public DoubleTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        activity.binding.tipIcon.setVisibility(View.VISIBLE);
        // 800 ms后在主线程隐藏提示图标
        // The timer ends with the activity's lifecycle. Errors are logged with their message, not
        // rethrown.
        Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(aLong -> activity.binding.tipIcon.setVisibility(View.GONE),
                        throwable -> LogUtils.d("--------------", throwable.getMessage()));
        // The default SimpleOnGestureListener result is false, so the tap is not reported as
        // consumed.
        return super.onDoubleTap(event);
    }
}
