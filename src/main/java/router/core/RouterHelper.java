package router.core;

import com.alibaba.android.arouter.facade.template.ILogger;

/**
 * The app's start-up state of ARouter: its own init flag and logger.
 */
public final class RouterHelper {
    public static volatile boolean initialized;

    public static ILogger logger;
}
