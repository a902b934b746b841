/*
 * Holds the ad API client and two static helpers that unwrap server responses. The client is built
 * from the ad base URL string resource. mapResult turns a stream of HttpResult into a stream of
 * their result fields, and getAdList takes the data list out of an AdvertisingWrapper.
 */
package app.ad.data;

import com.jallenia.setting.bean.AdvertisingWrapper;
import com.jallenia.setting.bean.HttpResult;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.jallenia.mylibrar.R;

import app.net.ServiceFactory;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.List;

/**
 * 广告仓库
 */
public class AdRepository {

    /** API 服务实例 */
    public final AdApi apiService = ServiceFactory.create(AdApi.class, Utils.getApp().getString(R.string.setting_ad_base_url));

    /**
     * Eager singleton; loading the class builds the Retrofit service, so the app context from
     * Utils must already be available.
     */
    public static final AdRepository instance = new AdRepository();

    /**
     * A null wrapper gives null instead of throwing.
     */
    public static List getAdList(AdvertisingWrapper wrapper) {
        return wrapper != null ? wrapper.getData() : null;
    }

    /**
     * 映射请求结果
     *
     * @return 映射后的数据流
     */
    public static Publisher mapResult(Flowable source) {
        Function mapper = new Function() {
            @Override
            public Object apply(Object o) {
                // Each response is logged at debug level before it is unwrapped; a null result
                // maps to null.
                HttpResult result = (HttpResult) o;
                LogUtils.d("------------------ ", result);
                return result == null ? null : result.result;
            }
        };
        return source.map(mapper);
    }
}
