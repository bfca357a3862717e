/*
 * Binds commodities into fixed-width cells that use one layout. Each cell shows the picture, name
 * with spec, a sold-out label and a price that depends on login state. The add icon is registered
 * as a child-click view, so the host's child-click listener handles taps on it. Its tag carries
 * the cell's picture view for that handler.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

import java.util.List;

public class CommodityColumnAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
   private Context context;

    public CommodityColumnAdapter(Context context,List<Commodity> datas) {
        super(R.layout.layout_item_cmoodity_column, datas);
        this.context=context;
        addChildClickViewIds(R.id.iv_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        ConstraintLayout container = (ConstraintLayout) helper.getView(R.id.layout_column_cmommodity);
        // The cell width is a third of the screen, truncated: 1080 / 3.0 gives 360px.
        container.getLayoutParams().width = (int)(ScreenUtils.getScreenWidth(context)/3.0f);
        ImageView ivPic = helper.getView(R.id.iv_column_pic);
        GlideImageHelper.loadImage(context,ivPic,item.getImageUrl());
        ImageView add = helper.getView(R.id.iv_add);
        // The orderable flag is only kept or cleared, never raised, so an unorderable item stays
        // greyed out on later binds.
        if (item.getSalesStatus() == 1 && item.isCanOrder()) { //普通商品可售
            item.setCanOrder(true);
        } else {
            item.setCanOrder(false);
        }
        TextView tvStatusOutOfStock = helper.getView(R.id.tv_column_out_of_stock);
        if (item.getSalesStatus() == 2) {
            tvStatusOutOfStock.setVisibility(View.VISIBLE); //售罄
        } else {
            tvStatusOutOfStock.setVisibility(View.GONE);
        }
        // The add icon only changes its image here and stays clickable. The host handler has to
        // check isCanOrder itself.
        if (item.isCanOrder()) {
            add.setImageResource(R.mipmap.add_cart_green);
        } else {
            add.setImageResource(R.mipmap.add_cart_dis);
        }


        helper.setText(R.id.tv_column_name, item.getCommodityName()+" "+item.getCommoditySpec());

        TextView tvCommodityPrice = helper.getView(R.id.tv_column_price);
        TextView tvSpecialPrice = helper.getView(R.id.tv_column_special_price);
        if(App.getInstance().isLoggedIn()){
            // The price text is 17sp when it shows a price and 12sp when it shows the login
            // prompt. Both branches set the size because cells are recycled.
            tvSpecialPrice.setTextSize(Dimension.SP,17);
            // Prices are joined as raw double text without formatting, so 8.5 shows as "8.5" and
            // 10 as "10.0".
            if(item.getSpecialPrice()<item.getCommodityPrice()&&item.getSpecialPrice()>0.0){
                tvCommodityPrice.setVisibility(View.VISIBLE);
                TextViewHelper.setPriceWithUnit(tvSpecialPrice,ResourceUtils.getString(context, R.string.RMB)+item.getSpecialPrice(),item.getCommodityUnitName());
                TextViewHelper.setStrikeThroughJoined(tvCommodityPrice,ResourceUtils.getString(context, R.string.RMB)+item.getCommodityPrice(),item.getCommodityUnitName());
            }else {
                tvCommodityPrice.setVisibility(View.GONE);
                TextViewHelper.setPriceWithUnit(tvSpecialPrice,ResourceUtils.getString(context, R.string.RMB)+item.getCommodityPrice(),item.getCommodityUnitName());
            }
        }else {
            tvSpecialPrice.setTextSize(Dimension.SP,12);
            tvCommodityPrice.setVisibility(View.GONE);
            tvSpecialPrice.setText("价格登录可见");
        }

        add.setTag(ivPic);

    }



}
