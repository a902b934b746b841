/*
 * Finds every view of a layout in a single pass and hands them to HomeBinding's constructor, with
 * no included layouts and no observed fields. mapBindings fills a 46-slot array, with the root in
 * slot 0 and slots 1 to 45 coming from VIEW_IDS; the constructor then casts each slot to its type
 * in HomeBinding's parameter order. Binding state is one long, dirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. No method here writes values into the
 * views.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jallenia.main.MainActivity;
import com.jallenia.main.R;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Each id gets a binding slot that the constructor's casts read by number. The numbers
        // must stay unique and below the 46 passed to mapBindings, or the array index is out of
        // range.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_head, 1);
        VIEW_IDS.put(R.id.iv_bg, 2);
        VIEW_IDS.put(R.id.iv_cloud_left, 3);
        VIEW_IDS.put(R.id.iv_cloud_right, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.iv_setting, 6);
        VIEW_IDS.put(R.id.time, 7);
        VIEW_IDS.put(R.id.text, 8);
        VIEW_IDS.put(R.id.cl_value, 9);
        VIEW_IDS.put(R.id.cl_cigarette, 10);
        VIEW_IDS.put(R.id.cl_cigarette_value, 11);
        VIEW_IDS.put(R.id.tv_cigarette_value, 12);
        VIEW_IDS.put(R.id.tv_cigarette_total, 13);
        VIEW_IDS.put(R.id.tv_cigarette, 14);
        VIEW_IDS.put(R.id.cigaretteIcon, 15);
        VIEW_IDS.put(R.id.cl_money, 16);
        VIEW_IDS.put(R.id.cl_money_value, 17);
        VIEW_IDS.put(R.id.tv_money_value, 18);
        VIEW_IDS.put(R.id.tv_money_company, 19);
        VIEW_IDS.put(R.id.tv_money, 20);
        VIEW_IDS.put(R.id.cl_tar, 21);
        VIEW_IDS.put(R.id.cl_tar_value, 22);
        VIEW_IDS.put(R.id.tv_tar_value, 23);
        VIEW_IDS.put(R.id.tv_tar_company, 24);
        VIEW_IDS.put(R.id.tv_tar, 25);
        VIEW_IDS.put(R.id.flCenter, 26);
        VIEW_IDS.put(R.id.clNordeVio, 27);
        VIEW_IDS.put(R.id.tvNordeVioDays, 28);
        VIEW_IDS.put(R.id.cardView, 29);
        VIEW_IDS.put(R.id.clControlSmoking, 30);
        VIEW_IDS.put(R.id.lineChartHintLl, 31);
        VIEW_IDS.put(R.id.dataLineChartViewItem, 32);
        VIEW_IDS.put(R.id.drawerLayout, 33);
        VIEW_IDS.put(R.id.iv_face, 34);
        VIEW_IDS.put(R.id.ringWidget, 35);
        VIEW_IDS.put(R.id.recyclerView, 36);
        VIEW_IDS.put(R.id.cigaretteWidget, 37);
        VIEW_IDS.put(R.id.ivClickTip, 38);
        VIEW_IDS.put(R.id.ivArrowUp, 39);
        VIEW_IDS.put(R.id.clGuide, 40);
        VIEW_IDS.put(R.id.ivKnow, 41);
        VIEW_IDS.put(R.id.point1, 42);
        VIEW_IDS.put(R.id.point2, 43);
        VIEW_IDS.put(R.id.ivGuide1, 44);
        VIEW_IDS.put(R.id.ivGuide2, 45);
    }


    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 0x2 marks a full invalidation and 0 means nothing is pending; the constructor's call to
     * invalidateAll overwrites the -1 start value.
     */
    public long dirtyFlags = -1;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null means the layout has no included layouts; 46 is the slot count, one more than the
        // highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, VIEW_IDS));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered. As examples of the
        // mapping, slot 29 (cardView) becomes shadowLayout, slot 7 (time) becomes timeCountWidget
        // and slot 12 (tv_cigarette_value) becomes tvCigarette.
        super(bindingComponent, root, 0, (com.lihang.ShadowLayout) bindings[29],
                (android.view.View) bindings[15], (com.jallenia.main.ui.widget.CigaretteWidgetNew) bindings[37],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[40], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[27], (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[22], (android.widget.LinearLayout) bindings[9], (com.jallenia.base.widget.chart.DataLineChartViewAnimator) bindings[32],
                (com.jallenia.main.ui.widget.DrawerLayout) bindings[33], (android.widget.FrameLayout) bindings[26], (androidx.appcompat.widget.AppCompatImageView) bindings[39],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[38], (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[34], (androidx.appcompat.widget.AppCompatImageView) bindings[44],
                (androidx.appcompat.widget.AppCompatImageView) bindings[45], (androidx.appcompat.widget.AppCompatImageView) bindings[41], (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (android.widget.LinearLayout) bindings[31], (android.view.View) bindings[42], (android.view.View) bindings[43],
                (com.jallenia.main.ui.widget.WXRecyclerView) bindings[36], (com.jallenia.main.ui.widget.RingWidget) bindings[35], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (com.jallenia.main.ui.widget.TimeCountWidget) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);

        // Slot 0 holds the root view, which has no HomeBinding field; it is kept here as
        // rootLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's plain tag is cleared, setRootTag records this binding on the root view
        // so it can be found from that view.
        setRootTag(root);
        // Starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted, and only as a MainActivity, since another type
            // throws ClassCastException; other ids return false.
            if (1 == variableId) {
                MainActivity activity = (MainActivity) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding has no local fields that could report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flags, so hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


}
