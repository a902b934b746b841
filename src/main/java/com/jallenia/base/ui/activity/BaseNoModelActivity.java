/*
 * Base activity that inflates a data-bound layout and scales resources to screen height. onCreate
 * runs in a fixed order: router injection, bindLayout with the subclass's layout id, then initView
 * and initData, so both hooks can use binding. The stored includeNavBar flag links two paths.
 * onWindowFocusChanged updates it from checkNavBar, and getResources reads it to decide whether
 * the height adaptation counts the navigation bar.
 */
package com.jallenia.base.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends BaseActivity {
    public DB binding;

    public Context hostActivity;

    @Override
    public void attachBaseContext(Context newBase) {
        // 包装基础 Context
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public Resources getResources() {
        // Read on every call, so a value saved by onWindowFocusChanged applies to later resource
        // lookups.
        boolean includeNavBar = SPUtils.getInstance().getBoolean("includeNavBar", false);
        Resources resources = super.getResources();
        int baseHeight = resources.getDisplayMetrics().heightPixels;
        if (includeNavBar) {
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId != 0) {
                baseHeight += resources.getDimensionPixelSize(resourceId);
            }
        }
        // 按屏幕高度（以 812 为基准）适配资源
        AdaptScreenUtils.adaptHeight(resources, 812, includeNavBar);
        return resources;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before bindLayout, so subclasses can use it as their Context from initView onward.
        hostActivity = this;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        binding = bindLayout(getLayoutId());
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public DB bindLayout(@LayoutRes int layoutResID) {
        return DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding stays null if bindLayout never completed, so the check avoids unbinding nothing.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean includeNavBar = SPUtils.getInstance().getBoolean("includeNavBar", false);
        boolean navBarHidden = checkNavBar(this.getWindow());
        // Writes only when the state changes, so repeated focus events with the same state do not
        // rewrite preferences.
        if (includeNavBar != navBarHidden) {
            SPUtils.getInstance().put("includeNavBar", navBarHidden);
        }
    }

    /**
     * 设备支持 NavigationBar 且当前未显示时返回 true
     */
    private boolean checkNavBar(@NonNull Window window) {
        // 通过截取窗口尺寸判断是否有 NavigationBar
        boolean result = false;
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // getSize leaves out system decoration areas while getRealSize includes them, so a
            // difference on either axis means some bar area takes screen space.
            result = realSize.y != size.y || realSize.x != size.x;
        }
        // Equal sizes mean no navigation bar area at all, so the method reports false.
        if (!result) {
            return false;
        }

        // 通过 DecorView 获取判断是否有 NavigationBarBackground
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        boolean hasBackground = false;
        // Looks for a visible DecorView child whose resource entry name is
        // navigationBarBackground; if the name lookup throws, the name stays empty and the child
        // is skipped.
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = "";
                try {
                    resourceEntryName = Utils.getApp().getResources().getResourceEntryName(id);
                } catch (Exception e) {
                }
                if ("navigationBarBackground".equals(resourceEntryName)
                        && child.getVisibility() == View.VISIBLE) {
                    hasBackground = true;
                    break;
                }
            }
        }

        // A visible bar background means the bar is present, so whether it is hidden comes from a
        // setting or the hide-navigation flag.
        if (hasBackground) {
            // 判断 SystemUiVisibility SystemUI.FLAG_HIDE_NAVIGATION 隐藏状态
            if (RomUtils.isSamsung() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    // On that ROM below Android Q the global setting decides, with non-zero
                    // meaning hidden; if reading it throws, the system UI flag is checked instead.
                    return Settings.Global.getInt(Utils.getApp().getContentResolver(), "navigationbar_hide_bar_enabled") != 0;
                } catch (Exception e) {
                }
            }
            return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        }
        // A size mismatch without a visible bar background is treated as a hidden navigation bar.
        return true;
    }
}
