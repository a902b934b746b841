/*
 * Renders one timed entry in a MultiType list: it inflates main_item_date and, on each bind,
 * writes the record's time text into the row's single text view, which the holder looks up once
 * when the row is created.
 */
package com.jallenia.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

import com.jallenia.main.R;
import com.jallenia.main.entity.RecordEntity;

public class RecordTimeDelegate extends ItemViewDelegate<RecordEntity, RecordTimeDelegate.Holder> {

    public RecordTimeDelegate() {
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, RecordEntity record) {
        // Set on every bind so a recycled row never keeps the previous record's time.
        viewHolder.mTvTime.setText(record.getTime());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // attachToRoot false lets the RecyclerView attach the row while the parent still supplies
        // its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_date, parent, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AppCompatTextView mTvTime;

        /**
         * The view lookup happens once per holder rather than on each bind.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_date_time);
        }
    }
}
