/*
 * Binds each SmokeStatisticEntity into one row of the list layout given by layoutResId: an icon, a
 * coloured value, the text from getCompany and a description.
 */
package app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.main.R;
import com.jallenia.main.entity.SmokeStatisticEntity;

public class SmokeStatisticAdapter extends BaseQuickAdapter<SmokeStatisticEntity, BaseViewHolder> {

    public SmokeStatisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, SmokeStatisticEntity item) {
        // When isDisPlayInteger is true the value is cast to int, which truncates toward zero, so
        // 12.7 shows as 12; otherwise String.valueOf keeps the fraction and shows 12.7.
        holder.setImageResource(R.id.image, item.getImageRes())
                .setText(R.id.tv_value, !item.isDisPlayInteger() ? String.valueOf(item.getValue()) : String.valueOf((int) item.getValue()))
                .setTextColor(R.id.tv_value, item.getTextColor())
                .setText(R.id.tv_value_company, item.getCompany())
                .setText(R.id.tv_desc, item.getDesc());
    }
}
