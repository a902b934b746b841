package core.app.setting.widget;

/**
 * Told the number a ruler settles on.
 */
public interface NumSelectListener {
    void selectNum(int num);
}
