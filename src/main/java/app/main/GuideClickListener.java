package app.main;

import android.view.View;

import com.jallenia.main.MainActivity;
import com.jallenia.main.R;

/**
 * Steps through a two-page guide. The first click shows page two and moves the indicator. The
 * second hides the guide and stores show_guide = false in the "guide" preferences.
 */
public class GuideClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.binding.guideIcon1.getVisibility() == View.VISIBLE) {
            activity.binding.guideIcon1.setVisibility(View.GONE);
            activity.binding.guideIcon2.setVisibility(View.VISIBLE);
            activity.binding.point1.setBackgroundResource(R.drawable.main_guide_unselected);
            activity.binding.point2.setBackgroundResource(R.drawable.main_guide_selected);
        } else if (activity.binding.guideIcon2.getVisibility() == View.VISIBLE) {
            activity.binding.clGuide.setVisibility(View.GONE);
            com.blankj.utilcode.util.SPUtils.getInstance("guide").put("show_guide", false);
        }
    }
}
