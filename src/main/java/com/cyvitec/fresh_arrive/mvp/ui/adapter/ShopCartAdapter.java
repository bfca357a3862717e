/*
 * Binds each shopping-cart commodity row in a RecyclerView list built on BaseQuickAdapter. convert
 * first uses the item's index type to pick the row background and to show or hide the header,
 * bottom margin, failure reason, replace and delete views, calling bindGroupHeader and
 * updateInvalidState for some types. It then sets the image, the gift or regular widgets, the
 * tags, the name, the quantity and the price text. Many views are set more than once in one pass,
 * so the last setGone on a view wins and the order of the steps decides what shows. The editMode
 * flag can only be changed through updateList, and it decides whether selection icons appear.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.LabelSpan;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<CommoditiesBean, BaseViewHolder> {

    /**
     * Read on every bind, so a new value only shows once rows are bound again, which updateList
     * triggers.
     */
    private boolean editMode;

    public ShopCartAdapter() {
        super(R.layout.shop_cart_commodities_item);
        // Registers these view ids with BaseQuickAdapter so that taps on them reach the adapter's
        // child-click listener; a view not listed here sends no child click.
        addChildClickViewIds(R.id.tv_tip_img, R.id.iv_add, R.id.tv_commodity_number, R.id.iv_subtract, R.id.iv_select, R.id.iv_commodity,
                R.id.ll_spinner_number_input, R.id.iv_rounding_tip, R.id.tv_delete);
    }

    /**
     * Formats numbers with up to five decimals and no trailing zeros, e.g. 2.50 becomes "2.5" and
     * 3.0 becomes "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.#####");

    @Override
    protected void convert(BaseViewHolder helper, CommoditiesBean item) {

        // Index type picks one of four row styles: types 3 and 1 show a group header, while type 2
        // and any other value hide it; only types 3 and 2 run updateInvalidState.
        int type = item.getIndexType();
        if (type == 3) {
            helper.setBackgroundResource(R.id.cl_commodity, R.drawable.interval_white_selector);//商品内容背景
            //头部信息显示或隐藏
            helper.setGone(R.id.ll_group_name, false);
            helper.setGone(R.id.ll_group_name2, false);
            bindGroupHeader(helper, item);

            helper.setGone(com.jess.arms.R.id.marginBottom, false);

            //全部失效时显示失效原因
            if (item.isAllInvalidate()) {
                helper.setGone(R.id.tv_pass_fail_reason, false);
                // This is set after bindGroupHeader returns, so it overrides the reason visibility
                // that helper sets for the 特惠 group; the text depends on whether isThPrice is 1.
                helper.setText(R.id.tv_pass_fail_reason, item.getIsThPrice() == 1 ? "因未满足订货目标、商品库存等导致失效的特惠商品" : "因配送日期范围、截单时间等原因导致失效的商品");

            } else {
                helper.setGone(R.id.tv_pass_fail_reason, true);
            }

            updateInvalidState(helper, item);
        } else if (type == 1) {
            helper.setBackgroundResource(R.id.cl_commodity, R.drawable.interval_gift_shop_cart_selector);
            //头部信息显示或隐藏
            helper.setGone(R.id.ll_group_name, false);
            helper.setGone(R.id.ll_group_name2, false);
            bindGroupHeader(helper, item);

            // Type 1 rows hide the bottom margin and the delete button, show the replace view, and
            // never call updateInvalidState.
            helper.setGone(com.jess.arms.R.id.marginBottom, true);
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.cv_replace, false);

            //全部失效时显示失效原因
            if (item.isAllInvalidate()) {
                helper.setGone(R.id.tv_pass_fail_reason, false);
                helper.setText(R.id.tv_pass_fail_reason, item.getIsThPrice() == 1 ? "因未满足订货目标、商品库存等导致失效的特惠商品" : "因配送日期范围、截单时间等原因导致失效的商品");

            } else {
                helper.setGone(R.id.tv_pass_fail_reason, true);
            }
        } else if (type == 2) {
            // Type 2 rows hide the whole group header and reason but keep the bottom margin; the
            // delete button still depends on updateInvalidState.
            helper.setBackgroundResource(R.id.cl_commodity, R.drawable.interval_commodity_invalid_shop_cart_selector);
            helper.setGone(R.id.ll_group_name, true);
            helper.setGone(R.id.ll_group_name2, true);
            helper.setGone(R.id.tv_pass_fail_reason, true);
            helper.setGone(com.jess.arms.R.id.marginBottom, false);

            updateInvalidState(helper, item);
        } else {
            // Any type other than 1, 2 or 3 hides the header and reason, shows the replace view,
            // and hides both the bottom margin and the delete button.
            helper.setBackgroundResource(R.id.cl_commodity, R.drawable.interval_special_invalid_shop_cart_selector);
            helper.setGone(R.id.ll_group_name, true);
            helper.setGone(R.id.ll_group_name2, true);

            helper.setGone(R.id.tv_pass_fail_reason, true);
            helper.setGone(R.id.cv_replace, false);

            helper.setGone(com.jess.arms.R.id.marginBottom, true);
            helper.setGone(R.id.tv_delete, true);
        }

        if (StringUtils.isEmpty(item.getImageUrl())) {
            // Clearing the Glide request on the recycled image view cancels any load still pending
            // from an earlier item, which could otherwise finish later and cover the default
            // image.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_commodity));
            helper.setImageResource(R.id.iv_commodity, R.drawable.ic_default_product);
        } else {
            Glide.with(getContext())
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.ic_default_product)
                    .error(R.drawable.ic_default_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始和转换后的图片
                    .into((ImageView) helper.getView(R.id.iv_commodity));
        }

        // Gift rows show a count and a gift label, and hide the quantity input, the prices, the
        // stock rows, the limit, the box tips and the select icon.
        if (item.isGift()) {
            if (!CommonUtils.isEmpty(item.getStockWarningTips())){
                helper.setText(R.id.tv_stock_warn_tips,"" +item.getStockWarningTips());
                helper.setGone(R.id.tv_stock_warn_tips,false);

            }else{
                helper.setGone(R.id.tv_stock_warn_tips,true);
            }
            //显示数量
            helper.setText(R.id.tv_gift_number, "x"+decimalFormat.format(Double.parseDouble(item.getQuantity())));
            helper.setGone(R.id.tv_gift_number, false);
            helper.setGone(R.id.tv_gift_label, false);
            helper.setGone(R.id.cv_delete, true);
            helper.setGone(R.id.ll_spinner_number_input, true);
            helper.setGone(R.id.tv_discount_price, true);
            helper.setGone(R.id.tv_estimated_price, true);
            helper.setGone(R.id.ll_stock, true);
            helper.setGone(R.id.tv_limit, true);
            helper.setGone(R.id.tv_box, true);
            helper.setGone(R.id.iv_select, true);
            // setGone hides the view when its condition is true, so the check row and the gift
            // status show only when the quantity is zero or less; "2" hides both.
            helper.setGone(R.id.ll_check, Double.parseDouble(item.getQuantity())>0);
            helper.setGone(R.id.ll_gift_status, Double.parseDouble(item.getQuantity())>0);
            helper.setGone(R.id.tv_check_all, true);
            helper.setGone(R.id.ll_reach, true);
        }else{
            helper.setGone(R.id.tv_stock_warn_tips,true);
            helper.setGone(R.id.tv_gift_label, true);
            helper.setGone(R.id.tv_gift_number, true);
            helper.setGone(R.id.ll_gift_status, true);
            helper.setGone(R.id.cv_delete, false);
            helper.setGone(R.id.tv_discount_price, false);
            // The stock row is shown here, but the freeze-rounding test below decides its final
            // visibility.
            helper.setGone(R.id.ll_stock, false);
            if (!TextUtils.isEmpty(item.getDeliveryPrice())) {
                helper.setGone(R.id.tv_estimated_price, false);
                // For "kg" units the estimated price is labelled per 斤, while the price number is
                // shown unchanged; the unit name must not be null because trim is called on it.
                if ("kg".equals(item.getCommodityUnitName().trim())){
                    helper.setText(R.id.tv_estimated_price, "预估到手价:" + "¥" + item.getDeliveryPrice() + "/" + "斤");
                }else{
                    helper.setText(R.id.tv_estimated_price, "预估到手价:" + "¥" + item.getDeliveryPrice() + "/" + item.getCommodityUnitName());
                }
            } else {
                helper.setGone(R.id.tv_estimated_price, true);
            }

            // The stock row shows only when isFreezeRoundingGroup is 1.
            if (item.getIsFreezeRoundingGroup() == 1) {
                helper.setGone(R.id.ll_stock, false);
            } else {
                helper.setGone(R.id.ll_stock, true);
            }
            //失效
            if (item.isInvalidate()) {
                //数量输入框隐藏
                helper.setGone(R.id.ll_spinner_number_input, true);
                helper.setGone(R.id.tv_limit, true);
                helper.setGone(R.id.iv_select, true);
                helper.setGone(R.id.tv_box, true);
                // These tests read visibilities set earlier in this same call, before the price
                // section below can hide tv_discount_price. Because tv_discount_price was just
                // made visible, this branch in effect needs both the estimated price and the stock
                // row to be showing, and it then shows ll_reach.
                if (helper.getView(R.id.tv_discount_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.tv_estimated_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.ll_stock).getVisibility()==View.VISIBLE){//失效  三个都显示
                    helper.setGone(R.id.ll_check, true);
                    helper.setGone(R.id.tv_check_all, true);
                    helper.setGone(R.id.ll_reach, false);
                }else if(helper.getView(R.id.tv_discount_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.tv_estimated_price).getVisibility()==View.VISIBLE||
                        helper.getView(R.id.tv_discount_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.ll_stock).getVisibility()==View.VISIBLE||
                        helper.getView(R.id.tv_estimated_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.ll_stock).getVisibility()==View.VISIBLE||
                        helper.getView(R.id.tv_discount_price).getVisibility()==View.VISIBLE&&helper.getView(R.id.tv_estimated_price).getVisibility()==View.VISIBLE||
                        item.getSpecialQuantity()>0.0
                ){//失效  两个显示或有特价数量
                    // Read the same way, this branch runs when either the estimated price or the
                    // stock row shows, or when the special quantity is above zero, and it shows
                    // only tv_check_all.
                    helper.setGone(R.id.ll_check, true);
                    helper.setGone(R.id.tv_check_all, false);
                    helper.setGone(R.id.ll_reach, true);
                }
                else{
                    // An invalid row with neither the estimated price nor the stock row showing,
                    // and no special quantity, shows only ll_check.
                    helper.setGone(R.id.ll_check, false);
                    helper.setGone(R.id.tv_check_all, true);
                    helper.setGone(R.id.ll_reach, true);
                }
            } else {
                // Valid rows hide all three invalid-state rows and show the quantity input.
                helper.setGone(R.id.ll_check, true);
                helper.setGone(R.id.tv_check_all, true);
                helper.setGone(R.id.ll_reach, true);
                //数量输入框显示
                helper.setGone(R.id.ll_spinner_number_input, false);
                // In edit mode the select icon shows the item's selected state; outside edit mode
                // the icon is hidden.
                if (editMode) {
                    helper.setGone(R.id.iv_select, false);
                    if (item.isSelect()) {
                        helper.setImageResource(R.id.iv_select, R.drawable.ic_product_selected);
                    } else {
                        helper.setImageResource(R.id.iv_select, R.drawable.ic_product_select);
                    }
                } else {
                    helper.setGone(R.id.iv_select, true);
                }
                // 设置限量显示
                if (item.getIsLimit() == 1) {
                    //限量
                    helper.setGone(R.id.tv_limit, false);
                    // Example: a limit of 5.0 with unit 斤 reads "限量5斤".
                    helper.setText(R.id.tv_limit, "限量" + decimalFormat.format(item.getLimitNumber()) + item.getCommodityUnitName());
                }else{
                    helper.setGone(R.id.tv_limit, true);
                }
                //库存与整箱提示

                String stockTips   =  item.getStockWarningTips();
                String stockBoxTips =  item.getBoxWarningTips();
                // With both tips present the text is numbered on two lines, "1.<stock>\n2.<box>";
                // with one tip only that tip shows, and with none the view is hidden.
                if (CommonUtils.isEmpty(stockTips)&&CommonUtils.isEmpty(stockBoxTips)){
                    helper.setGone(R.id.tv_box,true);
                }else{
                    helper.setGone(R.id.tv_box,false);
                    if (!CommonUtils.isEmpty(stockTips)&&!CommonUtils.isEmpty(stockBoxTips)){
                        helper.setText(R.id.tv_box,"1."+stockTips+"\n2."+stockBoxTips);
                    }else{
                        helper.setText(R.id.tv_box, StringUtils.isEmpty(stockTips)?stockBoxTips:stockTips);
                    }

                }

            }

        }



        RecyclerView tagV2RecyclerView = helper.getView(R.id.tag_text);


        // 处理标签
        if (item.getTagV2List() != null && item.getTagV2List().size()>0){
            // A new layout manager and a new tag adapter are created on every bind, so a recycled
            // row's nested list always shows the tags of the item now bound.
            tagV2RecyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
            StringTextAdapter stringTextAdapter = new StringTextAdapter(getContext(), item.getTagV2List());
            // StringTextAdapter reads this size as sp at bind time, so it must be set before the
            // list is bound.
            stringTextAdapter.setTagTextSize(12);
            tagV2RecyclerView.setAdapter(stringTextAdapter);
            stringTextAdapter.notifyDataSetChanged();
            tagV2RecyclerView.setVisibility(View.VISIBLE);
        }else{
            // The tag list is hidden when it is null or empty.
            tagV2RecyclerView.setVisibility(View.GONE);
        }
        //设置商品名称
        helper.setText(R.id.tv_commodity_name, item.getCommodityName() + "    " + item.getCommoditySpec());

        //设置商品数量
        helper.setText(R.id.tv_commodity_number, decimalFormat.format(Double.parseDouble(item.getQuantity())) + "" + item.getCommodityUnitName());
        //零售箱容量
        helper.setText(R.id.tv_sales_box_capacity, decimalFormat.format(item.getSalesBoxCapacity()) + item.getCommodityUnitName());
        // Box capacity and spec are hidden for gifts and shown for every other row.
        helper.setGone(R.id.tv_sales_box_capacity, item.isGift());
        helper.setGone(R.id.tv_commodity_spec, item.isGift());
        helper.setText(R.id.tv_commodity_commodityUnitName, "/" + item.getCommodityUnitName());
        // The unit suffix is made visible here; the mixed-quantity block below hides it again.
        helper.setGone(R.id.tv_commodity_commodityUnitName, false);
        if (item.isGift()) {
            helper.setGone(R.id.tv_discount_price, true);
            // A gift's price is the fixed text "¥0.00", whatever the item's prices are.
            helper.setText(R.id.tv_price, "¥0.00");
        } else {
            // The 特惠 price wins over a special price when both flags are set.
            if (item.getIsThPrice() == 1) {
                TextView normalPriceTv = helper.getView(R.id.tv_discount_price);
                normalPriceTv.setVisibility(View.VISIBLE);
                normalPriceTv.setText("¥" + item.getCommodityPrice() + "/" + item.getCommodityUnitName());
                // setFlags replaces all of the paint's flags, so anti-aliasing is set again next
                // to the strike-through.
                normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String price = "特惠价:¥" + item.getThPrice();
                //缩小“特惠价:”前缀的字体
                SpannableString spannableString2 = new SpannableString(price);
                RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.75f);
                // The span runs from index 0 up to the ¥ sign, which covers the four characters of
                // "特惠价:", drawn at 75% size.
                spannableString2.setSpan(sizeSpan2, 0, price.indexOf("¥"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置特惠价
                helper.setText(R.id.tv_price, spannableString2);
            } else if ("1".equals(item.getIsSpecialPrice())) {
                TextView normalPriceTv = helper.getView(R.id.tv_discount_price);
                normalPriceTv.setVisibility(View.VISIBLE);
                normalPriceTv.setText("¥" + item.getCommodityPrice() + "/" + item.getCommodityUnitName());
                normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //设置特价
                helper.setText(R.id.tv_price, "¥" + item.getSpecialPrice());
            } else {
                // A regular price hides the struck-through original price line.
                helper.setGone(R.id.tv_discount_price, true);
                helper.setText(R.id.tv_price, "¥" + item.getCommodityPrice());
            }
        }

        // When a row has both normal and special quantities, both price lines are rewritten
        // whatever the branches above did, and this includes gift rows.
        if (item.getNormalQuantity() > 0 && item.getSpecialQuantity() > 0) {
            TextView discountPriceTv = helper.getView(R.id.tv_discount_price);
            TextView priceTv = helper.getView(R.id.tv_price);
            TextView commodityNumber = helper.getView(R.id.tv_commodity_commodityUnitName);
            discountPriceTv.setVisibility(View.VISIBLE);
            commodityNumber.setVisibility(View.GONE);
            // Clearing the flags removes a strike-through set above or left over from a recycled
            // row, because this line shows a live price.
            discountPriceTv.setPaintFlags(0);
            // The quantities pass through CommonUtils.trimTrailingZeros; with a special price of
            // 9.9 and unit 斤, the text starts "特价¥9.9/斤 x".
            String text1 = "特价¥" + item.getSpecialPrice() + "/" + item.getCommodityUnitName() + " x" + CommonUtils.trimTrailingZeros(String.valueOf(item.getSpecialQuantity()));
            String text2 = "原价¥" + item.getCommodityPrice() + "/" + item.getCommodityUnitName() + " x" + CommonUtils.trimTrailingZeros(String.valueOf(item.getNormalQuantity()));
            // 定义富文本样式
            SpannableString spannableString1 = new SpannableString(text1);
            // Three ranges are styled: the two-character label 0–2 in gray at 12 dp, the price
            // from index 2 up to the first "/" in red at 14 dp, and the rest in gray at 12 dp. For
            // "特价¥9.9/斤…" the red range is 2–6, which is "¥9.9".
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  // 灰色
            spannableString1.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")), 2, text1.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 红色
            spannableString1.setSpan(new AbsoluteSizeSpan(14, true), 2, text1.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), text1.indexOf("/"), spannableString1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);  // 灰色
            spannableString1.setSpan(new AbsoluteSizeSpan(12, true), text1.indexOf("/"), spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTv.setText(spannableString1);
            // The original-price line in tv_discount_price gets the same three-range styling.
            SpannableString spannableString2 = new SpannableString(text2);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  // 灰色
            spannableString2.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")), 2, text2.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 红色
            spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 2, text2.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), text2.indexOf("/"), spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);  // 灰色
            spannableString2.setSpan(new AbsoluteSizeSpan(12, true), text2.indexOf("/"), spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            discountPriceTv.setText(spannableString2);
        }

    }

    /**
     * 仅更新数据
     */
    public void updateList(List<CommoditiesBean> list, boolean isEdit) {
        // The mode is stored before the refresh so that the rebinding pass reads the new value.
        editMode = isEdit;

        // A null list keeps the current data and only redraws the rows, for example to toggle edit
        // mode.
        if (list != null) {
            setList(list);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 头部信息刷新
     */
    private void bindGroupHeader(@NonNull BaseViewHolder helper, CommoditiesBean item) {
        // When present, the group title is drawn as a yellow label built by LabelSpan.
        if (TextUtils.isEmpty(item.getGroupTitle())) {
            helper.setGone(R.id.tv_vender_discount, true);
        } else {
            helper.setGone(R.id.tv_vender_discount, false);
            helper.setText(R.id.tv_vender_discount, LabelSpan.create(getContext(), item.getGroupTitle(), R.color.label_yellow));
        }

        // An empty group name hides both header rows, undoing what convert showed just before this
        // call.
        if (TextUtils.isEmpty(item.getGroupName())) {
            helper.setGone(R.id.ll_group_name, true);
            helper.setGone(R.id.ll_group_name2, true);
        } else {
            helper.setGone(R.id.ll_group_name, false);
            helper.setGone(R.id.ll_group_name2, false);
            helper.setText(R.id.tv_tag_name, item.getGroupName());

            // 特惠分组使用专属标签样式
            if ("特惠".equals(item.getGroupName())) {
                helper.setBackgroundResource(R.id.tv_tag_name, R.drawable.biaoqian_menutoushi);
                helper.setTextColor(R.id.tv_tag_name, getContext().getResources().getColor(R.color.white));
                helper.setGone(R.id.iv_rounding_tip, true);
                // The reason visibility set here is overwritten by convert right after this method
                // returns; the title colour and the icons stay as set here.
                if (item.isAllInvalidate()) {
                    helper.setTextColor(R.id.tv_vender_discount, Color.parseColor("#999999"));
                    helper.setGone(R.id.tv_tip_img,true);
                    helper.setGone(R.id.iv_risk_icon,true);
                    helper.setGone(R.id.tv_pass_fail_reason,false);
                }else{
                    helper.setGone(R.id.tv_pass_fail_reason,true);
                    helper.setTextColor(R.id.tv_vender_discount, Color.parseColor("#666666"));
                    helper.setGone(R.id.tv_tip_img,false);
                    helper.setGone(R.id.iv_risk_icon,false);
                }
            } else {
                // Groups other than 特惠 hide the tip image and the risk icon, show the rounding
                // tip, and use yellow tag styling.
                helper.setGone(R.id.tv_tip_img,true);
                helper.setGone(R.id.iv_risk_icon,true);
                helper.setGone(R.id.iv_rounding_tip,false);
                helper.setBackgroundResource(R.id.tv_tag_name, R.drawable.biaoqian_menutoushi_yellow);
                helper.setTextColor(R.id.tv_tag_name,getContext().getResources().getColor(R.color.color_yellow_tips));
            }
        }
    }

    /**
     * 更新失效/缺货状态
     */
    private static void updateInvalidState(@NonNull BaseViewHolder helper, CommoditiesBean item) {
        // The replace view is always hidden here, and the delete button shows only when the whole
        // group is invalid.
        helper.setGone(R.id.cv_replace, true);
        if (item.isAllInvalidate()) {
            helper.setGone(R.id.tv_delete, false);
        } else {
            helper.setGone(R.id.tv_delete, true);
        }
    }
}
