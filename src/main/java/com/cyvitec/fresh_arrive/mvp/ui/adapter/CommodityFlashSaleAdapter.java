/*
 * Binds flash-sale commodities into cells about a third of the screen wide. Each cell shows the
 * picture, name with spec, and a special or regular price formatted to two decimals. The item's
 * orderable flag is used as it is, not recomputed from the sales status. An unorderable item gets
 * the out-of-stock label and a picture drawn at half opacity. Prices show whatever the login
 * state.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.utils.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

public class CommodityFlashSaleAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        // The context is taken from the item view on each bind, because the constructor receives
        // none.
        context = helper.itemView.getContext();
        ConstraintLayout container = (ConstraintLayout) helper.getView(R.id.layout_column_cmommodity);
        // 1080 / 2.9 = 372.41, so a 1080px screen gives cells 372px wide.
        container.getLayoutParams().width = (int)(ScreenUtils.getScreenWidth(context)/2.9f);
        ImageView ivPic = helper.getView(R.id.iv_column_pic);
        GlideImageHelper.loadImage(context,ivPic,item.getImageUrl());
        TextView tvStatusOutOfStock = helper.getView(R.id.tv_column_out_of_stock);
        if(item.isCanOrder()){
            tvStatusOutOfStock.setVisibility(View.GONE);
            ivPic.setImageAlpha(255);
        }else {
            tvStatusOutOfStock.setVisibility(View.VISIBLE);
            // 0x80 is 128 of 255, about half opacity. The other branch restores 255, since views
            // are recycled.
            ivPic.setImageAlpha(0x80);
        }

        helper.setText(R.id.tv_column_name, item.getCommodityName()+" "+item.getCommoditySpec());
        TextView tvCommodityPrice = helper.getView(R.id.tv_column_price);
        TextView tvSpecialPrice = helper.getView(R.id.tv_column_special_price);
        if(item.getSpecialPrice()<item.getCommodityPrice()&&item.getSpecialPrice()>0.0){
            tvCommodityPrice.setVisibility(View.VISIBLE);
            TextViewHelper.setPriceSpan(tvSpecialPrice,ResourceUtils.getString(context, R.string.RMB)+PriceFormatter.format(item.getSpecialPrice(), 2));
            TextViewHelper.setStrikeThroughText(tvCommodityPrice,ResourceUtils.getString(context, R.string.RMB)+PriceFormatter.format(item.getCommodityPrice(), 2));
        }else {
            // INVISIBLE rather than GONE keeps the struck-through price's space, so the cells stay
            // aligned.
            tvCommodityPrice.setVisibility(View.INVISIBLE);
            TextViewHelper.setPriceSpan(tvSpecialPrice,ResourceUtils.getString(context, R.string.RMB)+PriceFormatter.format(item.getCommodityPrice(), 2));
        }
        // The add view gets the picture as its tag, but this adapter registers no child-click ids.
        helper.getView( R.id.iv_add).setTag(ivPic);

    }

    protected CommodityFlashSaleAdapter() {
        super(R.layout.layout_item_cmoodity_column);
    }
}
