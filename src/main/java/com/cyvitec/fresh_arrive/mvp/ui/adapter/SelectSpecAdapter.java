/*
 * Binds one row per spec bean into item_select_spec, covering the name, the price, the price
 * label, the box capacity, a horizontal list of tag strings and the cart quantity controls. Each
 * bind attaches fresh add, minus, unit and quantity listeners that capture the row's bean and
 * views. Their callbacks either edit those views directly or call notifyItemChanged, which runs
 * convert again.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.PriceDisplayHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TagGroup;

import java.text.DecimalFormat;
import java.util.List;

public class SelectSpecAdapter extends BaseQuickAdapter<SerialCommodityDetailBean, BaseViewHolder> {
    Fragment fragment;
    /**
     * Shows up to three decimals with no trailing zeros: 3.0 becomes "3" and 2.5 stays "2.5". The
     * result callbacks use it too.
     */
    DecimalFormat decimalFormat = new DecimalFormat("##0.###");
    ImageView imageView;

    /**
     * Every bound bean receives this same URL.
     */
    private String imageUrl;

    public SelectSpecAdapter(Fragment fragment, List<SerialCommodityDetailBean> data, ImageView imageView, String imageUrl) {
        super(R.layout.item_select_spec, data);
        this.fragment = fragment;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, SerialCommodityDetailBean item) {

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_priceX = helper.getView(R.id.tv_priceX);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_priceLabel = helper.getView(R.id.tv_priceLabel);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_box_capacity = helper.getView(R.id.tv_box_capacity);

        helper.setText(R.id.tv_spec_name, item.getCommoditySpec());
        PriceDisplayHelper.bindPrice(tv_price, tv_priceX, tv_tag, item, false, tv_priceX);
        TextView tv_quantity = helper.getView(R.id.tv_quantity);
        ImageView iv_minus = helper.getView(R.id.iv_minus);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_add = helper.getView(R.id.add);

        tv_unit.setText(item.getCommodityUnitName());
        tv_quantity.setText(decimalFormat.format(item.getShoppingCartQuantity()));

        if (CommonUtils.isEmpty(item.getPriceLabel())) {
            tv_priceLabel.setVisibility(View.GONE);
        } else {
            tv_priceLabel.setText(item.getPriceLabel() + "");
            tv_priceLabel.setVisibility(View.VISIBLE);
        }

        // Controls are hidden when the quantity is not above zero or ordering is off. For example,
        // a quantity of 2 with isCanOrder false still hides them.
        if (!(item.getShoppingCartQuantity() > 0) || !item.isCanOrder()) {
            tv_unit.setVisibility(View.GONE);
            iv_minus.setVisibility(View.GONE);
            tv_quantity.setVisibility(View.GONE);
        } else {
            tv_unit.setVisibility(View.VISIBLE);
            iv_minus.setVisibility(View.VISIBLE);
            tv_quantity.setVisibility(View.VISIBLE);
        }

        // Add is disabled for unorderable items, which is how the sentinel result appears after a
        // rebind.
        tv_add.setEnabled(item.isCanOrder());

        TagGroup tagGroup = helper.getView(R.id.tag_group);
        tagGroup.setTags(item.getTagV2List());
        tagGroup.setVisibility(View.GONE);
        // The bean is what each click listener passes to ShopCartHelper, so it carries this URL
        // from here on.
        item.setImageUrl(imageUrl);

        // Builds the label, then the formatted capacity, then the unit name. For example, 12.0
        // with unit "box" ends in "12box".
        tv_box_capacity.setText("箱规: " + decimalFormat.format(item.getSalesBoxCapacity()) + item.getCommodityUnitName());

        // A new layout manager and StringTextAdapter are created on each bind, so a recycled row
        // shows the current item's list tags.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        StringTextAdapter rbAdapter = new StringTextAdapter(fragment.getContext(), item.getListTagList());
        recyclerView.setAdapter(rbAdapter);
        rbAdapter.notifyDataSetChanged();

        // Listeners are replaced on every bind, so after recycling a click acts only on the
        // current item's bean and views.
        tv_add.setOnClickListener(new AddClickListener(this, item, tv_quantity, tv_unit, iv_minus));
        iv_minus.setOnClickListener(new MinusClickListener(this, item, tv_quantity, tv_unit, iv_minus));
        tv_unit.setOnClickListener(new UnitClickListener(this, item, tv_quantity, tv_unit, iv_minus));
        tv_quantity.setOnClickListener(new QuantityClickListener(this, item, tv_quantity, tv_unit, iv_minus));
    }


}
