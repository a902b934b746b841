/*
 * Turns a ScopeProvider's lifecycle into a CompletableSource that completes once the lifecycle
 * reaches the end event paired with the current one. scopeUntilEvent first reads the current event
 * and maps it to its end event through correspondingEvents. It then drops the first item of
 * lifecycle() and takes items until a stop predicate matches, ignoring the items themselves so
 * only completion or an error passes on. The provider must already have a current event when this
 * is called.
 */
package lifecycle.scope;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleNotStartedException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableSkip;
import io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate;

import java.util.Comparator;

public final class ScopeFunctions {

    /**
     * Compares by the receiver's own compareTo; it is applied through a raw Comparator because the
     * event type is only known to be Comparable at runtime.
     */
    public static final Comparator<Comparable<Object>> NATURAL_ORDER = Comparable::compareTo;

    public static <E> CompletableSource scopeUntilEvent(ScopeProvider<E> scopeProvider) {
        E thisEvent = scopeProvider.peekLifecycle();
        CorrespondingEventsFunction<E> func = scopeProvider.correspondingEvents();
        // A null current event means the lifecycle has not started; this is thrown at once rather
        // than delivered as an error through the returned completable.
        if (thisEvent == null) {
            throw new LifecycleNotStartedException();
        }
        E ended;
        try {
            ended = func.apply(thisEvent);
        } catch (Exception e) {
            // Only LifecycleEndedException is rethrown; any other mapping failure goes to Completable.error
            // instead of being thrown.
            if (e instanceof LifecycleEndedException) {
                throw e;
            } else {
                return Completable.error(e);
            }
        }

        Observable<E> lifecycle = scopeProvider.lifecycle();
        Predicate<E> predicate;
        Comparator<Comparable<Object>> ordering;
        // The choice depends only on the end event's type; enum events, for example, are
        // Comparable, so they take the ordering branch.
        if (ended instanceof Comparable) {
            ordering = NATURAL_ORDER;
        } else {
            ordering = null;
        }
        // Comparable events stop at or after the end event, others only on an equal one
        if (ordering != null) {
            Comparator comparator = ordering;
            // An item stops the stream when it compares at or past the end event; with enum
            // events, an item later in declaration order than the end event also ends the scope.
            predicate = v -> comparator.compare(v, ended) >= 0;
        } else {
            predicate = v -> v.equals(ended);
        }
        // Skipping one item drops the first emission of lifecycle(), so that emission can never
        // end the scope by itself.
        ObservableSkip<E> counted = new ObservableSkip<>(lifecycle, 1L);
        ObjectHelper.requireNonNull(predicate, "stopPredicate is null");
        // Emits items up to and including the first one that matches the predicate, then
        // completes; the ignore-elements wrapper turns that completion into completion of the
        // returned source.
        ObservableTakeUntilPredicate takeUntil = new ObservableTakeUntilPredicate<>(counted, predicate);
        return new ObservableIgnoreElementsCompletable<>(takeUntil);
    }
}
