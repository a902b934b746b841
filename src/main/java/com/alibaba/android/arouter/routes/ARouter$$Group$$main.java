package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.jallenia.main.MainActivity;
import com.jallenia.main.ui.activity.DataPresentationPageActivity;
import com.jallenia.main.ui.activity.ShareActivity;
import com.jallenia.main.ui.activity.SmokeStatisticActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "main", as arouter-compiler writes it from the @Route classes (no annotation
 * processor runs in this build). Registered by the app's router start-up.
 */
public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main/DataPresentationPageActivity", RouteMeta.build(RouteType.ACTIVITY, DataPresentationPageActivity.class, "/main/datapresentationpageactivity", "main", null, -1, -2147483648));
        atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
        // Parameter types of the @Autowired fields (TypeKind ordinals: 3 int, 4 long, 6 float, 9 serializable).
        atlas.put("/main/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/main/shareactivity", "main", new HashMap<String, Integer>() {{
            put("CONTROLLED_DATA", 9);
            put("type", 3);
        }}, -1, -2147483648));
        atlas.put("/main/SmokeStatisticActivity", RouteMeta.build(RouteType.ACTIVITY, SmokeStatisticActivity.class, "/main/smokestatisticactivity", "main", new HashMap<String, Integer>() {{
            put("SMOKE_CIGATETTE_NUM", 3);
            put("CONTROL_CIGATETTE_NUM", 3);
            put("START_TIME", 4);
            put("SAVE_MONEY", 6);
            put("SMOKE_TAR", 3);
        }}, -1, -2147483648));
    }
}
