/*
 * Static router state shared across the process; context, handler and interceptorService start
 * null, and only destroy changes any field here.
 */
package router.core;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Router state the app's start-up keeps: context, executor, main-thread handler and the
 * interceptor service it looked up.
 */
public final class ArouterCore {
    public static ILogger logger = new DefaultLogger("ARouter::");
    public static Context context;
    /**
     * Volatile so an executor replaced on one thread is seen by others; it defaults to ARouter's
     * own pool.
     */
    public static volatile ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static volatile boolean initialized;
    public static Handler handler;
    public static InterceptorService interceptorService;

    /**
     * Class-locked so calls don't interleave; the ARouter instance is torn down before the flag is
     * cleared.
     */
    public static synchronized void destroy() {
        ARouter.getInstance().destroy();
        initialized = false;
    }
}
