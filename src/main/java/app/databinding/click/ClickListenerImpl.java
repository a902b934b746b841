/*
 * Forwards a View click to a handler together with the fixed sequence number given at
 * construction. Because of that number, one handler can tell several listeners apart.
 */
package app.databinding.click;

import android.view.View;

public final class ClickListenerImpl implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sequence;
    public ClickListenerImpl(ClickHandler handler, int sequence) {
        this.handler = handler;
        this.sequence = sequence;
    }
    @Override
    public void onClick(View view) {
        this.handler.onClickCallback(this.sequence, view);
    }
    public interface ClickHandler {
        void onClickCallback(int sequence, View view);
    }
}
