/*
 * Binds recommended commodities into one layout showing the picture, title, subtitle, spec, sales
 * state and price. The add icon is registered as a child-click view, and its tag holds the row's
 * picture for the host's handler. The orderable flag is recomputed from the sales status before
 * the add icon's image is chosen. Logged-in users see prices formatted to two decimals with a
 * separate unit label, and others see only the login prompt.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.utils.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

import java.util.List;

public class CommodityRecommendAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    private Context context;

    public CommodityRecommendAdapter(Context context, List<Commodity> datas) {
        super(R.layout.layout_item_cmoodity_recommend, datas);
        this.context = context;
        addChildClickViewIds(R.id.iv_recommend_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        ImageView ivPic = helper.getView(R.id.iv_recommend_pic);
        GlideImageHelper.loadImage(context, ivPic, item.getImageUrl());

        helper.setText(R.id.tv_title, item.getCommodityName());
        // The subtitle is set even when empty, so its view keeps its space.
        helper.setText(R.id.tv_desc, item.getCommoditySubName());
        helper.setText(R.id.tv_spec, "规格:" + item.getCommoditySpec());

        ImageView add = helper.getView(R.id.iv_recommend_add);
        // The tag is set before the icon's image is chosen, so the host's child-click handler can
        // always reach this row's picture.
        add.setTag(ivPic);
        // The flag is only kept or cleared, never raised, so an item once marked unorderable keeps
        // the disabled icon.
        if (item.getSalesStatus() == 1 && item.isCanOrder()) { //普通商品可售
                item.setCanOrder(true);
        } else {
            item.setCanOrder(false);
        }

        TextView tvStatusOutOfStock = helper.getView(R.id.tv_status_outofstock);
        if (item.getSalesStatus() == 2) {
            tvStatusOutOfStock.setVisibility(View.VISIBLE); //售罄
        } else {
            tvStatusOutOfStock.setVisibility(View.GONE);
        }
        if (item.isCanOrder()) {
            add.setImageResource(R.mipmap.add_cart_green);
        } else {
            add.setImageResource(R.mipmap.add_cart_dis);
        }



//价格
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCommodityUnitNameBig = helper.getView(R.id.tv_commodityUnitName_big);
        TextView tvCommodityPrice = helper.getView(R.id.tv_commodityPrice);


        if(App.getInstance().isLoggedIn()){
            tvCommodityUnitNameBig.setVisibility(View.VISIBLE);
            // The unit is shown in its own view with a "/" prefix, for example "/kg", instead of
            // being joined to the price text.
            tvCommodityUnitNameBig.setText("/"+item.getCommodityUnitName());
            // The special price is used only when 0 < special < regular. For special 8 and regular
            // 10, "8.00" is shown with "10.00" struck through. Otherwise the regular price is
            // shown alone.
            if(item.getSpecialPrice()>0.0&&item.getSpecialPrice()<item.getCommodityPrice()){
                tvCommodityPrice.setVisibility(View.VISIBLE);
                TextViewHelper.setPriceSpan(tvPrice,ResourceUtils.getString(getContext(), R.string.RMB)+PriceFormatter.format(item.getSpecialPrice(), 2));
                TextViewHelper.setStrikeThroughText(tvCommodityPrice,ResourceUtils.getString(getContext(), R.string.RMB)+PriceFormatter.format(item.getCommodityPrice(), 2));
            }else {
                tvCommodityPrice.setVisibility(View.GONE);
                TextViewHelper.setPriceSpan(tvPrice,ResourceUtils.getString(getContext(), R.string.RMB)+PriceFormatter.format(item.getCommodityPrice(), 2));
            }
        }else {
            tvCommodityUnitNameBig.setVisibility(View.GONE);
            tvCommodityPrice.setVisibility(View.GONE);
            tvPrice.setText("价格登录可见");
        }


    }
}
