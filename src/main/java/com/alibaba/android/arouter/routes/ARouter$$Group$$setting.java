/*
 * Adds the five activity routes of group "setting" to ARouter's route map, keyed by the path
 * callers navigate to. Each RouteMeta carries the route type, the target class, the lower-cased
 * path, the group name, a parameter-type map, a priority of -1 and an extra value of
 * Integer.MIN_VALUE. loadInto only puts entries, so calling it again overwrites the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.jallenia.setting.plan.activity.NordeVioActivity;
import com.jallenia.setting.plan.activity.WelcomeActivity;
import com.jallenia.setting.setting.activity.ChangePlanActivity;
import com.jallenia.setting.setting.activity.PersonalInfoAndPlanActivity;
import com.jallenia.setting.setting.activity.SettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "setting", as arouter-compiler writes it from the @Route classes (no annotation
 * processor runs in this build). Registered by the app's router start-up.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Unlike the share and statistic routes of group "main", none of these routes has a
        // parameter-type map, so no extras are typed for them.
        atlas.put("/setting/ChangePlanActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePlanActivity.class, "/setting/changeplanactivity", "setting", null, -1, -2147483648));
        atlas.put("/setting/NordeVioActivity", RouteMeta.build(RouteType.ACTIVITY, NordeVioActivity.class, "/setting/nordevioactivity", "setting", null, -1, -2147483648));
        atlas.put("/setting/PersonalInfoAndPlanActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoAndPlanActivity.class, "/setting/personalinfoandplanactivity", "setting", null, -1, -2147483648));
        atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingactivity", "setting", null, -1, -2147483648));
        // ResetDataListener starts WelcomeActivity with a plain Intent, not through this route.
        atlas.put("/setting/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/setting/welcomeactivity", "setting", null, -1, -2147483648));
    }
}
