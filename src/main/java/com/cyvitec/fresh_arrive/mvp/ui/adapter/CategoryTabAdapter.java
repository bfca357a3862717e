/*
 * Binds category tabs as text labels whose color and background drawable depend on each item's own
 * selected flag. The adapter stores no selection itself, so a selection change must be made on the
 * CategoryItem objects and followed by a refresh.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.bean.CategoryItem;
import com.lonn.core.util.ColorUtils;
import com.cyvitec.fresh_arrive.R;

import java.util.List;

public class CategoryTabAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    private Context context;

    public CategoryTabAdapter(Context context, List<CategoryItem> list) {
        super(R.layout.item_category_tab, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        TextView categoryName = helper.getView(R.id.category_name);
        // A selected tab gets the primary text color and the selected drawable. Every other tab
        // gets grey text and the unselected drawable.
        if (item.isSelected()) {
            categoryName.setTextColor(ColorUtils.getColor(context, R.color.color_text_primary_positive));
            categoryName.setBackgroundResource(R.drawable.ic_home_category_item_selected);
        } else {
            categoryName.setTextColor(ColorUtils.getColor(context, R.color.grey_5));
            categoryName.setBackgroundResource(R.drawable.ic_home_category_item_unselect);
        }
        helper.setText(R.id.category_name, item.getName());
    }
}
