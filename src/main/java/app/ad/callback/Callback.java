/*
 * Single no-argument hook; the title binding calls it when its icon is clicked.
 */
package app.ad.callback;

/**
 * 回调
 */
public interface Callback {
    void onFinished();
}
