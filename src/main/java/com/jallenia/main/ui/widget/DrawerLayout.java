/*
 * A FrameLayout whose only added behavior is touch handling. Each gesture's start y is recorded on
 * DOWN, either in onInterceptTouchEvent or in onTouchEvent if no child took it. The y at UP is
 * compared with that start against the system touch slop. The intercepting flag serves both as the
 * intercept answer after DOWN and as this view's own touch return value.
 */
package com.jallenia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reports vertical swipes as up or down. setIntercepting decides whether touches after DOWN are
 * taken from the children.
 */
public class DrawerLayout extends FrameLayout {

    public SlideDirectionListener slideListener;
    public int touchStartY;
    public boolean intercepting = false;

    public interface SlideDirectionListener {
        void onSlideDown();

        void onSlideUp();
    }

    public DrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptDownEvent(boolean intercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // DOWN is never intercepted, so children always receive it. touchStartY is recorded here
        // too, since a child that consumes the DOWN keeps it from onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = (int) event.getY();
            return false;
        } else {
            // Returning true sends CANCEL to the child and routes the rest of the gesture,
            // including UP, to onTouchEvent.
            return intercepting;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a slop of 24 px and a start at y 500, ending at 530 reports down, ending at 470
        // reports up, and ending at 490 reports nothing.
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int touchEndY = (int) event.getY();
                if (slideListener != null) {
                    if (touchEndY - touchStartY > touchSlop) {
                        slideListener.onSlideDown();
                    } else if (touchEndY - touchStartY < -touchSlop) {
                        slideListener.onSlideUp();
                    }
                }
                break;
            default:
                break;
        }
        // When false, a DOWN that reaches this view is not claimed, so no UP follows and no swipe
        // is reported for that gesture.
        return intercepting;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public void setSlideDirectionListener(SlideDirectionListener listener) {
        this.slideListener = listener;
    }
}
