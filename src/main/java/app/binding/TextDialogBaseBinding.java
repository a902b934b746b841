/*
 * Holds references to the confirm, quit and value text views of a text dialog layout. They are set
 * once by a subclass constructor that maps them from its view tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvQuit;

    @NonNull
    public final AppCompatTextView tvValue;

        public TextDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvConfirm
        , AppCompatTextView tvQuit
        , AppCompatTextView tvTitle
        , AppCompatTextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are matched by parameter position, so subclasses must pass them in the declared
        // order.
        this.tvConfirm = tvConfirm;
        this.tvQuit = tvQuit;
        this.tvValue = tvValue;
    }

}
