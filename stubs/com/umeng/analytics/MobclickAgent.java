package com.umeng.analytics;

/**
 * Stand-in for Umeng's page analytics (com.umeng.analytics.MobclickAgent), which no registry
 * serves. It keeps the page collection mode; no page is tracked or sent.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
