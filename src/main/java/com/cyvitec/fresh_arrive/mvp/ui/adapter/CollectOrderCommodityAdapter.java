/*
 * Binds a two-type product list: type 0 rows show a commodity with its stock state, price and cart
 * controls, and type 1 rows show a picture tile. convert reads the view type at the item's
 * position and sends the row to the matching binder. Each cart control gets a new listener holding
 * the item and that row's views. Each listener calls a ShopCartHelper method with an
 * AmountListener, and on success it passes the returned quantity to updateQuantity, which writes
 * it back to the Commodity and shows or hides the row's controls. The Activity passed in must also
 * implement IView, because every listener casts it to that type.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.lonn.core.utils.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FoldableTagView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CollectOrderCommodityAdapter extends BaseMultiItemQuickAdapter<Commodity, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    /**
     * Passed to ShopCartHelper.addToCartFromViews together with the tapped row's picture.
     */
    FrameLayout container;
    /**
     * Kept to compare against an item's position when deciding whether a row shows its divider.
     */
    private List<Commodity> commodities;

    public CollectOrderCommodityAdapter(Activity activity, List<Commodity> commodities, FrameLayout container) {
        super(commodities);
        this.activity = activity;
        this.container = container;
        this.commodities = commodities;
        // 1: 图片项, 0: 商品项
        addItemType(1, R.layout.layout_item_column_two);
        addItemType(0, R.layout.layout_item_commodity);
    }

    /**
     * Rebuilds every part of a recycled commodity row from the item alone, so each branch sets
     * both the shown and the hidden state.
     */
    private void bindCommodityItem(BaseViewHolder helper, Commodity item){
        LinearLayout layoutNotSupport = helper.getView(R.id.layout_not_support);
        if (item.isNotSupported()) {
            layoutNotSupport.setVisibility(View.VISIBLE);
        } else {
            layoutNotSupport.setVisibility(View.GONE);
        }
        // The flag is only kept or cleared here, never raised. An item that was marked not
        // orderable, for example by updateQuantity, stays so on every later bind.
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
        ImageView pic = helper.getView(R.id.ivPic);
        GlideImageHelper.loadImageWithPlaceholder(activity, pic, item.getImageUrl(), R.mipmap.product_placeholder);
        TextView number = helper.getView(R.id.number);
        TextView add = helper.getView(com.jess.arms.R.id.add);
        TextView mulit = helper.getView(R.id.confirm);
        ImageView remove = helper.getView(R.id.remove);
        // The quantity goes through quantityFormat, so 2.0 shows as "2" and 1.25 as "1.25", with
        // at most five decimals.
        number.setText(quantityFormat.format(item.getShoppingCartQuantity()));
        View view = helper.getView(R.id.vDivide);
        // The divider is hidden only when getItemPosition(item) + 1 equals the list size. For a list of 5, that
        // is when D returns 4.
        if (commodities.size() == getItemPosition(item) + 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvName, item.getCommodityName() + " " + item.getCommoditySpec());
        TextView tvSubName = helper.getView(R.id.tvSubName);
        if (TextUtils.isEmpty(item.getCommoditySubName())) {
            tvSubName.setVisibility(View.GONE);
        } else {
            tvSubName.setVisibility(View.VISIBLE);
            tvSubName.setText(item.getCommoditySubName());
        }
        // 加减按钮
        add.setVisibility(View.VISIBLE);
        // The confirm view, the remove icon and the quantity appear only when the cart already
        // holds some of an orderable item. The add button is always visible, but it is disabled
        // further down when the item cannot be ordered.
        if (item.getShoppingCartQuantity() > 0 && item.isCanOrder()) {
            mulit.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            number.setVisibility(View.VISIBLE);
        } else {
            mulit.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
        }
        add.setEnabled(item.isCanOrder());
        // New listeners are attached on every bind, because holders are recycled and each listener
        // must hold the current item and this row's views.
        add.setOnClickListener(new QuantityClickListener(item, pic, number, mulit, remove));
        remove.setOnClickListener(new RemoveClickListener(item, number, mulit, remove));
        // Tapping the quantity text opens ShopCartHelper.showSpecDialog instead of changing the
        // amount directly.
        number.setOnClickListener(new ReduceClickListener(item, number, mulit, remove));
        // 标签
        FoldableTagView tags = helper.getView(R.id.viewTag);
        tags.setData(item);

        // 商品特价及原价
        TextView tvSpecialPrice = helper.getView(R.id.tvSpecialPrice);
        TextView tvCommodityPrice = helper.getView(R.id.tvCommodityPrice);
        // Logged-out users see only the placeholder text, and the struck-through price is hidden.
        if (App.getInstance().isLoggedIn()) {
            // The special price is used only when 0 < special < regular. For special 8 and regular
            // 10, the regular price shows struck through with two decimals and the special price
            // shows beside it. Otherwise the regular price goes into the special-price view.
            if (item.getSpecialPrice() > 0 && item.getSpecialPrice() < item.getCommodityPrice()) {
                tvCommodityPrice.setVisibility(View.VISIBLE);
                TextViewHelper.setStrikeThroughJoined(tvCommodityPrice, ResourceUtils.getString(activity, R.string.RMB) + PriceFormatter.format(item.getCommodityPrice(), 2), item.getCommodityUnitName());
                TextViewHelper.setPriceWithUnit(tvSpecialPrice, ResourceUtils.getString(activity, R.string.RMB) + PriceFormatter.format(item.getSpecialPrice(), 2), item.getCommodityUnitName());
            } else {
                tvCommodityPrice.setVisibility(View.GONE);
                TextViewHelper.setPriceWithUnit(tvSpecialPrice, ResourceUtils.getString(activity, R.string.RMB) + PriceFormatter.format(item.getCommodityPrice(), 2), item.getCommodityUnitName());
            }
        } else {
            tvCommodityPrice.setVisibility(View.GONE);
            tvSpecialPrice.setText("价格登录可见");
        }
    }

    /**
     * Loads the same getPicUrl image into both the background and the foreground view.
     */
    private void bindImageItem(BaseViewHolder helper, Commodity item){
        ImageView ivPic = helper.getView(R.id.iv_column_two_pic);
        ImageView ivBg = helper.getView(R.id.ivBg);
        // 背景图片
        GlideImageHelper.loadImageWithPlaceholder(activity, ivBg, item.getPicUrl(), R.mipmap.product_placeholder);
        // 前置图片
        int width = (ScreenUtils.getScreenWidth(activity) - 30) / 2;
        ivPic.getLayoutParams().height = (int) (width / 0.58f);
        GlideImageHelper.loadImageWithPlaceholder(activity, ivPic, item.getPicUrl(), R.mipmap.product_placeholder);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        // The type is looked up from the item's position. A type other than 0 or 1 leaves the row
        // unbound.
        int content_type = getItemViewType(getItemPosition(item));
        switch(content_type){
            case 0:
                bindCommodityItem(helper, item);
                break;
            case 1:
                bindImageItem(helper, item);
                break;
        }
    }

    /**
     * Instance field, so it is already set up when the constructor's rows are first bound.
     */
    private DecimalFormat quantityFormat = new DecimalFormat("##0.#####");
    private List<CommodityTag> commodityTags = new ArrayList<>();

    /**
     * Handles three cases. A positive quantity is stored and shown with its controls. Zero is
     * stored and the controls are hidden, with the number text left as it was. Exactly -100000
     * marks the item not orderable and rebinds its row so the add button is disabled. Any other
     * negative value changes nothing.
     */
    final void updateQuantity(double newQuantity, Commodity commodity, TextView number, TextView mulit, ImageView remove) {
        if (newQuantity > 0) {
            commodity.setShoppingCartQuantity(newQuantity);
            number.setText(quantityFormat.format(newQuantity));
            mulit.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            number.setVisibility(View.VISIBLE);
        } else if (newQuantity == 0) {
            commodity.setShoppingCartQuantity(newQuantity);
            mulit.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
        } else if (newQuantity == -100000) {
            commodity.setCanOrder(false);
            notifyItemChanged(getItemPosition(commodity));
        }
    }

    /**
     * On tap, adds the item to the cart, passing the row's picture and the adapter's container.
     * quantityText holds the row's number view, statusText the confirm view and reduceIcon the
     * remove icon.
     */
    class QuantityClickListener implements View.OnClickListener {
        final Commodity commodity;
        final ImageView imageView;
        final TextView quantityText;
        final TextView statusText;
        final ImageView reduceIcon;

        QuantityClickListener(Commodity commodity, ImageView imageView, TextView quantityText, TextView statusText, ImageView reduceIcon) {
            this.commodity = commodity;
            this.imageView = imageView;
            this.quantityText = quantityText;
            this.statusText = statusText;
            this.reduceIcon = reduceIcon;
        }

        @Override
        public void onClick(View v) {
            // The cast throws if the activity given to the adapter does not implement IView.
            ShopCartHelper.addToCartFromViews(activity, commodity, (IView) CollectOrderCommodityAdapter.this.activity, imageView, container, false, new AmountListener() {
                @Override
                public void onAmountChanged(boolean success, double newQuantity) {
                    if (success) {
                        CollectOrderCommodityAdapter.this.updateQuantity(newQuantity, commodity, quantityText, statusText, reduceIcon);
                    }
                }
            });
        }
    }

    /**
     * On tap, calls ShopCartHelper.updateShopCart for the item and feeds a successful result into
     * updateQuantity. No picture or container is involved.
     */
    class RemoveClickListener implements View.OnClickListener {
        final Commodity commodity;
        final TextView quantityText;
        final TextView statusText;
        final ImageView reduceIcon;

        RemoveClickListener(Commodity commodity, TextView quantityText, TextView statusText, ImageView reduceIcon) {
            this.commodity = commodity;
            this.quantityText = quantityText;
            this.statusText = statusText;
            this.reduceIcon = reduceIcon;
        }

        @Override
        public void onClick(View v) {
            ShopCartHelper.updateShopCart(commodity, (IView) CollectOrderCommodityAdapter.this.activity, false, new AmountListener() {
                @Override
                public void onAmountChanged(boolean success, double newQuantity) {
                    if (success) {
                        CollectOrderCommodityAdapter.this.updateQuantity(newQuantity, commodity, quantityText, statusText, reduceIcon);
                    }
                }
            });
        }
    }

    /**
     * Attached to the quantity text. On tap, it opens the spec dialog with 0 as its fourth
     * argument and applies a successful result through updateQuantity.
     */
    class ReduceClickListener implements View.OnClickListener {
        final Commodity commodity;
        final TextView quantityText;
        final TextView statusText;
        final ImageView reduceIcon;

        ReduceClickListener(Commodity commodity, TextView quantityText, TextView statusText, ImageView reduceIcon) {
            this.commodity = commodity;
            this.quantityText = quantityText;
            this.statusText = statusText;
            this.reduceIcon = reduceIcon;
        }

        @Override
        public void onClick(View v) {
            ShopCartHelper.showSpecDialog(commodity, (IView) CollectOrderCommodityAdapter.this.activity, false, 0, new AmountListener() {
                @Override
                public void onAmountChanged(boolean success, double newQuantity) {
                    if (success) {
                        CollectOrderCommodityAdapter.this.updateQuantity(newQuantity, commodity, quantityText, statusText, reduceIcon);
                    }
                }
            });
        }
    }

}
