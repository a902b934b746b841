package app.ad.data;

import com.jallenia.setting.bean.AdvertisingWrapper;
import com.jallenia.setting.bean.HttpResult;

import app.net.ServiceFactory;

import d.d.a.a.g_2;

import e.b.f0.h_2;
import e.b.g0.e.b.i_2;

import i.a.b_2;

import java.util.List;

/**
 * 广告仓库
 */
public class AdRepository {

    /** API 服务实例 */
    public final AdApi apiService = ServiceFactory.create(AdApi.class, "http://ad-server.example/");

    public static AdRepository instance;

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
    public static b_2 mapResult(e.b.e_2 source) {
        h_2 mapper = new h_2() {
            @Override
            public Object apply(Object o) {
                // Each item is treated as an HttpResult. A null item maps to null, and any other
                // item maps to its result field.
                HttpResult result = (HttpResult) o;
                g_2.a("------------------ ", result);
                return result == null ? null : result.result;
            }
        };
        e.b.g0.b.a_2.b(mapper, "mapper is null");
        return new i_2<>(source, mapper);
    }
}
