/*
 * Starts loading the recommended apps when the view model is built. A cache flowable and a server
 * flowable are joined in order. Each list either one emits is posted on the main thread into the
 * state's LiveData, replacing the previous list. AutoDispose ties the subscription to this view
 * model, so it ends when the view model does.
 */
package app.nordevio.setting.settings.viewmodel;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jallenia.setting.bean.Advertising;
import com.jallenia.setting.bean.AdvertisingWrapper;
import com.uber.autodispose.AutoDispose;

import app.ad.data.AdCacheSource;
import app.ad.data.AdRepository;
import app.ad.data.AdSourceHolder;
import app.base.viewmodel.DisposableViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Settings screen: loads the recommended apps, first from the cache under AD_KEY, then from the ad
 * server, whose answer replaces the rows and is cached for the next visit.
 */
public class SettingViewModel extends DisposableViewModel {

    public final SettingState state = new SettingState();

    public SettingViewModel() {
        loadAdvertising();
    }

    public void loadAdvertising() {
        // LATEST keeps only the newest list if the cache source emits faster than the subscriber
        // takes them.
        Flowable<List<Advertising>> cache = Flowable.create(
                new AdCacheSource(AdSourceHolder.Singleton.INSTANCE), BackpressureStrategy.LATEST);
        Flowable<List<Advertising>> server = Flowable.fromPublisher(AdRepository.mapResult(
                AdRepository.instance.apiService.fetchAdvertising(AppUtils.getAppPackageName(), AppUtils.getAppVersionName())))
                .map(wrapper -> (List<Advertising>) AdRepository.getAdList((AdvertisingWrapper) wrapper))
                .doOnNext(list -> SPUtils.getInstance().put("AD_KEY", new Gson().toJson(list)))
                // Without the server the cached rows stay.
                .onErrorResumeNext(Flowable.<List<Advertising>>empty());
        // concat subscribes to the server request only after the cache flowable completes, so
        // cached rows always arrive first; if the cache never completes, the request is never
        // made. subscribeOn moves both the cache read and the network call off the main thread.
        Flowable.concat(cache, server)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<List<Advertising>>autoDisposable(this))
                .subscribe(state.advertisingLiveData::setValue);
    }
}
