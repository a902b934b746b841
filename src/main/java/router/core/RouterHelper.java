package router.core;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: the start-up's own init flag and logger, and the ARouter instance
 * that builds and navigates postcards.
 */
public final class RouterHelper {
    public static volatile boolean initialized;

    public static ILogger logger;

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
