/*
 * Declares typed, final fields for the views that HomeBindingImpl finds in its layout, filled once
 * by the constructor. The constructor receives all 45 mapped views but keeps only a subset; the
 * rest, such as the label and container views, are just passed through. Several field names differ
 * from the view ids they receive, so the notes below give the id each field gets.
 */
package app.main.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.jallenia.base.widget.chart.DataLineChartViewAnimator;
import com.jallenia.main.ui.widget.CigaretteWidgetNew;
import com.jallenia.main.ui.widget.DrawerLayout;
import com.jallenia.main.ui.widget.RingWidget;
import com.jallenia.main.ui.widget.TimeCountWidget;
import com.jallenia.main.ui.widget.WXRecyclerView;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final View cigaretteIcon;

    @NonNull
    public final CigaretteWidgetNew cigaretteWidget;

    @NonNull
    public final ConstraintLayout clControlSmoking;

    @NonNull
    public final ConstraintLayout clGuide;

    @NonNull
    public final ConstraintLayout clNordeVio;

    @NonNull
    public final LinearLayout clValue;

    /**
     * Receives the view with id dataLineChartViewItem.
     */
    @NonNull
    public final DataLineChartViewAnimator dataLineChart;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Receives the view with id ivArrowUp.
     */
    @NonNull
    public final AppCompatImageView arrowUpIcon;

    /**
     * Receives the view with id iv_bg.
     */
    @NonNull
    public final AppCompatImageView bgImage;

    /**
     * Receives the view with id ivClickTip.
     */
    @NonNull
    public final AppCompatImageView tipIcon;

    /**
     * Receives the view with id iv_cloud_left.
     */
    @NonNull
    public final AppCompatImageView cloudLeftIcon;

    /**
     * Receives the view with id iv_cloud_right.
     */
    @NonNull
    public final AppCompatImageView cloudRightIcon;

    /**
     * Receives the view with id iv_face.
     */
    @NonNull
    public final AppCompatImageView faceImage;

    /**
     * Receives the view with id ivGuide1.
     */
    @NonNull
    public final AppCompatImageView guideIcon1;

    /**
     * Receives the view with id ivGuide2.
     */
    @NonNull
    public final AppCompatImageView guideIcon2;

    /**
     * Receives the view with id ivKnow.
     */
    @NonNull
    public final AppCompatImageView knowIcon;

    /**
     * Receives the view with id iv_setting.
     */
    @NonNull
    public final AppCompatImageView settingIcon;

    @NonNull
    public final View point1;

    @NonNull
    public final View point2;

    @NonNull
    public final WXRecyclerView recyclerView;

    @NonNull
    public final RingWidget ringWidget;

    /**
     * Receives the view with id time.
     */
    @NonNull
    public final TimeCountWidget timeCountWidget;

    /**
     * Filled from tv_cigarette_total. The view with id text arrives as the separate text
     * parameter, which is not stored.
     */
    @NonNull
    public final AppCompatTextView tvCigaretteTotal;

    /**
     * Receives the view with id tv_cigarette_value; the view with id tv_cigarette goes to the
     * tvCigaretteLabel parameter, which is not stored.
     */
    @NonNull
    public final AppCompatTextView tvCigarette;

    /**
     * Receives the view with id tv_money_value.
     */
    @NonNull
    public final AppCompatTextView tvMoneyValue;

    /**
     * Filled from tvNordeVioDays.
     */
    @NonNull
    public final AppCompatTextView tvNordeVioDays;

    /**
     * Receives the view with id tv_tar_value; the view with id tv_tar goes to the tvTarLabel
     * parameter, which is not stored.
     */
    @NonNull
    public final AppCompatTextView tvTar;




    /**
     * The argument order must match the cast list in HomeBindingImpl one to one. Many neighbouring
     * parameters share a type, so swapping two of them would still compile but would bind the
     * wrong view.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ShadowLayout shadowLayout, View cigaretteIcon, CigaretteWidgetNew cigaretteWidget,
                          ConstraintLayout clCigarette, ConstraintLayout clCigaretteValue, ConstraintLayout clControlSmoking,
                          ConstraintLayout clGuide, ConstraintLayout clHead, ConstraintLayout clMoney,
                          ConstraintLayout clMoneyValue, ConstraintLayout clNordeVio, ConstraintLayout clTar,
                          ConstraintLayout clTarValue, LinearLayout clValue, DataLineChartViewAnimator dataLineChart, DrawerLayout drawerLayout,
                          FrameLayout flCenter, AppCompatImageView arrowUpIcon, AppCompatImageView bgImage, AppCompatImageView tipIcon,
                          AppCompatImageView cloudLeftIcon, AppCompatImageView cloudRightIcon, AppCompatImageView faceImage, AppCompatImageView guideIcon1,
                          AppCompatImageView guideIcon2, AppCompatImageView knowIcon, AppCompatImageView settingIcon, LinearLayout lineChartHintLl,
                          View point1, View point2, WXRecyclerView recyclerView, RingWidget ringWidget, AppCompatTextView text,
                          TimeCountWidget timeCountWidget, AppCompatTextView tvCigaretteLabel, AppCompatTextView tvCigaretteTotal, AppCompatTextView tvCigarette,
                          AppCompatTextView tvMoneyLabel, AppCompatTextView tvMoneyCompany, AppCompatTextView tvMoneyValue, AppCompatTextView tvNordeVioDays,
                          AppCompatTextView tvTarLabel,
                          AppCompatTextView tvTarCompany, AppCompatTextView tvTar, AppCompatTextView tvTitle) {
        // HomeBindingImpl passes 0 here, so this binding tracks no observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.cigaretteIcon = cigaretteIcon;
        this.cigaretteWidget = cigaretteWidget;
        this.clControlSmoking = clControlSmoking;
        this.clGuide = clGuide;
        this.clNordeVio = clNordeVio;
        this.clValue = clValue;
        this.dataLineChart = dataLineChart;
        this.drawerLayout = drawerLayout;
        this.arrowUpIcon = arrowUpIcon;
        this.bgImage = bgImage;
        this.tipIcon = tipIcon;
        this.cloudLeftIcon = cloudLeftIcon;
        this.cloudRightIcon = cloudRightIcon;
        this.faceImage = faceImage;
        this.guideIcon1 = guideIcon1;
        this.guideIcon2 = guideIcon2;
        this.knowIcon = knowIcon;
        this.settingIcon = settingIcon;

        this.point1 = point1;
        this.point2 = point2;
        this.recyclerView = recyclerView;
        this.ringWidget = ringWidget;
        this.timeCountWidget = timeCountWidget;
        this.tvCigaretteTotal = tvCigaretteTotal;
        this.tvCigarette = tvCigarette;
        this.tvMoneyValue = tvMoneyValue;
        this.tvNordeVioDays = tvNordeVioDays;
        this.tvTar = tvTar;


    }


}
