/*
 * Shows commodity search results in two layouts chosen by view type: type 0 is a full product row
 * with cart controls and price, and type 1 is a picture tile. Tapping add, the quantity icon or
 * the quantity number hands the commodity to ShopCartHelper, with the host fragment as the IView.
 * Each request reports back through an AmountListener callback, which passes a successful new
 * amount to updateCartQuantity to refresh the row in place. The adapter keeps the same list it
 * gives the base adapter and uses it to find the last row. The host activity must be a
 * SearchShopNewActivity and the fragment must implement IView, because both are cast on click.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.lonn.core.util.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FoldableTagView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchCommodityAdapter extends BaseMultiItemQuickAdapter<Commodity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Prints cart quantities with up to five decimals and no trailing zeros: 2.0 becomes "2" and
     * 1.25 stays "1.25".
     */
    private DecimalFormat quantityFormat = new DecimalFormat("##0.#####");
    Activity activity ;
    Fragment fragment ;
    private List<Commodity>  commodities;
    private List<CommodityTag> commodityTags = new ArrayList<>();

    /**
     * Registers item_commodity_pic for view type 1 and item_commodity for view type 0. The view
     * type reported for each item then decides which binder convert runs.
     */
    public SearchCommodityAdapter(Activity activity, List<Commodity> data, Fragment fragment) {
        super(data);
        this.activity = activity;
        this.fragment = fragment;
        commodities = data;
        addItemType(1, R.layout.item_commodity_pic);
        addItemType(0, R.layout.item_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        // The view type is looked up from the item's position in the data list. A type other than
        // 0 or 1 matches no case, and such a row is left unbound.
        switch (getItemViewType(getItemPosition(item))) {
            case 0:
                bindCommodityItem(helper, item);
                break;
            case 1:
                bindPictureItem(helper, item);
                break;
        }
    }

    private void bindPictureItem(BaseViewHolder helper, Commodity commodity) {
        ImageView pictureView = helper.getView(R.id.imageBig);
        ImageView iconView = helper.getView(R.id.picIcon);
        GlideImageHelper.loadImageWithPlaceholder(activity, iconView, commodity.getPicUrl(), R.drawable.placeholder);
        // Two tiles share the screen width after subtracting 30, and the height is width / 0.58.
        // Example: a width of 1080 gives 1050, tiles 525 wide and (int)(525 / 0.58) = 905 tall.
        int width = ScreenUtils.getScreenWidth(activity) - 30;
        int itemWidth = width / 2;
        int itemHeight = (int) (itemWidth / 0.58f);
        pictureView.getLayoutParams().height = itemHeight;
        GlideImageHelper.loadImageWithPlaceholder(activity, pictureView, commodity.getPicUrl(), R.drawable.placeholder);
    }

    private void bindCommodityItem(BaseViewHolder viewHolder, Commodity item) {
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.notSupport);
        // The not-supported notice is display only. It does not change whether the commodity can
        // be ordered.
        if (item.isNotSupported()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Only sales status 1 keeps canOrder true. The result is written back into the commodity,
        // so once it is cleared it stays false on later binds and in the click paths below.
        if (item.getSalesStatus() == 1 && item.isCanOrder()) {
            item.setCanOrder(true);
        } else {
            item.setCanOrder(false);
        }
        TextView soldOutView = viewHolder.getView(R.id.soldOut);
        // Sales status 2 shows the sold-out label; any other status hides it.
        if (item.getSalesStatus() == 2) {
            soldOutView.setVisibility(View.VISIBLE);
        } else {
            soldOutView.setVisibility(View.GONE);
        }

        ImageView iconView = viewHolder.getView(R.id.icon);
        GlideImageHelper.loadImageWithPlaceholder(activity, iconView, item.getImageUrl(), R.drawable.placeholder);
        TextView quantityView = viewHolder.getView(R.id.quantity);
        TextView addView = viewHolder.getView(R.id.add);
        TextView decrementView = viewHolder.getView(R.id.decrement);
        ImageView quantityIcon = viewHolder.getView(R.id.quantityIcon);
        quantityView.setText(quantityFormat.format(item.getShoppingCartQuantity()));

        View line = viewHolder.getView(R.id.line);
        // Hides the divider on the last row. For example, with 5 commodities the item at position
        // 4 matches because 4 + 1 == 5.
        if (commodities.size() == getItemPosition(item) + 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.name, item.getCommodityName() + " " + item.getCommoditySpec());
        TextView subNameText = viewHolder.getView(R.id.subName);
        if (TextUtils.isEmpty(item.getCommoditySubName())) {
            subNameText.setVisibility(View.GONE);
        } else {
            subNameText.setVisibility(View.VISIBLE);
            subNameText.setText(item.getCommoditySubName());
        }

        addView.setVisibility(View.VISIBLE);

        // The decrement, quantity icon and quantity text appear only when the cart already holds
        // some of this commodity and it can still be ordered. Otherwise all three are hidden, even
        // when a quantity is in the cart.
        if (item.getShoppingCartQuantity() > 0 && item.isCanOrder()) {
            decrementView.setVisibility(View.VISIBLE);
            quantityIcon.setVisibility(View.VISIBLE);
            quantityView.setVisibility(View.VISIBLE);

        } else {
            decrementView.setVisibility(View.GONE);
            quantityIcon.setVisibility(View.GONE);
            quantityView.setVisibility(View.GONE);
        }
         // The listener is still set below for a disabled add view, but Android does not deliver
         // clicks to disabled views.
         if (item.isCanOrder()) {
             addView.setEnabled(true);
         } else {
             addView.setEnabled(false);
         }
        // Listeners are rebuilt on every bind so they hold this row's commodity and views. The
        // quantity icon starts a decrement, and the quantity text opens the spec dialog.
        addView.setOnClickListener(new AddClickListener(this,item,iconView, quantityView, decrementView, quantityIcon));
        quantityIcon.setOnClickListener(new DecrementClickListener(this,item, quantityView, decrementView, quantityIcon));
        quantityView.setOnClickListener(new ClearClickListener(this,item, quantityView, decrementView, quantityIcon));
        FoldableTagView tagView = viewHolder.getView(R.id.tagView);
        tagView.setData(item);

        TextView priceText = viewHolder.getView(R.id.priceText);
        TextView originText = viewHolder.getView(R.id.originPrice);
        // Prices are shown only to logged-in users. Everyone else sees a prompt that the price
        // becomes visible after login.
        if (App.getInstance().isLoggedIn()) {
            // A special price counts only when it is positive and below the regular price. In that
            // case it is shown with its unit, and the regular price appears struck through. A
            // special price of 0, or one that is not lower, shows the regular price only.
            if (item.getSpecialPrice() > 0 && item.getSpecialPrice() < item.getCommodityPrice()) { //有特价
                originText.setVisibility(View.VISIBLE);
                TextViewHelper.setStrikeThroughJoined(originText, ResourceUtils.getString(activity, R.string.money) + PriceFormatter.formatPrice(item.getCommodityPrice(), 2), item.getCommodityUnitName());
                TextViewHelper.setPriceWithUnit(priceText, ResourceUtils.getString(activity, R.string.money) + PriceFormatter.formatPrice(item.getSpecialPrice(), 2), item.getCommodityUnitName());

            } else {
                originText.setVisibility(View.GONE);
                TextViewHelper.setPriceWithUnit(priceText, ResourceUtils.getString(activity, R.string.money) + PriceFormatter.formatPrice(item.getCommodityPrice(), 2), item.getCommodityUnitName());
            }
        } else {
            originText.setVisibility(View.GONE);
            priceText.setText("价格登录可见");
        }
    }
    // a quantity of -100000 marks the commodity as no longer orderable
    final void updateCartQuantity(double newQuantity,final Commodity item,final TextView quantityView,final TextView decrementView,final ImageView quantityIcon) {
        // A positive amount is stored on the commodity and shown with all quantity controls
        // visible. Zero stores the amount and hides those controls. Any other negative amount
        // besides the marker leaves both the commodity and the row unchanged.
        if (newQuantity > 0) {
            item.setShoppingCartQuantity(newQuantity);
            quantityView.setText(quantityFormat.format(newQuantity));
            decrementView.setVisibility(View.VISIBLE);
            quantityIcon.setVisibility(View.VISIBLE);
            quantityView.setVisibility(View.VISIBLE);

        } else if(newQuantity == 0) {
            item.setShoppingCartQuantity(newQuantity);
            decrementView.setVisibility(View.GONE);
            quantityIcon.setVisibility(View.GONE);
            quantityView.setVisibility(View.GONE);
        }else if (newQuantity == -100000){
            item.setCanOrder(false);
            // Rebinding runs bindCommodityItem again, which reads the cleared canOrder flag,
            // disables add and hides the quantity controls.
            notifyItemChanged(getItemPosition(item));
        }
    }
    //加号点击事件
    class AddClickListener implements View.OnClickListener{
        /**
         * The row's commodity and views are fixed at bind time, so the callback updates exactly
         * the row that was tapped.
         */
        final Commodity item;
        final TextView quantityView;
        final ImageView iconView;
        final TextView decrementView;
        final ImageView quantityIcon;
        final SearchCommodityAdapter adapter;

        AddClickListener(SearchCommodityAdapter adapter,Commodity item, ImageView iconView, TextView quantityView, TextView decrementView, ImageView quantityIcon) {
            this.adapter = adapter;
            this.item = item;
            this.iconView=iconView;
            this.quantityView=quantityView;
            this.decrementView=decrementView;
            this.quantityIcon=quantityIcon;
        }

        @Override
        public void onClick(View view) {
            // Casts activity to SearchShopNewActivity to get its cart layout, and casts fragment
            // to IView. A host of any other type throws ClassCastException on the first tap.
            ShopCartHelper.addToCartFromViews(fragment, item, (IView) fragment, iconView, ((SearchShopNewActivity)activity).getCartLayout(), false,new AddCallback(this));
        }
        /**
         * Forwards only successful results, so a failed add leaves the row as it was.
         */
        class AddCallback implements AmountListener {
            final AddClickListener listener;

            AddCallback(AddClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAmountChanged(boolean succeeded, double newAmount) {
                if (!succeeded) {
                    return;
                }
                listener.adapter.updateCartQuantity(newAmount, listener.item, listener.quantityView, listener.decrementView, listener.quantityIcon);
            }
        }

    }
    //减号点击事件
    class DecrementClickListener implements View.OnClickListener{
        /**
         * Mirrors AddClickListener without the product image, since the update request takes only
         * the commodity and the fragment.
         */
        final Commodity item;
        final TextView quantityView;

        final TextView decrementView;
        final ImageView quantityIcon;
        final SearchCommodityAdapter adapter;

        DecrementClickListener(SearchCommodityAdapter adapter,Commodity item, TextView quantityView, TextView decrementView, ImageView quantityIcon) {
            this.adapter = adapter;
            this.item = item;
            this.quantityView=quantityView;
            this.decrementView=decrementView;
            this.quantityIcon=quantityIcon;
        }

        @Override
        public void onClick(View view) {
            // Asks ShopCartHelper to update the cart for this commodity. The resulting amount
            // comes back through DecrementCallback.
            ShopCartHelper.updateShopCart(item,(IView) fragment,false,new DecrementCallback(this));
        }
        /**
         * Ignores failures. A success goes through updateCartQuantity like the add path, so an
         * amount of zero hides the quantity controls.
         */
        class DecrementCallback implements AmountListener {
            final DecrementClickListener listener;
            DecrementCallback(DecrementClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAmountChanged(boolean succeeded, double newAmount) {
                if (!succeeded) {
                    return;
                }
                listener.adapter.updateCartQuantity(newAmount, listener.item, listener.quantityView, listener.decrementView, listener.quantityIcon);
            }
        }
    }
    //数量点击事件
    class ClearClickListener implements View.OnClickListener{
        /**
         * Holds the same row state as the other listeners, so a quantity chosen in the dialog
         * lands on the tapped row.
         */
        final Commodity item;
        final TextView quantityView;

        final TextView decrementView;
        final ImageView quantityIcon;
        final SearchCommodityAdapter adapter;

        ClearClickListener(SearchCommodityAdapter adapter,Commodity item, TextView quantityView, TextView decrementView, ImageView quantityIcon) {
            this.adapter = adapter;
            this.item = item;
            this.quantityView=quantityView;
            this.decrementView=decrementView;
            this.quantityIcon=quantityIcon;
        }

        @Override
        public void onClick(View view) {

            // Opens ShopCartHelper's spec dialog for this commodity. A confirmed amount returns
            // through ClearCallback and then updateCartQuantity.
            ShopCartHelper.showSpecDialog(item,(IView) fragment,false,0,new ClearCallback(this));

        }
        /**
         * Like the other callbacks, a failure returns early and leaves the row untouched.
         */
        class ClearCallback implements AmountListener {
            final ClearClickListener listener;

            ClearCallback(ClearClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAmountChanged(boolean succeeded, double newAmount) {
                if (!succeeded) {
                    return;
                }
                listener.adapter.updateCartQuantity(newAmount, listener.item, listener.quantityView, listener.decrementView, listener.quantityIcon);
            }
        }
    }
}
