/*
 * Abstract holder for a drawer view and an included title-bar binding, which a subclass such as
 * DataPresentationBindingImpl takes from its binding array and passes in.
 */
package app.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jallenia.main.ui.widget.DrawerLayout;

public abstract class DrawerIncludeBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ToolbarBinding titleBar;

    /**
     * The two ConstraintLayout arguments are accepted but not kept; setContainedBinding makes this
     * binding the container of titleBar.
     */
    public DrawerIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout container, ConstraintLayout container2,
                                   DrawerLayout drawerLayout, ToolbarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }


}
