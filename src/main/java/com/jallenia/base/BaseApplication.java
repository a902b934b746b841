/*
 * Sets up process-wide services when the app starts: it initializes the router once, installs a
 * global font interceptor, and puts a crash handler in front of the previous default handler. It
 * then reads a channel JSON from the installed package file and passes the channel name to the
 * analytics SDK. The static application field is assigned first, so code such as
 * AppDataBase.getInstance can reach a Context afterward. onTerminate tears the router down and
 * clears RouterHelper.initialized.
 */
package com.jallenia.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import common.util.StartupUtils;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import router.core.ArouterCore;
import router.core.RouterHelper;

import com.blankj.utilcode.util.LogUtils;

import channel.ChannelInfo;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import selsato.databinding.CrashHandler;

public class BaseApplication extends Application {

    /**
     * Assigned at the start of onCreate and never cleared; any read before onCreate sees null.
     */
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application =  this;

        //初始化ARouter
        if (!RouterHelper.initialized) {
            // RouterHelper.initialized guards the whole block, so router setup runs once per
            // process; the logger is shared before the first message is logged.
            RouterHelper.logger = ArouterCore.logger;
            ArouterCore.logger.info("ARouter::", "ARouter init start.");
            // The context, initRouter call and main-thread handler are published under the
            // ArouterCore class lock, and ArouterCore.initialized is set only after initRouter
            // returns.
            synchronized (ArouterCore.class) {
                ArouterCore.context = this;
                StartupUtils.initRouter(this, ArouterCore.executor);
                ArouterCore.logger.info("ARouter::", "ARouter init success!");
                ArouterCore.initialized = true;
                ArouterCore.handler = new Handler(Looper.getMainLooper());
            }
            RouterHelper.initialized = true;
            if (RouterHelper.initialized) {
                // The interceptor service is looked up only after setup has finished, because it
                // is resolved through the router itself.
                ArouterCore.interceptorService = (InterceptorService) ARouter.getInstance()
                        .build("/arouter/service/interceptor").navigation();
            }
            ArouterCore.logger.info("ARouter::", "ARouter init over.");
        }

        //设置全局字体
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build())).build());

        //添加未捕获的错误处理  CrashHandler
        CrashHandler catchExcep = CrashHandler.INSTANCE;
        // The previous default handler is kept on CrashHandler.INSTANCE before it is replaced, so
        // it stays reachable after registration.
        catchExcep.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //注册为应用程序默认的Exception处理类
        Thread.setDefaultUncaughtExceptionHandler(catchExcep);
        catchExcep.context = getApplicationContext();

        //从安装包读取渠道信息
        Context applicationContext = getApplicationContext();
        // sourceDir ends up null when ApplicationInfo is missing or the lookup throws, and each
        // such case leads to a null channel rather than a crash.
        String sourceDir;
        try {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            } else {
                sourceDir = null;
            }
        } catch (Throwable e) {
            sourceDir = null;
        }
        ChannelInfo channelInfo;
        if (!TextUtils.isEmpty(sourceDir)) {
            File file = new File(sourceDir);
            HashMap<String, String> map;
            try {
                String json = StartupUtils.readChannelJson(file);
                if (json != null) {
                    // Malformed JSON throws JSONException here, and the catch below turns that
                    // into a null map.
                    JSONObject object = new JSONObject(json);
                    Iterator iterator = object.keys();
                    map = new HashMap<>();
                    // Every value is read with getString, so numbers or booleans in the JSON are
                    // stored as their string form.
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        map.put(key, object.getString(key));
                    }
                } else {
                    map = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }
            if (map != null) {
                // The channel key is removed so ChannelInfo gets it as its own field and the map
                // keeps only the extras; for example {"channel":"a","x":"1"} gives channel a with
                // extras {x=1}, while a map without the key gives a null channel name.
                String channelName = map.get("channel");
                map.remove("channel");
                channelInfo = new ChannelInfo(channelName, map);
            } else {
                channelInfo = null;
            }
        } else {
            channelInfo = null;
        }
        // channel is null whenever any earlier step failed, and that null is what UMConfigure.init
        // receives as the channel.
        String channel = channelInfo == null ? null : channelInfo.channel;
        LogUtils.d("-------------------------- channel : ", channel);

        // Analytics setup comes last so it can use the channel read above; the second argument is
        // null and the last is an empty string.
        UMConfigure.init(this, null, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // 在应用程序终止的时候 释放。
        synchronized (ARouter.getInstance()) {
            // Clearing RouterHelper.initialized after destroy lets the guard in onCreate run
            // router setup again.
            ArouterCore.destroy();
            RouterHelper.initialized = false;
        }
    }
}
