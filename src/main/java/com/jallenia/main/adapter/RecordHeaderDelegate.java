/*
 * Renders a header row for a day's records in a MultiType list, showing the date and the cigarette
 * count. The count's color encodes how the day went, depending on the record's state, its planned
 * amount and a fixed threshold of 10.
 */
package com.jallenia.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

import com.jallenia.main.R;
import com.jallenia.main.entity.RecordEntity;

public class RecordHeaderDelegate extends ItemViewDelegate<RecordEntity, RecordHeaderDelegate.Holder> {

    public RecordHeaderDelegate() {
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, RecordEntity record) {
        viewHolder.mTvDate.setText(record.getDate());
        // String.valueOf keeps the int from being taken as a string resource id by setText(int).
        viewHolder.mCigaretteCount.setText(String.valueOf(record.getCigaretteCount()));
        final int planNum = record.getPlanNum();
        final int cigaretteCount = record.getCigaretteCount();
        // When state is 2, a count above planNum gives #9A9DA7; otherwise, in either branch, a
        // count of 10 or less gives #16C4C4 and above 10 gives #E44F36. For example state 2, plan
        // 5, count 8 gives #9A9DA7; state 2, plan 12, count 11 gives #E44F36.
        int color;
        if (record.getState() == 2) {
            if (cigaretteCount <= planNum) {
                if (cigaretteCount <= 10) {
                    color = Color.parseColor("#16C4C4");
                } else {
                    color = Color.parseColor("#E44F36");
                }
            } else {
                color = Color.parseColor("#9A9DA7");
            }
        } else {
            if (cigaretteCount <= 10) {
                color = Color.parseColor("#16C4C4");
            } else {
                color = Color.parseColor("#E44F36");
            }
        }
        viewHolder.mCigaretteCount.setTextColor(color);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // Inflated against the parent without attaching, so the RecyclerView controls when the row
        // joins the list.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_header, parent, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final AppCompatTextView mTvDate;
        public final AppCompatTextView mCigaretteCount;

        /**
         * Views are looked up once per holder, so each bind only sets text and color.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mCigaretteCount = itemView.findViewById(R.id.tv_cigarette);
        }
    }
}
