package com.jallenia.base.lifecycle;

import androidx.lifecycle.ViewModel;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import lifecycle.scope.d_2;
import lifecycle.scope.e_2;

import e.b.c;
import e.b.g0.e.d.f_2;
import e.b.l0.a_2;
import e.b.o;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 生命周期控制
 */
public class AutoDisposeViewModel extends ViewModel implements e_2 {

    public final a_2<ViewModelEvent> eventSubject;
    /**
     * Only CREATED maps to CLEARED. Binding after onCleared throws LifecycleEndedException, so a
     * late subscription fails at once instead of waiting for an end event that has already passed.
     */
    public static final CorrespondingEventsFunction<ViewModelEvent> CORRESPONDING_EVENTS = event -> {
        if (event == ViewModelEvent.CREATED) {
            return ViewModelEvent.CLEARED;
        } else {
            throw new LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
        }
    };

    public AutoDisposeViewModel() {
        // 事件流初始值为 CREATED
        ViewModelEvent initialEvent = ViewModelEvent.CREATED;
        a_2<ViewModelEvent> subject = new a_2<>();
        AtomicReference value = subject.a;
        // CREATED is stored as the starting value before the subject is assigned to the field, so
        // the first read sees CREATED.
        e.b.g0.b.a_2.b(initialEvent, "defaultValue is null");
        value.lazySet(initialEvent);
        eventSubject = subject;
    }

    @Override
    public void onCleared() {
        // CLEARED is emitted before the superclass call, so bound subscriptions end while the
        // ViewModel is still being torn down.
        eventSubject.onNext(ViewModelEvent.CLEARED);
        super.onCleared();
    }

    @Override
    public o<ViewModelEvent> c() {
        return new f_2<>(eventSubject);
    }

    @Override
    public CorrespondingEventsFunction<ViewModelEvent> b() {
        return CORRESPONDING_EVENTS;
    }

    @Override
    public Object a() {
        return eventSubject.d();
    }

    @Override
    public c d() {
        return d_2.a(this);
    }

    public enum ViewModelEvent {
        /**
         * Indicates that the ViewModel has been created.
         */
        CREATED,
        /**
         * Indicates that the ViewModel's {@code onCleared()}
         * method has been called.
         */
        CLEARED
    }
}
