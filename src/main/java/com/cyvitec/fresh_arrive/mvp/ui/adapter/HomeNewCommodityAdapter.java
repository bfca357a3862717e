/*
 * Fills a staggered grid with two kinds of cells from one list of Commodity: view type 0 is a
 * product card and type 1 is a picture tile. convert sends each holder to the bind method for its
 * type. The product card hides or shows its parts from the bean's state, writes a derived order
 * flag back into the bean, and shows prices only to a logged-in user. The add-to-cart icon is
 * registered as a child click view, so click listeners set on the adapter receive its clicks, and
 * its tag carries the card's product image view.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lonn.core.util.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FoldableTagView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewCommodityAdapter extends BaseMultiItemQuickAdapter<Commodity, BaseViewHolder> implements LoadMoreModule {
    private Activity       activity;
    private List<Commodity>        commodities;
    private FrameLayout layout;
    private int[]          sizes;

    private List<CommodityTag>     commodityTags = new ArrayList<>();


    public HomeNewCommodityAdapter(Activity activity, List<Commodity> data, FrameLayout layout, int[] sizes) {
        super(data);
        this.activity = activity;
        this.commodities = data;
        this.layout = layout;
        this.sizes = sizes;
        // The library picks the layout by each bean's item type: type 1 uses the picture layout
        // and type 0 the product card layout.
        addItemType(1, R.layout.item_image_home);
        addItemType(0, R.layout.item_comodity_home_new);
        addChildClickViewIds(R.id.iv_add_cart);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Commodity bean) {
        // A holder of any other view type is left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                bindCommodityItem(holder, bean);
                break;
            case 1:
                bindPictureItem(holder, bean);
                break;
        }
    }

    private void bindCommodityItem(BaseViewHolder holder, final Commodity bean) {
        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; any other layout
        // manager makes it throw.
        StaggeredGridLayoutManager.LayoutParams lp        = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        LinearLayout                            llNormal  = holder.getView(R.id.ll_normal);
        LinearLayout                            llOutRage = holder.getView(R.id.ll_outrage);
        // An item outside the delivery area shows the alternate layout and spans every column,
        // while other items take a single column; both branches set the span because the holder
        // may be reused.
        if (bean.isNotSupported()) {//超出配送范围
            llNormal.setVisibility(View.GONE);
            llOutRage.setVisibility(View.VISIBLE);
            lp.setFullSpan(true);
        } else {
            llNormal.setVisibility(View.VISIBLE);
            llOutRage.setVisibility(View.GONE);
            lp.setFullSpan(false);
        }

        //是否可下单
        if (bean.getSalesStatus() == 1 && bean.isCanOrder()) {
            bean.setCanOrder(true);
        } else {
            bean.setCanOrder(false);
        }
        TextView tvSoldOut = holder.getView(R.id.shang);
        // Status 2 shows the sold-out label.
        if (bean.getSalesStatus() == 2) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }

        ImageView ivImage = holder.getView(R.id.image);
        // The image height is half of the screen width less 30 px, so a 1080 px wide screen gives
        // (1080 - 30) / 2 = 525 px.
        ivImage.getLayoutParams().height = (ScreenUtils.getScreenWidth(activity) - 30) / 2;

        GlideImageHelper.loadImageWithPlaceholder(activity, ivImage, bean.getImageUrl(), R.mipmap.no_pic);
        ImageView ivAddCart = holder.getView(R.id.iv_add_cart);
        // The cart icon follows the flag computed above, so a disabled icon appears whenever
        // ordering is not allowed.
        if (bean.isCanOrder()) {
            ivAddCart.setImageResource(R.mipmap.add);
        } else {
            ivAddCart.setImageResource(R.mipmap.add_no);
        }
        holder.setText(R.id.tv_commodity_name, bean.getCommodityName()+" "+bean.getCommoditySpec());
        TextView tvSummary = holder.getView(R.id.tv_summary);
        if (TextUtils.isEmpty(bean.getCommoditySubName())) {
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(bean.getCommoditySubName());
        }
        // FoldableTagView takes the whole bean and draws its own tags from it.
        FoldableTagView ftvTagView = holder.getView(R.id.ftv);
        ftvTagView.setData(bean);


        TextView tvPrice    = holder.getView(R.id.tv_price);
        TextView tvPriceOld = holder.getView(R.id.tv_price_old);
        // Prices reach only logged-in users; logged-out users see a fixed text that says the price
        // is visible after login.
        if(App.getInstance().isLoggedIn()){
            // The struck-through original price appears only when the special price is above zero
            // and below the regular price. For example, a special price of 8 with a regular price
            // of 10 shows 10 struck through and 8 as the current price, while a special price of 0
            // or 12 shows only the regular price. Both prices carry the R.string.yuan prefix and
            // the unit name.
            if (bean.getSpecialPrice() > 0 && bean.getSpecialPrice() < bean.getCommodityPrice()) {
                tvPriceOld.setVisibility(View.VISIBLE);
                TextViewHelper.setStrikeThroughJoined(tvPriceOld, ResourceUtils.getString(activity, R.string.yuan) + PriceFormatter.format(bean.getCommodityPrice(), 2), bean.getCommodityUnitName());
                TextViewHelper.setPriceWithUnit(tvPrice, ResourceUtils.getString(activity, R.string.yuan) + PriceFormatter.format(bean.getSpecialPrice(), 2), bean.getCommodityUnitName());
            } else {
                tvPriceOld.setVisibility(View.GONE);
                TextViewHelper.setPriceWithUnit(tvPrice, ResourceUtils.getString(activity, R.string.yuan) + PriceFormatter.format(bean.getCommodityPrice(), 2), bean.getCommodityUnitName());
            }
        }else{
            tvPriceOld.setVisibility(View.GONE);
            tvPrice.setText("价格登录可见");
        }
        // The click handler for the add-to-cart icon can read the product image view from this
        // tag.
        ivAddCart.setTag(ivImage);
    }


    private void bindPictureItem(BaseViewHolder holder, Commodity bean) {
        final ImageView ivImage = holder.getView(R.id.iv_home_picture);
        ImageView ivImageBackground = holder.getView(R.id.iv_image_background);
        // The same picture URL fills both the background view and the foreground view.
        GlideImageHelper.loadImageWithPlaceholder(activity, ivImageBackground, bean.getPicUrl(), R.mipmap.no_pic);
        // The foreground height is the half-screen width divided by 0.58, so on a 1080 px screen
        // it is 525 / 0.58, cut to 905 px.
        int screenWidth = (ScreenUtils.getScreenWidth(activity) - 30) / 2;
        ivImage.getLayoutParams().height = (int) (screenWidth / 0.58F);
        GlideImageHelper.loadImageWithPlaceholder(activity, ivImage, bean.getPicUrl(), R.mipmap.no_pic);
    }
}
