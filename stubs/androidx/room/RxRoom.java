// Stand-in for room-rxjava2's RxRoom (the artifact is not served): only createSingle, which the
// DAO and the home view model use to run a query callable as a Single.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                // An empty result is an error the caller handles (e.g. insert today's row); tryOnError
                // keeps a disposed subscriber from sending it to the global handler.
                try {
                    emitter.onSuccess(callable.call());
                } catch (EmptyResultSetException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
