/*
 * Binds health parameter entries into a row, showing an image resource, a value suffixed with "%"
 * and a description.
 */
package com.jallenia.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.main.R;
import com.jallenia.main.entity.HealthParamsEntity;

public class HealthParamAdapter extends BaseQuickAdapter<HealthParamsEntity, BaseViewHolder> {
    public HealthParamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HealthParamsEntity item) {
        // The setters chain on the holder; a value of 30 displays as "30%".
        helper.setImageResource(R.id.image,item.getImageRes()).setText(R.id.tv_value,item.getValue()+"%").
                setText(R.id.tv_desc,item.getDesc());
    }
}
