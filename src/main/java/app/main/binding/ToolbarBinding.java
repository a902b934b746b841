/*
 * Keeps the title bar's four views as final fields assigned once in the constructor, with no
 * variables or binding logic of its own.
 */
package app.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for main_view_titlebar, included by the statistics screen and the presentation page.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    /**
     * The layout's root.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views are taken in alphabetical order of field name, so the root titleLayout comes third,
     * after the two image views.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
                          ImageView ivClose, ConstraintLayout titleLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }
}
