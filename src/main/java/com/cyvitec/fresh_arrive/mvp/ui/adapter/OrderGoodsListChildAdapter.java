/*
 * Binds each commodity of a promotion group to an item_order_gift_goods_child row: the image, the
 * name with spec, the box rule, the ordered quantity and a price area whose layout depends on
 * orderType. When orderType is "2", the row shows the paid amount, the shipped quantity when
 * known, a gift tag and the original price in grey. For any other type, the price area takes the
 * first matching style: gift at ¥0.00, special-discount price, final price, special price or plain
 * original price. It may then overwrite that style with a split special and normal quantity
 * breakdown. All quantities are formatted through one shared DecimalFormat.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsListChildAdapter extends BaseQuickAdapter<CommoditiesBean, BaseViewHolder> {
    /**
     * Drops trailing zeros and keeps up to five decimals, e.g. 2.500 prints as 2.5, 3.0 as 3 and
     * 0.123456 as 0.12346.
     */
    private static DecimalFormat quantityFormat = new DecimalFormat("##0.#####");
    /**
     * Compared with "2" to choose between the two price layouts below.
     */
    private String orderType;

    public OrderGoodsListChildAdapter(String mOrderType, List<CommoditiesBean> shopCarGoodsList) {
        super(R.layout.item_order_gift_goods_child, shopCarGoodsList);
        this.orderType = mOrderType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommoditiesBean item) {
        // Product icon; when there is no URL, its Glide request is cleared before the default is
        // set, so a pending load from this recycled row's earlier item cannot replace it.
        ImageView reads = holder.getView(R.id.icon);
        //加载商品图片
        if (StringUtils.isEmpty(item.getImageUrl())) {
            Glide.with(getContext()).clear(reads);
            reads.setImageResource(R.drawable.bg_default_image);
        } else {
            Glide.with(getContext()).load(item.getImageUrl()).placeholder(R.drawable.bg_default_image)
                    .error(R.drawable.bg_default_image).diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存策略
                    .into(reads);
        }
        // Any exception in this block, such as a NumberFormatException if a quantity string is not
        // numeric, skips the rest of the block's text steps for this row; the price section after
        // the catch still runs.
        try {
            //商品名称
            holder.setText(R.id.tv_name, item.getCommodityName() + "  " + item.getCommoditySpec());
            //商品箱规
            holder.setText(R.id.tv_box_rule, "箱规：" + quantityFormat.format(item.getSalesBoxCapacity()) + item.getCommodityUnitName());
            //订货数量
            holder.setText(R.id.tv_order_count, "订货数量：" + quantityFormat.format(Double.valueOf(item.getQuantity())) + item.getCommodityUnitName());

            // For type "2", the paid amount is shown, and the shipped quantity is shown only when
            // the delivered quantity is non-null, e.g. 2.50 shows as 2.5 followed by the unit
            // name; other types hide both.
            if ("2".equals(orderType)) {
                //实付金额
                holder.setGone(R.id.tv_discount, false);
                holder.setText(R.id.tv_discount, "实付：¥" +item.getRealPrice());
                //发货数量
                holder.setGone(R.id.tv_ship_count, item.getRealDeliveryQuantity() == null);
                if (item.getRealDeliveryQuantity() != null) {
                    holder.setText(R.id.tv_ship_count, "实发数量：" + quantityFormat.format(Double.valueOf(item.getRealDeliveryQuantity())) + item.getCommodityUnitName());
                }
            } else {
                holder.setGone(R.id.tv_discount, true);
                holder.setGone(R.id.tv_ship_count, true);
            }
            // Once a delivered quantity exists, the box rule text set above is blanked but its
            // visibility is left alone; without one, the box rule is hidden only for gifts.
            if (item.getRealDeliveryQuantity() != null) {
                holder.setText(R.id.tv_box_rule, "");
            } else {
                holder.setGone(R.id.tv_box_rule, item.isGift());
            }
        } catch (Exception e) {

        }

        // For type "2", the gift tag shows only for gifts, the struck-through price view is
        // hidden, and tv_price becomes a grey original-price line.
        if(orderType.equals("2")){
            if (item.isGift()) holder.setGone(R.id.tv_tag, false);
            else holder.setGone(R.id.tv_tag, true);

            holder.setGone(R.id.tv_original_price, true);
            holder.setGone(R.id.tv_price, false);
            holder.setText(R.id.tv_price, "原价：¥" + item.getOriginalPrice());
            holder.setTextColor(R.id.tv_price,Color.parseColor("#666666"));
            holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());
        }else{
            // Other types draw the price in #FE2E32 and use the first matching case: gift,
            // isThPrice of 1, a non-empty delivery price, isSpecialPrice of "1", or otherwise the
            // plain original price.
            holder.setTextColor(R.id.tv_price,Color.parseColor("#FE2E32"));
            //设置赠品
            if (item.isGift()) {
                holder.setGone(R.id.tv_tag, false);
                holder.setGone(R.id.tv_original_price, true);
                // Gifts show a fixed ¥0.00; the span end of 5 is that string's full length, so all
                // of it is scaled to 0.875.
                SpannableString string = new SpannableString("¥0.00");
                string.setSpan(new RelativeSizeSpan(0.875f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_price, string);
                holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());
            }else
                //设置特惠价
                if (item.getIsThPrice() == 1) {
                    holder.setGone(R.id.tv_tag, true);
                    TextView tv_original_price = holder.getView(R.id.tv_original_price);
                    tv_original_price.setVisibility(View.VISIBLE);
                    tv_original_price.setText("¥" + item.getOriginalPrice() + "/" + item.getCommodityUnitName());
                    // Setting STRIKE_THRU together with ANTI_ALIAS replaces the paint flags,
                    // crossing out the original price shown beside the discounted one.
                    tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    String price = "特惠价:¥" + item.getThPrice();
                    SpannableString string = new SpannableString(price);
                    // Only the label before ¥ is shrunk: in 特惠价:¥12.5, indexOf("¥") is 4, so the
                    // first four characters draw at 0.75 and the amount stays full size.
                    string.setSpan(new RelativeSizeSpan(0.75f), 0, price.indexOf("¥"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_price, string);
                    holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());
                }else
                    //设置到手价
                    if(!TextUtils.isEmpty(item.getDeliveryPrice())){
                        holder.setGone(R.id.tv_tag, true);
                        TextView tv_original_price = holder.getView(R.id.tv_original_price);
                        tv_original_price.setVisibility(View.VISIBLE);
                        tv_original_price.setText("¥" + item.getOriginalPrice() + "/" + item.getCommodityUnitName());
                        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        String price = "到手价:¥" + item.getDeliveryPrice();
                        SpannableString string = new SpannableString(price);
                        string.setSpan(new RelativeSizeSpan(0.75f), 0, price.indexOf("¥"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_price, string);
                        // The unit shows /斤 instead of the item's unit only when that unit,
                        // trimmed, is exactly "kg"; the struck original price keeps the untrimmed
                        // unit name.
                        if("kg".equals(item.getCommodityUnitName().trim())){
                            holder.setText(R.id.tv_unit,"/斤");
                        }else{
                            holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());
                        }
                    } else if ("1".equals(item.getIsSpecialPrice())) {
                        //特价商品
                        holder.setGone(R.id.tv_tag, true);
                        TextView tv_original_price = holder.getView(R.id.tv_original_price);
                        tv_original_price.setVisibility(View.VISIBLE);
                        tv_original_price.setText("¥" + item.getOriginalPrice() + "/" + item.getCommodityUnitName());
                        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Same struck original price and shrunk label as the cases above, with the
                        // special price as the amount.
                        String price = "特价:¥" + item.getSpecialPrice();
                        SpannableString string = new SpannableString(price);
                        string.setSpan(new RelativeSizeSpan(0.75f), 0, price.indexOf("¥"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_price, string);
                        holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());

                    }else {//正常商品
                        holder.setGone(R.id.tv_tag, true);
                        holder.setGone(R.id.tv_original_price, true);
                        String price = "¥" + item.getOriginalPrice();
                        SpannableString string = new SpannableString(price);
                        // Normal goods shrink the whole price, ¥ included, to 0.875 and hide the
                        // struck original-price view.
                        string.setSpan(new RelativeSizeSpan(0.875f), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_price, string);
                        holder.setText(R.id.tv_unit, "/" + item.getCommodityUnitName());
                    }


            //设置商品数量
            if (item.getNormalQuantity() > 0 && item.getSpecialQuantity() > 0) {
                // When both the normal and the special quantity are positive, this replaces
                // whatever price style was chosen above: tv_price shows the special line,
                // tv_original_price shows the original-price line, and the unit view is hidden
                // because each line carries its own unit.
                TextView tv_original_price = holder.getView(R.id.tv_original_price);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_price_unit = holder.getView(R.id.tv_unit);
                tv_original_price.setVisibility(View.VISIBLE);
                tv_price_unit.setVisibility(View.GONE);
                // Clears every paint flag, including the strike-through set by the branches above,
                // so this original-price line is not crossed out.
                tv_original_price.setPaintFlags(0);
                //折扣价
                String tag = "特价" + "¥" + item.getSpecialPrice() + "/" + item.getCommodityUnitName() + " x" + CommonUtils.trimTrailingZeros(String.valueOf(item.getSpecialQuantity()));
                String originalPrice = "原价" + "¥" + item.getCommodityPrice() + "/" + item.getCommodityUnitName() + " x" + CommonUtils.trimTrailingZeros(String.valueOf(item.getNormalQuantity()));
                SpannableString string = new SpannableString(tag);
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each line is styled in three parts split at its first "/": characters 0–2 are
                // the label in grey 12sp, from 2 up to the "/" is the amount in #FF5733 at 14sp,
                // and the rest is grey 12sp; in 特价¥5/kg x2 that gives 特价, ¥5 and /kg x2.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")), 2, tag.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(14, true), 2, tag.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), tag.indexOf("/"), string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(12, true), tag.indexOf("/"), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price.setText(string);

                SpannableString originalPriceSpannableString = new SpannableString(originalPrice);
                originalPriceSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originalPriceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Same three-part styling for the original-price line.
                originalPriceSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")), 2, originalPrice.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originalPriceSpannableString.setSpan(new AbsoluteSizeSpan(14, true), 2, originalPrice.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), originalPrice.indexOf("/"), originalPriceSpannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                originalPriceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), originalPrice.indexOf("/"), originalPriceSpannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_original_price.setText(originalPriceSpannableString);
            }
        }
    }
}
