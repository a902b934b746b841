/*
 * Draws a dark full-size panel holding a centered cigarette frame animation and a fire image the
 * user drags by touch to light it. The first onMeasure captures the center and the child sizes.
 * onLayout places both images from those values, putting the fire back at its resting spot on
 * every layout pass. DOWN and MOVE touches go to moveFire, which moves the fire and, when it
 * reaches the cigarette's lower end, starts the burn and posts message 1 to the handler. That
 * message calls finishBurning(true), which shows the listener's panel and, unless
 * SmokeDataHelper.isNordeVio() is true, hides this view and restores its starting state.
 */
package com.jallenia.main.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jallenia.main.MainActivity;
import com.jallenia.main.R;

import app.nordevio.util.SmokeDataHelper;
import app.main.ui.widget.listener.CigaretteWidgetLayoutListener;

public class CigaretteWidgetNew extends FrameLayout {

    public AppCompatImageView burnImage;
    public AnimationDrawable burnAnimation;
    public AppCompatImageView fireImage;
    public AnimationDrawable fireAnimation;

    public int centerX;
    public int centerY;
    public int fireWidth;
    public int fireHeight;
    public int burnWidth;
    public int burnHalfHeight;
    public int fireBottom;//火头的底部位置，不是等于centerY，而是centerY+一点点
    public int measuredWidth;
    public int measuredHeight;
    public boolean burning = false;
    public boolean measured = false;
    /**
     * Only used in finishBurning, where it is cast to MainActivity; the interface declares no
     * methods of its own.
     */
    public CigaretteListener listener;

    public interface CigaretteListener {
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    fireImage.setImageResource(R.drawable.main_fire_move);
                    // Fetched again after the swap, otherwise fireAnimation would still refer to
                    // the previous drawable.
                    fireAnimation = (AnimationDrawable) fireImage.getDrawable();
                    if (!fireAnimation.isRunning()) fireAnimation.start();
                    break;
                case 1:
                    finishBurning(true);
                    break;
            }
        }
    };

    public CigaretteWidgetNew(@NonNull Context context) {
        this(context, null);
    }


    public CigaretteWidgetNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CigaretteWidgetNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#3D435B"));
        burnImage = new AppCompatImageView(getContext());
        addView(burnImage);
        burnImage.setImageResource(R.drawable.main_cigatette_burning);
        burnAnimation = (AnimationDrawable) burnImage.getDrawable();
        fireImage = new AppCompatImageView(getContext());
        addView(fireImage);
        fireImage.setImageResource(R.drawable.main_fire_make);
        fireAnimation = (AnimationDrawable) fireImage.getDrawable();
        // The listener is given this widget itself and is registered on the fire image's tree
        // observer, which calls it after each global layout of the view tree.
        fireImage.getViewTreeObserver().addOnGlobalLayoutListener(new CigaretteWidgetLayoutListener(CigaretteWidgetNew.this));
    }

    /**
     * A call with show=false is ignored once burning is set, so it cannot hide a burn that is
     * already running. While quitting is active and show is true, the overlay stays visible and
     * only the panel is shown. Any non-null listener must be a MainActivity, or the cast throws.
     */
    public void finishBurning(boolean show) {
        if (!show && burning) {
            return;
        }
        if (SmokeDataHelper.isNordeVio() && show) {
            if (listener != null) {
                ((MainActivity) listener).showPanel();
            }

        } else {
            setVisibility(View.GONE);
            // Clearing burning lets the next drag light the cigarette again, and burnAnimation is
            // fetched again after the resource is reloaded so it matches the drawable the image
            // now shows.
            reset();
            if (listener != null && show) {
                ((MainActivity) listener).showPanel();
            }
        }
    }

    public void reset() {
        burning = false;
        setAlpha(1f);
        fireImage.setVisibility(View.VISIBLE);
        fireImage.setAlpha(1f);
        burnImage.setImageResource(R.drawable.main_cigatette_burning);
        burnAnimation = (AnimationDrawable) burnImage.getDrawable();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With burnHalfHeight 300 the cigarette spans centerY-250 to centerY+50, so its lower end
        // is fireBottom. With fireHeight 120 the resting fire spans centerY+60 to centerY+180,
        // just below it. Integer division runs before the multiply, so 305 also gives 250 and 50.
        burnImage.layout(centerX - burnWidth / 2, centerY - burnHalfHeight / 6 * 5, centerX + burnWidth / 2, centerY + burnHalfHeight / 6);
        fireImage.layout(centerX - fireWidth / 2, centerY + fireHeight / 2, centerX + fireWidth / 2, centerY + fireHeight / 2 * 3);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are captured once: the layout params set below shrink the children, so a later
        // pass would read the smaller sizes and halve the burn height again.
        if (measured) return;
        measured = true;
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
        burnHalfHeight = burnImage.getMeasuredHeight() / 2;
        burnWidth = burnImage.getMeasuredWidth();
        // The fire is 40% of the half height, e.g. 300 gives 120.
        fireHeight = (int) (burnHalfHeight * 0.4f);
        fireWidth = fireImage.getMeasuredWidth();
        ViewGroup.LayoutParams burnLP = burnImage.getLayoutParams();
        burnLP.width = burnWidth;
        burnLP.height = burnHalfHeight;
        burnImage.setLayoutParams(burnLP);
        ViewGroup.LayoutParams fireLP = fireImage.getLayoutParams();
        fireLP.width = fireWidth;
        fireLP.height = fireHeight;
        fireImage.setLayoutParams(fireLP);
        Log.d("CigaretteWidget", "mFireWidth: " + fireWidth + " mFireHeight: " + fireHeight);
        // Matches the lower edge given to the cigarette in onLayout; moveFire uses it as the
        // highest point the fire's bottom can reach and as the target for lighting.
        fireBottom = centerY + burnHalfHeight / 6;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveFire(x, y);

                // Claiming DOWN makes the following MOVE events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveFire(x, y);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void moveFire(int x, int y) {
        // Ignored while the view is GONE, as it is after finishBurning hides it.
        if (getVisibility() == View.GONE) {
            return;
        }
        // Screen y grows downward, so the fire's bottom never rises above fireBottom: with
        // fireBottom 650, a touch at y 400 puts the bottom at 650, and one at y 800 puts it at
        // 800.
        int bottom = Math.max(y, fireBottom);
        fireImage.layout(x - fireWidth / 2, bottom - fireHeight, x + fireWidth / 2, bottom);
        if (!burning) {
            // The test uses the raw touch y, not the clamped bottom. With burnWidth 100 and
            // fireHeight 120 the finger must be within 50 px of centerX and within 20 px of
            // fireBottom.
            if (Math.abs(x - centerX) <= burnWidth / 2 && Math.abs(y - fireBottom) <= fireHeight / 6) {
                burning = true;
                fireImage.setVisibility(GONE);
                burnAnimation.start();
                // burning is set before the message is posted, so later moves skip the check and
                // post nothing more until reset clears it.
                handler.sendEmptyMessageDelayed(1, 875);
            }
        }
    }

    /**
     * Called when the finger that dragged the fire from the ring is lifted: a fire that has not
     * reached the tip goes back to its resting spot (onLayout puts it there).
     */
    public void setDragging(boolean dragging) {
        if (!dragging && !burning) {
            requestLayout();
        }
    }

    public void setOnCigaretteListener(CigaretteListener listener) {
        this.listener = listener;
    }
}
