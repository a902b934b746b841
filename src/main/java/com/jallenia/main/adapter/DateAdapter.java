/*
 * Binds a list of string pairs into main_item_time rows, putting each pair's first value in the
 * description view and its second in the date view. The Holder looks up both views once when the
 * row is created, so convert only sets text on later binds.
 */
package com.jallenia.main.adapter;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.main.R;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<Pair<String, String>, DateAdapter.Holder> {

    public DateAdapter(@Nullable List<Pair<String, String>> data) {
        super(R.layout.main_item_time, data);
    }

    @Override
    public void convert(@NonNull Holder helper, Pair<String, String> item) {
        helper.tvDesc.setText(item.first);
        helper.tvDate.setText(item.second);
    }

    public static class Holder extends BaseViewHolder {
        public AppCompatTextView tvDesc;
        public AppCompatTextView tvDate;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
