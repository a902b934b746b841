package app.ad.data;

import com.jallenia.setting.bean.AdvertisingWrapper;
import com.jallenia.setting.bean.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广告数据请求的 API
 */
public interface AdApi {
    /**
     * 请求广告数据
     *
     * @return HTTP结果封装的广告数据
     */
    @GET("api/app/client/Ad")
    Flowable<HttpResult<AdvertisingWrapper>> fetchAdvertising(
            @Query("codename") String codeName,
            @Query("version") String version
    );
}
