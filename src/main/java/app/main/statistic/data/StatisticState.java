/*
 * ViewModel holding the lifetime statistics that StatisticSubscriber computes. It also holds four
 * parallel display arrays. Index i of the icons, colors, units and labels describes
 * chartValues[i], in the order cigarettes, savings, tar, controlled days. The finished cards are
 * published through statisticsLiveData.
 */
package app.main.statistic.data;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.lifecycle.MutableLiveData;

import com.jallenia.main.R;
import com.jallenia.main.entity.SmokeStatisticEntity;

import app.base.viewmodel.DisposableViewModel;

import java.util.List;

public class StatisticState extends DisposableViewModel {

    /**
     * Starts at zero; StatisticSubscriber adds each delivered record's count with +=, and totalTar
     * is filled the same way.
     */
    public int totalCigarettes;
    public float totalSavings;
    public int totalTar;

    public float[] chartValues;

    public final MutableLiveData<List<SmokeStatisticEntity>> statisticsLiveData = new MutableLiveData<>();

    /**
     * The four display arrays must keep length 4 and this order, because the subscriber indexes
     * them 0 to 3 together with chartValues.
     */
    public final int[] iconIds = {
            R.mipmap.main_statistic1,
            R.mipmap.main_statistic2,
            R.mipmap.main_statistic3,
            R.mipmap.main_statistic4
    };

    @ColorInt
    public final int[] colors = {
            Color.parseColor("#16C4C4"),
            Color.parseColor("#F5891B"),
            Color.parseColor("#353B50"),
            Color.parseColor("#16C4C4")
    };

    public final String[] units = {"支", "元", "mg", "天"};

    public final String[] labels = {"历史吸烟总数", "历史节省金钱", "历史吸入焦油", "已控烟天数"};
}
