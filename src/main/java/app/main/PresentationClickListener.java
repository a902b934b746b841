/*
 * Opens the data presentation page from the main activity, passing the loaded history and today's
 * cigarette count, with a scale-in animation.
 */
package app.main;

import android.view.View;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.MainActivity;
import com.jallenia.main.R;
import com.jallenia.main.ui.activity.DataPresentationPageActivity;

import java.util.ArrayList;
import java.util.List;

public class PresentationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PresentationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<SelsaToDailyData> history = activity.viewModel.historyLive.getValue();
        SelsaToDailyData dailyData = activity.viewModel.dailyDataLive.getValue();
        // Stays 0 while no daily data has been loaded.
        int allCigaretteNum = 0;
        if (dailyData != null) {
            allCigaretteNum = dailyData.getCigatetteNum();
        }
        // An empty list replaces a missing history, so launch never receives null.
        if (history == null) {
            history = new ArrayList<>();
        }
        DataPresentationPageActivity.launch(activity, history, allCigaretteNum);
        // Applies the main_scale animation when entering the presentation page.
        activity.overridePendingTransition(R.anim.main_scale, -1);
    }
}
