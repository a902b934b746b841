/*
 * Binds smoke statistic entities to list rows with BaseQuickAdapter. Each row gets an image, a
 * coloured value, a unit text and a description, all taken from the item.
 */
package com.jallenia.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.main.R;
import com.jallenia.main.entity.SmokeStatisticEntity;

public class SmokeStatisticAdapter extends BaseQuickAdapter<SmokeStatisticEntity, BaseViewHolder> {
    public SmokeStatisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SmokeStatisticEntity item) {
        helper.setImageResource(R.id.image, item.getImageRes())
                .setText(R.id.tv_value, convert(item))
                .setTextColor(R.id.tv_value, item.getTextColor())
                .setText(R.id.tv_value_company, item.getCompany())
                .setText(R.id.tv_desc, item.getDesc());
    }

    /**
     * Formats the value as a float string, or truncates it toward zero first when isDisPlayInteger
     * is true, so 12.7 shows as "12.7" or "12".
     */
    private String convert(SmokeStatisticEntity item) {
        float value = item.getValue();
        if (!item.isDisPlayInteger()) {
            return String.valueOf(value);
        }
        return String.valueOf((int) value);
    }
}
