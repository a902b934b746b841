/*
 * Disposes the shared CompositeDisposable and nulls it when the model is cleared; if no subclass
 * ever assigned one, clearing skips it.
 */
package app.base.viewmodel;

import com.jallenia.base.lifecycle.AutoDisposeViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableViewModel extends AutoDisposeViewModel {
    public CompositeDisposable disposable;

    @Override
    public void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
