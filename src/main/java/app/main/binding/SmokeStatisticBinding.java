/*
 * Keeps 10 of the 25 views that SmokeStatisticBindingImpl passes in as typed fields, one of them
 * the included title bar's binding. Some field names differ from the view ids they receive, so the
 * notes below give the ids.
 */
package app.main.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.main.ui.widget.DrawerLayout;
import com.jallenia.main.ui.widget.TimeCountWidget;

public abstract class SmokeStatisticBinding extends ViewDataBinding {

    @NonNull
    public final View cigaretteIcon;

    /**
     * Receives the root view from slot 0.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ToolbarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives the view with id time.
     */
    @NonNull
    public final TimeCountWidget timeCountWidget;

    /**
     * Receives the view with id tv_cigarette_total. This is the reverse of HomeBinding, where
     * tvCigarette gets tv_cigarette_value.
     */
    @NonNull
    public final AppCompatTextView tvCigarette;

    /**
     * Receives the view with id tv_cigarette_value.
     */
    @NonNull
    public final AppCompatTextView tvCigaretteTotal;

    @NonNull
    public final AppCompatTextView tvMoneyValue;

    /**
     * Receives the view with id tv_tar_value through the tvTarTotal parameter.
     */
    @NonNull
    public final AppCompatTextView tvTarValue;



    /**
     * The parameter order must match the casts in SmokeStatisticBindingImpl. tvCigarette and
     * tvCigaretteTotal are neighbours of the same type, so swapping them would still compile.
     */
    public SmokeStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount, View cigaretteIcon,
                                    ConstraintLayout clCigarette, ConstraintLayout clCigaretteValue, ConstraintLayout clMoney,
                                    ConstraintLayout clMoneyValue, ConstraintLayout clRoot, ConstraintLayout clTar,
                                    ConstraintLayout clTarValue, LinearLayout clValue, DrawerLayout drawerLayout, ToolbarBinding titleBar,
                                    RecyclerView recyclerView, TimeCountWidget timeCountWidget, View topIconRl, AppCompatTextView tvCigaretteLabel,
                                    AppCompatTextView tvCigarette, AppCompatTextView tvCigaretteTotal,
                                    AppCompatTextView tvHint, AppCompatTextView tvMoneyLabel, AppCompatTextView tvMoneyCompany,
                                    AppCompatTextView tvMoneyValue, AppCompatTextView tvNoSmoke, AppCompatTextView tvTarLabel,
                                    AppCompatTextView tvTarCompany, AppCompatTextView tvTarTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cigaretteIcon = cigaretteIcon;
        this.clRoot = clRoot;
        this.drawerLayout = drawerLayout;
        this.titleBar = titleBar;
        // Makes this binding the container of the included title bar's binding.
        setContainedBinding(this.titleBar);

        this.recyclerView = recyclerView;
        this.timeCountWidget = timeCountWidget;
        this.tvCigarette = tvCigarette;
        this.tvCigaretteTotal = tvCigaretteTotal;
        this.tvMoneyValue = tvMoneyValue;
        this.tvTarValue = tvTarTotal;

    }

}
