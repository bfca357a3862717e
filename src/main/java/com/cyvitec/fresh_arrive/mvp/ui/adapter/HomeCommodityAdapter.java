/*
 * Binds Commodity items into a two-kind list that supports load-more. View type 0 renders a
 * product card and type 1 renders a promotion image pair. convert finds the host Activity from the
 * item view's context, caches it, and then dispatches on the view type to bindCommodity or
 * bindPromotion. Both bind methods use that cached Activity for image loading, screen width and
 * string lookup. Product cards size their cover from the screen width and show one of three price
 * layouts depending on login state and the item's prices: a struck-out regular price with a
 * special price, a plain price, or a login-required message.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.utils.NumberUtils;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CommodityTagView;

public class HomeCommodityAdapter extends BaseMultiItemQuickAdapter<Commodity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set on the first bind whose context resolves to an Activity. If no Activity wraps the
     * context it stays null, and the lookup is retried on the next bind.
     */
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        if (activity == null) {
            activity = findActivity(helper.itemView.getContext());
        }
        // Only view types 0 and 1 are handled; any other type leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindCommodity(helper, item);
                break;

            case 1:
                bindPromotion(helper, item);
                break;
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested ContextWrapper layers until an Activity is reached. A context that is not
        // a ContextWrapper, or a chain with no Activity in it, ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void bindPromotion(BaseViewHolder helper, Commodity item) {
        ImageView banner = helper.getView(R.id.iv_home_banner);
        ImageView promotion = helper.getView(R.id.iv_home_promotion);
        GlideImageHelper.loadImageWithPlaceholder(activity, promotion, item.getPicUrl(), R.drawable.icon_tui_left);

        // Half the screen width after subtracting 30 px; for example, a 1080 px screen gives (1080
        // - 30) / 2 = 525.
        int itemWidth = (ScreenUtils.getScreenWidth(activity) - 30) / 2;

        // The banner height is the width divided by 0.58, so 525 becomes (int) 905.17 = 905. The
        // promotion view above and the banner both load the same picture URL.
        banner.getLayoutParams().height = (int) (itemWidth / 0.58f);

        GlideImageHelper.loadImageWithPlaceholder(activity, banner, item.getPicUrl(), R.drawable.icon_tui_left);
    }

    private void bindCommodity(BaseViewHolder helper, Commodity item) {
        ImageView commodityCover = helper.getView(R.id.home_commodity_cover);
        // Uses the same half-width value as the promotion layout, applied only as the height.
        int image_size = (ScreenUtils.getScreenWidth(activity) - 30) / 2;
        commodityCover.getLayoutParams().height = image_size;
        GlideImageHelper.loadImageWithPlaceholder(activity, commodityCover,
                item.getImageUrl(), R.drawable.icon_tui_left);

        ImageView isSend = helper.getView(R.id.home_commodity_send_flag);

        // The flag icon depends on whether the item can be ordered.
        if (item.isCanOrder()) {
            isSend.setImageResource(R.drawable.gray_radius);
        } else {
            isSend.setImageResource(R.drawable.icon_arrow_down_double);
        }

        //商品名称，商品规格
        helper.setText(R.id.home_commodity_name, item.getCommodityName() + " "
                + item.getCommoditySpec());

        TextView commodityDesc = helper.getView(R.id.home_commodity_desc);

        // The subtitle is hidden when null or empty. Otherwise it is set back to VISIBLE, because
        // a recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(item.getCommoditySubName())) {
            commodityDesc.setVisibility(View.GONE);
        } else {
            commodityDesc.setVisibility(View.VISIBLE);
            commodityDesc.setText(item.getCommoditySubName());
        }

        CommodityTagView tags = helper.getView(R.id.home_commodity_tags);
        tags.setTags(
                item.getTagList(),
                item.getIsPromotion(),
                item.getIsLimit());

        TextView commodityPrice = helper.getView(R.id.home_commodity_price);
        TextView retailPrice = helper.getView(R.id.home_commodity_retail_price);

        //判断用户的登录情况，展示不同商品数据
        if (App.getInstance().isLoggedIn()) {
            //判断商品综合价格情况
            if (item.getSpecialPrice() > 0 && item.getSpecialPrice() < item.getCommodityPrice()) {
                retailPrice.setVisibility(View.VISIBLE);

                //商品原价格
                TextViewHelper.setStrikeThroughJoined(retailPrice, ResourceUtils.getString(activity, R.string.rmb_symbol)
                        + NumberUtils.format(item.getCommodityPrice(),2), item.getCommodityUnitName());

                //商品特价
                TextViewHelper.setPriceWithUnit(commodityPrice, ResourceUtils.getString(activity, R.string.rmb_symbol)
                        + NumberUtils.format(item.getSpecialPrice(), 2), item.getCommodityUnitName());

            } else {
                retailPrice.setVisibility(View.GONE);
                TextViewHelper.setPriceWithUnit(commodityPrice, ResourceUtils.getString(activity, R.string.rmb_symbol)
                        + NumberUtils.format(item.getCommodityPrice(), 2), item.getCommodityUnitName());
            }

        } else {
            // Guests see no prices: the struck-out row is hidden and the price text is replaced by
            // a fixed message.
            retailPrice.setVisibility(View.GONE);
            commodityPrice.setText("价格登录可见");
        }




        // Stores the cover view as the flag view's tag, so code holding the flag can reach the
        // same card's cover image.
        isSend.setTag(commodityCover);
    }
}
