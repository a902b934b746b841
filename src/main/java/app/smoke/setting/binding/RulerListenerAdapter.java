package app.smoke.setting.binding;

import androidx.databinding.InverseBindingListener;

import core.app.setting.widget.NumSelectListener;

/**
 * Lets a ruler drive the two-way "setting_index" binding: each selected number tells the binding
 * to read the ruler's value back.
 */
public class RulerListenerAdapter implements NumSelectListener {
    public final InverseBindingListener listener;

    public RulerListenerAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void selectNum(int num) {
        listener.onChange();
    }
}
