/*
 * Supplies a spacer row to a MultiType list: it inflates main_item_blank_space for a record and
 * binds no data, so the row's look comes entirely from its layout and from any decoration drawn
 * over it.
 */
package com.jallenia.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

import com.jallenia.main.R;
import com.jallenia.main.entity.RecordEntity;

public class RecordBlankDelegate extends ItemViewDelegate<RecordEntity, RecordBlankDelegate.Holder> {

    public RecordBlankDelegate() {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false applies its layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_blank_space, parent, false);
        return new Holder(view);
    }

    /**
     * Nothing depends on the record, so a recycled spacer needs no reset.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, RecordEntity record) {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
