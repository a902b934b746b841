package lifecycle.scope;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;


import io.reactivex.Observable;

/**
 * Supplies a stream of lifecycle events, the current event and the mapping
 * from an event to the event that ends it.
 */
public interface ScopeProvider<E> extends com.uber.autodispose.ScopeProvider {

    Observable<E> lifecycle();

    /**
     * Null means the lifecycle has not started; scopeUntilEvent then throws
     * LifecycleNotStartedException.
     */
    E peekLifecycle();

    CorrespondingEventsFunction<E> correspondingEvents();
}
