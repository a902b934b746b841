package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ShadowLayout (com.lihang, lihangleo2), which no registry serves here. Home's control
 * card (main_activity_main, id cardView) only places it in its layout and shows or hides it, so
 * this is a frame whose one job is to hold the card: it lays its children out as a FrameLayout and
 * gives the card the raised look with the platform elevation instead of a painted shadow.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
