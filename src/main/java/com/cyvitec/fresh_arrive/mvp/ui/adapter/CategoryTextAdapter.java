/*
 * Binds a column of secondary category names with one highlighted position. The selected row gets
 * bold primary text, a visible index marker and a grey background. The rows directly above and
 * below it get edge drawables that frame it, and the highlight is tracked by position, not on the
 * items.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;

import java.util.List;

public class CategoryTextAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so every row renders plain.
     */
    private int selectedPosition = -1;

    public CategoryTextAdapter(List<CategoryBean> list) {
        super(R.layout.item_category_secondary, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        if (null == item) return;
        View indexView = helper.getView(R.id.index_view);
        TextView textView = helper.getView(R.id.category_secondary_name);
        textView.setText(item.getXdaCategoryName());
        // The row's position is looked up from the item on each bind.
        int indexOf = getItemPosition(item);
        if (indexOf != this.selectedPosition) {
            textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.grey_5));
            textView.setTypeface(Typeface.DEFAULT);
            indexView.setVisibility(View.INVISIBLE);
            if (indexOf == selectedPosition - 1) {
                helper.itemView.setBackgroundResource(R.drawable.ic_category_bg_select_top);
            } else if (indexOf == selectedPosition + 1 && selectedPosition >= 0) {
                helper.itemView.setBackgroundResource(R.drawable.ic_category_bg_select_bottom);
            } else {
                helper.itemView.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.white));
            }
        } else {
            textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_text_primary_positive));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            indexView.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
    }

    /**
     * 设置选中项
     */
    public void setSelectedPosition(int position) {
        // A full refresh is needed because the old and new selections, and the neighbors of each,
        // all change appearance.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
