/*
 * Binds each HealthParamsEntity into one row of the list layout given by layoutResId, filling an
 * image, a value and a description.
 */
package app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.main.R;
import com.jallenia.main.entity.HealthParamsEntity;

public class HealthAdapter extends BaseQuickAdapter<HealthParamsEntity, BaseViewHolder> {

    public HealthAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, HealthParamsEntity item) {
        // The value gets a percent sign appended, so a value of 80 shows as 80%.
        holder.setImageResource(R.id.image, item.getImageRes())
                .setText(R.id.tv_value, item.getValue() + "%")
                .setText(R.id.tv_desc, item.getDesc());
    }
}
