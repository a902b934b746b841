package app.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.lifecycle.AutoDisposeViewModel;

import e.b.d0.a_2;

public abstract class DisposableViewModel extends AutoDisposeViewModel {
    public DisposableViewModel() {
        getClass().getSimpleName();
        new MutableLiveData<>();
    }

    public a_2 disposable;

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
