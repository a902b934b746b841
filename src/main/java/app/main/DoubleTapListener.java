package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jallenia.main.MainActivity;

import d.m.a.n.b.b_2;

import e.b.o;
import e.b.p;
import e.b.u;

import io.reactivex.internal.operators.observable.ObservableTimer;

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
        MainActivity.getStatusBinding(activity).tipIcon.setVisibility(View.VISIBLE);
        // 800 ms后在主线程隐藏提示图标
        TimeUnit unit = TimeUnit.MILLISECONDS;
        u scheduler = e.b.k0.a_2.b;
        e.b.g0.b.a_2.b(unit, "unit is null");
        e.b.g0.b.a_2.b(scheduler, "scheduler is null");
        // Math.max keeps the delay at 0 or more; here it stays 800.
        o timer = new ObservableTimer(Math.max(800L, 0L), unit, scheduler).b(e.b.c0.a.a_2.a());
        // The timer passes through the converter from b_2.e(activity) before subscribing. Errors
        // are logged with their message, not rethrown.
        p converter = b.a.a.b.g.i_2.b(b_2.e(activity));
        e.b.g0.b.a_2.b(converter, "converter is null");
        ((d.m.a.k) converter.c(timer))
                .a(aLong -> MainActivity.getListBinding(activity).tipIcon.setVisibility(View.GONE),
                        throwable -> d.d.a.a.g_2.a("--------------", ((Throwable) throwable).getMessage()));
        // The superclass returns false, so the double tap is not reported as consumed.
        return super.onDoubleTap(event);
    }
}
