/*
 * Binds each coupon entity into a list row and restyles every part of the row from three inputs:
 * the row's coupon class, its expanded flag (isShow) and the adapter-wide mode given to the
 * constructor. The expanded flag switches the description, the arrow and the background between
 * two states. The mode, together with the coupon class, picks the corner image. A final switch on
 * the mode decides whether the row shows a use button (mode 0) or a select icon with one of two
 * disabled images (modes 1 and 2).
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;

import java.util.List;

/**
 * Every row uses the item_fragment_mycoupon layout, fixed in the constructor; the data list itself
 * is held by BaseQuickAdapter.
 */
public class MyCouponFragmentAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

    private Context context;
    /**
     * Set once per adapter; convert handles only 0, 1 and 2, and any other value skips the last
     * switch, so those views keep whatever state the reused row carried.
     */
    private int mode;

    public MyCouponFragmentAdapter(Context context, List<MyCouponEntity> data, int mode) {
        super(R.layout.item_fragment_mycoupon, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        TextView RMBTv = helper.getView(R.id.item_fragmentMycoupon_RMBTv);
        // Class 2 coupons show a fixed resource string instead of an amount. Others show the RMB
        // string followed by reduceAmount, styled by setYuanSymbolSpan; for example, a
        // reduceAmount of 5 gives the RMB string then "5".
        if(2 == item.getCouponClass()){
            RMBTv.setText(ResourceUtils.getString(context, R.string.string_nearBy));
        }else{
            TextViewHelper.setYuanSymbolSpan(RMBTv, ResourceUtils.getString(context, R.string.string_RMB) + item.getReduceAmount());
        }
        helper.setText(R.id.item_fragmentMycoupon_typeTv, item.getCouponAmountTips());
        helper.setText(R.id.item_fragmentMycoupon_nameTv, item.getCouponName());
        helper.setText(R.id.item_fragmentMycoupon_timeTv, item.getAvailableTime());
        helper.setText(R.id.item_fragmentMycoupon_stateBtn, "去使用");

        // Both branches set the description, arrow, background and corner image explicitly,
        // because rows are recycled and a skipped view would keep the previous coupon's look.
        if (item.isShow()) {
            helper.getView(R.id.item_fragmentMycoupon_descTv).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_fragmentMycoupon_descTv, item.getCouponDesc());
            ((ImageView)helper.getView(R.id.item_fragmentMycoupon_downIv)).setImageResource(R.mipmap.coupon_arrow_up_percent);
            helper.getView(R.id.item_fragmentMycoupon_downbackIv).setBackgroundResource(R.mipmap.bg_coupon_dark);

            // In mode 0 the corner image depends on the coupon class; in the other modes one
            // no-use image is loaded as a drawable through ArmsUtils.
            if (mode == 0) {
                if(2 == item.getCouponClass()){
                    helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackgroundResource(R.mipmap.coupon_have_nearby_bottom);
                }else{
                    helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackgroundResource(R.mipmap.coupon_have_use_bottom);
                }
            } else {
                helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackground(ArmsUtils.getDrawablebyResource(context, R.mipmap.coupon__no_use_bottom));
            }

        } else {

            helper.getView(R.id.item_fragmentMycoupon_descTv).setVisibility(View.GONE);
            ((ImageView)helper.getView(R.id.item_fragmentMycoupon_downIv)).setImageResource(R.mipmap.coupon_arrow_down_percent);
            helper.getView(R.id.item_fragmentMycoupon_downbackIv).setBackgroundResource(R.mipmap.bg_coupon_light);

            if (mode == 0) {
                if(2 == item.getCouponClass()){
                    helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackgroundResource(R.mipmap.coupon_have_nearby__white);
                }else{
                    helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackgroundResource(R.mipmap.coupon_have_use_white);
                }
            } else {
                helper.getView(R.id.item_fragmentMycoupon_sanjiaoIv).setBackground(ArmsUtils.getDrawablebyResource(context, R.mipmap.coupon_no_use_white));
            }

        }

        ImageView selectIv = helper.getView(R.id.item_fragmentMycoupon_selectIv);

        // Mode 0 shows the use button only when the coupon is usable at the current shop and its
        // class is 1, so class 2 coupons never get it; the title view follows isTitle.
        switch (mode){

            case 0:
                selectIv.setVisibility(View.GONE);
                if(item.isCurShopCanUse() && item.getCouponClass()==1){
                    helper.setVisible(R.id.item_fragmentMycoupon_stateBtn, true);
                }
                else {
                    helper.setVisible(R.id.item_fragmentMycoupon_stateBtn, false);
                }

                if(item.isTitle()){
                    helper.getView(R.id.item_fragmentMycoupon_titleView).setVisibility(View.VISIBLE);
                }
                else {
                    helper.getView(R.id.item_fragmentMycoupon_titleView).setVisibility(View.GONE);
                }
                break;

            // Modes 1 and 2 both hide the use button and show the select icon, differing only in
            // the icon image.
            case 1:
                selectIv.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.item_fragmentMycoupon_stateBtn, false);
                helper.setImageResource(R.id.item_fragmentMycoupon_selectIv, R.mipmap.icon_check_disable);
                break;

            case 2:
                selectIv.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.item_fragmentMycoupon_stateBtn, false);
                helper.setImageResource(R.id.item_fragmentMycoupon_selectIv, R.mipmap.icon_select_disabled);
                break;
        }
    }

}
