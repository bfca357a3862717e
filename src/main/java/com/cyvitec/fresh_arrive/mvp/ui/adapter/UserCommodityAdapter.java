/*
 * Binds CategoryCommodity items into product cards that reuse the home card's view ids. Each card
 * shows a half-screen-width cover, the name with its sale spec, an optional subtitle, a price pair
 * and a stock flag. Unlike the home card, it shows prices without checking login and without a
 * unit name.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.utils.NumberUtils;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryCommodity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CommodityTagView;

public class UserCommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    /**
     * Reassigned from the item view on every bind, then used for screen width, image loading and
     * the currency string.
     */
    private Context context;

    protected UserCommodityAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommodity item) {
        context = helper.itemView.getContext();
        ImageView commodityCover = helper.getView(R.id.home_commodity_cover);
        // For example, a 720 px screen gives (720 - 30) / 2 = 345 px for the cover height.
        int image_size = (ScreenUtils.getScreenWidth(context) - 30) / 2;
        commodityCover.getLayoutParams().height = image_size;

        GlideImageHelper.loadImageWithPlaceholder(context, commodityCover,
                item.getThumbnail(), R.drawable.icon_tui_left);

        //商品名称，商品规格
        helper.setText(R.id.home_commodity_name, item.getCommName() + " "
                + item.getSaleSpec());

        TextView commodityDesc = helper.getView(R.id.home_commodity_desc);

        // Hidden on a null or empty title; VISIBLE is set back explicitly because holders are
        // reused.
        if (TextUtils.isEmpty(item.getTitle())) {
            commodityDesc.setVisibility(View.GONE);
        } else {
            commodityDesc.setVisibility(View.VISIBLE);
            commodityDesc.setText(item.getTitle());
        }

        CommodityTagView tags = helper.getView(R.id.home_commodity_tags);

        TextView commodityPrice = helper.getView(R.id.home_commodity_price);
        TextView retailPrice = helper.getView(R.id.home_commodity_retail_price);

        //判断商品综合价格情况
        if (item.getBargainedPrice() > 0 && item.getBargainedPrice() < item.getRetailPrice()) {
            retailPrice.setVisibility(View.VISIBLE);

            //商品特价
            TextViewHelper.setPriceSpan(commodityPrice, ResourceUtils.getString(context, R.string.rmb_symbol)
                    + NumberUtils.format(item.getBargainedPrice(), 2));

            //商品原价格
            TextViewHelper.setStrikeThroughText(retailPrice, ResourceUtils.getString(context, R.string.rmb_symbol)
                    + NumberUtils.format(item.getRetailPrice(), 2));

        } else {
            retailPrice.setVisibility(View.GONE);
            TextViewHelper.setPriceSpan(commodityPrice, ResourceUtils.getString(context, R.string.rmb_symbol)
                    + NumberUtils.format(item.getRetailPrice(), 2));
        }

        // setGone hides the flag when the item reports stock and shows it otherwise.
        helper.setGone(R.id.home_commodity_send_flag, item.isHasStock());
        // As on the home card, the flag view carries the cover view as its tag.
        helper.getView(R.id.home_commodity_send_flag).setTag(commodityCover);
    }
}
