/*
 * Holds the plan-list layout's five views as final fields that the constructor sets once, and adds
 * no variables or binding logic, leaving both to the subclass.
 */
package app.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.main.ui.widget.DayCountLineItem;
import com.jallenia.main.ui.widget.DrawerLayout;

/**
 * Base for main_fragment_plan_list, the plan list of the presentation page.
 */
public abstract class SelsaToHomeBinding extends ViewDataBinding {

    /**
     * The layout's root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final DayCountLineItem todaySmokingItem;

    @NonNull
    public final DayCountLineItem controlledDaysItem;

    @NonNull
    public final TextView todayDateText;

    @NonNull
    public final DayCountLineItem exceedPlanItem;

    /**
     * Parameters come in alphabetical order of the field names, not in layout order, so each
     * argument must be matched to its name. For example, the root DrawerLayout is the second
     * argument.
     */
    public SelsaToHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              DayCountLineItem controlledDaysItem, DrawerLayout drawerLayout,
                              DayCountLineItem exceedPlanItem, TextView todayDateText,
                              DayCountLineItem todaySmokingItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlledDaysItem = controlledDaysItem;
        this.drawerLayout = drawerLayout;
        this.exceedPlanItem = exceedPlanItem;
        this.todayDateText = todayDateText;
        this.todaySmokingItem = todaySmokingItem;
    }
}
