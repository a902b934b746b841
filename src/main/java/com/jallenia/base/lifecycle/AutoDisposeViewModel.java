/*
 * Exposes a ViewModel's lifetime as a two-state event stream so Rx subscriptions can be scoped to
 * it. A BehaviorSubject starts at CREATED and receives CLEARED from onCleared. lifecycle,
 * peekLifecycle and requestScope all read from that one subject, and the corresponding-events
 * function names CLEARED as the end of any scope opened while CREATED.
 */
package com.jallenia.base.lifecycle;

import androidx.lifecycle.ViewModel;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import lifecycle.scope.ScopeConverter;
import lifecycle.scope.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 生命周期控制
 */
public class AutoDisposeViewModel extends ViewModel implements ScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

    public final BehaviorSubject<ViewModelEvent> eventSubject;
    /**
     * Binding while CREATED ends at CLEARED; binding after CLEARED throws LifecycleEndedException,
     * because no later event exists that could end the scope.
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
        eventSubject = BehaviorSubject.createDefault(ViewModelEvent.CREATED);
    }

    @Override
    public void onCleared() {
        // Emitted before super.onCleared, so subscribers waiting for CLEARED are released before
        // the base class finishes clearing.
        eventSubject.onNext(ViewModelEvent.CLEARED);
        super.onCleared();
    }

    @Override
    public Observable<ViewModelEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing events themselves.
        return eventSubject.hide();
    }

    @Override
    public CorrespondingEventsFunction<ViewModelEvent> correspondingEvents() {
        return CORRESPONDING_EVENTS;
    }

    @Override
    public ViewModelEvent peekLifecycle() {
        // Returns CREATED until onCleared runs, then CLEARED.
        return eventSubject.getValue();
    }

    @Override
    public CompletableSource requestScope() {
        return ScopeConverter.toCompletable(this);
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
