/*
 * Supplies a placeholder row for a MultiType list that inflates main_item_no_record and binds
 * nothing, so the record only selects this row type and its content comes from the layout.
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

public class RecordNoRecordDelegate extends ItemViewDelegate<RecordEntity, RecordNoRecordDelegate.Holder> {

    public RecordNoRecordDelegate() {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // The parent supplies layout params while attachToRoot false leaves adding the view to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_no_record, parent, false);
        return new Holder(view);
    }

    /**
     * Empty because the row shows no record data, so recycled rows need no reset.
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
