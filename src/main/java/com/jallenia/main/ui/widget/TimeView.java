/*
 * A compound row that inflates a layout into itself and fills its two text views with the
 * description and time given as XML attributes. getTime reads back whatever the time view
 * currently shows.
 */
package com.jallenia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jallenia.main.R;

public  class TimeView extends LinearLayout {

    public final Context context;
    public final AttributeSet attributeSet;
    public AppCompatTextView descText;
    public AppCompatTextView timeText;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TimeView(Context context, @Nullable  AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        attributeSet = attrs;
        // Inflation has to come before the findViewById calls below, because the two text views
        // exist only once the layout is attached to this view.
        inflate(this.context, R.layout.main_time,this);
        TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, R.styleable.MainTime);
        String desc = typedArray.getString(R.styleable.MainTime_main_desc);
        String time = typedArray.getString(R.styleable.MainTime_main_time);
        // The array is recycled once both strings are read. An attribute left out of the XML gives
        // a null string, which the text view shows as empty.
        typedArray.recycle();
        descText = findViewById(R.id.tvDesc);
        timeText =  findViewById(R.id.tvTime);
        descText.setText(desc);
        timeText.setText(time);
    }

    public String getTime() {
        return timeText.getText().toString();
    }


}
