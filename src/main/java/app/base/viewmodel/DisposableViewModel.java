package app.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.lifecycle.AutoDisposeViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableViewModel extends AutoDisposeViewModel {
    public DisposableViewModel() {
        getClass().getSimpleName();
        new MutableLiveData<>();
    }

    public CompositeDisposable disposable;

    /**
     * Disposes the held subscription once and clears the field. Null means nothing to dispose.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
