package app.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.main.MainActivity;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public ScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(-1) false means the list is at the top.
        if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Acts only if the last dy was 0 and the face is shown. Otherwise it resets lastScrollDy
            // to 0, so the next idle at the top qualifies.
            if (activity.lastScrollDy == 0) {
                if (activity.faceShown) {
                    activity.animateFace(false);
                }
            } else {
                activity.lastScrollDy = 0;
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastScrollDy = dy;
    }
}
