package app.ad.data;

import com.jallenia.setting.bean.AdvertisingWrapper;
import com.jallenia.setting.bean.HttpResult;

import j.g0.d_2;
import j.g0.p;

/**
 * 广告数据请求的 API
 */
public interface AdApi {
    /**
     * 请求广告数据
     *
     * @return HTTP结果封装的广告数据
     */
    @d_2("api/app/client/Ad")
    e.b.e_2<HttpResult<AdvertisingWrapper>> fetchAdvertising(
            @p("codename") String codeName,
            @p("version") String version
    );
}
