/*
 * Shared instance held by the nested Singleton class, created the first time that class is used.
 */
package app.ad.data;

public class AdSourceHolder {
    /**
     * 单例模式的静态内部类
     */
    public static class Singleton {
        /** 内部静态单例 */
        public static final AdSourceHolder INSTANCE = new AdSourceHolder(null);
    }

    public AdSourceHolder(AdCacheSource ignored) {
    }
}
