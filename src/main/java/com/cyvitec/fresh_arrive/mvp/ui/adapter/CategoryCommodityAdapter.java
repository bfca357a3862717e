/*
 * Shows a category's commodities as rows grouped into cards by sales status: 1 is selling, 2 is
 * sold out and 3 is overdue. Selling and sold-out items share one card, and overdue items form a
 * second card. setData runs through replaceData or appendData and stamps each item's IndexType, so
 * that convert can pick a top, middle, bottom or single background. While the list is collapsed,
 * setData also pulls every sold-out item after the first into mFoldSellOutList. convert wires each
 * row's cart listeners, whose callbacks report back through updateCartQuantity, and tapping the
 * expand bar puts the folded items back in.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.PriceDisplayHelper;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FoldableTagView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TagTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryCommodityAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    /**
     * Host fragment. The cart listeners cast it to IView and the icon click uses its activity, so
     * it must implement IView.
     */
    Fragment mFragment;
    public CategoryCommodityAdapter(Fragment fragment, List<Commodity> data) {
        super(R.layout.item_category_commodity, data);
        mFragment = fragment;
    }

    private SparseBooleanArray mExpandedStates = new SparseBooleanArray();

    /**
     * Prints numbers with up to five decimals and no trailing zeros. For example, 2.0 prints as
     * "2" and 1.25 as "1.25". It is used for cart quantities and box capacity.
     */
    private DecimalFormat mPriceDf = new DecimalFormat("##0.#####");


    /**
     *  折叠组
     */
    private boolean mExpand;
    /**
     * Holds the sold-out items after the first one and is rebuilt by each setData. While
     * collapsed, these items are kept out of the adapter's list. The expand click inserts them and
     * then empties this list.
     */
    private List<Commodity> mFoldSellOutList = new ArrayList<>();

    /**
     * A fresh list always returns to the collapsed state, so mExpand is cleared before setData
     * decides what to fold.
     */
    public void replaceData(List<Commodity> data) {
        /**
         *  整体重置，把折叠组先取消
         */
        mExpand = false;
        setData(data);
    }

    /**
     * Rebuilds the full list before regrouping: the current rows, then any folded items, then the
     * new page. setData then recomputes IndexType and folding over the combined list.
     */
    public void appendData(List<Commodity> data) {
        ArrayList<Commodity> commodityList = new ArrayList<>();
        commodityList.addAll(getData());
        // While collapsed, the adapter holds only the first sold-out item. The folded items must
        // be put back before setData counts the groups, or they would be lost when setData
        // rebuilds mFoldSellOutList.
        if (!mExpand && mFoldSellOutList.size() > 0) {//展开后再加入
            int index = 0;
            while (index < commodityList.size() && commodityList.get(index).getSalesStatus() != 2) {
                index++;
            }
            // The folded items go right after the first sold-out row. With rows [S, S, X], where X
            // is the visible sold-out row, index stops at 2 and the items are inserted at 3. If no
            // sold-out row exists, index equals the size, and Math.min keeps the insert at the
            // end.
            commodityList.addAll(Math.min(index + 1, commodityList.size()), mFoldSellOutList);
        }
        commodityList.addAll(data);
        setData(commodityList);
    }

    /**
     *  按售卖状态分组，标记每组首尾的 IndexType，未展开时折叠多余的抢空商品
     */
    private void setData(List<Commodity> data) {
        // A null or empty list clears the adapter's data.
        if (null != data && data.size() > 0) {
            int usableCount = 0; //  可用的商品数
            int soldOutCount = 0; //  抢空数量
            int overdueCount = 0; //  过期数量
            mFoldSellOutList.clear();
            for (Commodity commodity : data) { //  先重置为 0（中间项）
                commodity.setIndexType(0);
                commodity.setLootedSize(0);
                // The index arithmetic below assumes the list is ordered selling, then sold out,
                // then overdue, with each group contiguous. An item with any other status is
                // counted in no group.
                switch (commodity.getSalesStatus()) {
                    case 1: //  售卖中
                        usableCount ++;
                        break;
                    case 2: //  抢空
                        if (soldOutCount > 0) {
                            mFoldSellOutList.add(commodity);
                        }
                        soldOutCount ++;
                        break;
                    case 3: //  过期
                        overdueCount ++;
                        break;
                }
            }
            // IndexType values as convert draws them: 1 is the top of a card, 2 the bottom, 3 a
            // single-row card and 0 a middle row. With no sold-out items, the selling items form
            // the card alone.
            if (soldOutCount == 0) { //   没有抢空的
                if (usableCount == 1) {
                    data.get(0).setIndexType(3);
                } else if (usableCount > 1) {
                    data.get(0).setIndexType(1);
                    data.get(usableCount - 1).setIndexType(2);
                }
            } else {//  有抢空的
                // With only sold-out items and the list collapsed, the first of them is the sole
                // visible row, so it forms a single card.
                if (usableCount == 0) {
                    if (soldOutCount > 1 && mExpand) {
                        data.get(0).setIndexType(1);
                        data.get(soldOutCount - 1).setIndexType(2);
                    } else {
                        data.get(0).setIndexType(3);
                    }
                } else if (usableCount == 1) {
                    if (soldOutCount > 1 && mExpand) {
                        data.get(0).setIndexType(1);
                        data.get(usableCount + soldOutCount - 1).setIndexType(2);
                    } else {
                        data.get(0).setIndexType(1);
                        data.get(1).setIndexType(2);
                    }
                } else if (usableCount > 1) {
                    if (soldOutCount > 1 && mExpand) {
                        data.get(0).setIndexType(1);
                        data.get(usableCount + soldOutCount - 1).setIndexType(2);
                    } else {
                        data.get(0).setIndexType(1);
                        data.get(usableCount).setIndexType(2);
                    }
                }
            }
            // Overdue items form their own card. It starts at index usableCount + soldOutCount,
            // which is computed before any folding shifts positions.
            if (overdueCount == 1) {
                data.get(usableCount + soldOutCount).setIndexType(3);
            } else if (overdueCount > 1) {
                data.get(usableCount + soldOutCount).setIndexType(1);
                data.get(data.size() - 1).setIndexType(2);
            }
            if (null != mFoldSellOutList && mFoldSellOutList.size() > 0) {
                if (!mExpand) { //  不展开，折叠
                    // The visible first sold-out row carries the total sold-out count and the
                    // selling count. convert shows the expand bar when that sold-out count exceeds
                    // 1, and the expand click uses the selling count to pick the row's new
                    // IndexType.
                    data.get(usableCount).setLootedSize(soldOutCount);
                    data.get(usableCount).setNormalSize(usableCount);
                    // Folding runs only after every index above is set, so those indexes refer to
                    // the unfolded list. Example: 3 selling, 3 sold-out and 2 overdue items make 8
                    // rows. Items 4 and 5 are removed, leaving 6 rows.
                    data.removeAll(mFoldSellOutList);
                }
                // The last folded item is marked as bottom, so once the expand click inserts it,
                // it closes the card.
                mFoldSellOutList.get(mFoldSellOutList.size() - 1).setIndexType(2);
            }
            setList(data);
        } else {
            mFoldSellOutList.clear();
            setList(data);
        }
    }

    /**
     * Rows are recycled, so most branches below set a view's visibility and text both ways instead
     * of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Commodity commodity) {
        TagTextView title = helper.getView(R.id.title);
        MultiImageView icon = helper.getView(R.id.icon);
        TextView price = helper.getView(R.id.price);
        TextView original_price = helper.getView(R.id.original_price);
        TextView sales = helper.getView(R.id.sales);
        TextView quickFreeze = helper.getView(R.id.quickFreeze);

        TextView sell_price = helper.getView(R.id.sell_price);
        TextView price_label = helper.getView(R.id.price_label);
        TextView isFreezeRounding = helper.getView(R.id.isFreezeRounding);
        FoldableTagView foldableTagView = helper.getView(R.id.tag_view);
        TextView text_yield = helper.getView(R.id.text_yield);

        View mTvBought = helper.getView(R.id.tv_bought);

        TextView tvAdd = helper.getView(R.id.add);
        TextView mTvNum = helper.getView(R.id.num);
        ImageView mIvSub = helper.getView(R.id.sub);

        TextView mTvDropDown = helper.getView(R.id.text_drop_down);
        RecyclerView recyclerViewSpec = helper.getView(R.id.specs);
        View mLayoutSpec = helper.getView(R.id.specs_view);
        TextView mTvQuantity = helper.getView(R.id.quantity);

        RelativeLayout mLayoutExpandSellout = helper.getView(R.id.layout_expand_sell_out);

        TextView tvSellOutOverdue1 = helper.getView(R.id.sell_out_overdue1);
        TextView tvSellOutOverdue2 = helper.getView(R.id.sell_out_overdue2);



        // The expand bar appears only on the collapsed first sold-out row. That row carries a
        // sold-out count above 1 and is the card's bottom or single row. After expansion its
        // IndexType becomes 0 or 1, which hides the bar.
        mLayoutExpandSellout.setVisibility(commodity.getSalesStatus() == 2 && commodity.getLootedSize() > 1
                && (commodity.getIndexType() == 2 || commodity.getIndexType() == 3) ? View.VISIBLE : View.GONE);
        // The overdue header shows only on the first overdue row, the one marked as top or single.
        if (commodity.getSalesStatus() == 3 && (commodity.getIndexType() == 1 || commodity.getIndexType() == 3)) {
            tvSellOutOverdue1.setVisibility(View.VISIBLE);
            tvSellOutOverdue2.setVisibility(View.VISIBLE);
        } else {
            tvSellOutOverdue1.setVisibility(View.GONE);
            tvSellOutOverdue2.setVisibility(View.GONE);
        }
        if (commodity.getIsThPrice() == 1) {
            sell_price.setText("特惠价：¥");
        } else {
            sell_price.setText("¥");
        }

        //  图片加载方式
        GlideImageHelper.loadImage(getContext(), icon,commodity.getImageUrl());

        String spec = TextUtils.isEmpty(commodity.getSerialCommoditySpec()) ? commodity.getCommoditySpec() : commodity.getSerialCommoditySpec();
        title.setText(commodity.getCommodityName() + " " +spec );
        helper.setText(R.id.text_category, commodity.getCommoditySubName())
                .setVisible(R.id.text_category, !TextUtils.isEmpty(commodity.getCommoditySubName()));

        mTvNum.setText(commodity.getCommodityUnitName());
        mTvQuantity.setText(mPriceDf.format(commodity.getShoppingCartQuantity()));
        text_yield.setText("箱规: " + mPriceDf.format(commodity.getSalesBoxCapacity()) + commodity.getCommodityUnitName());
        //多规格
        if (commodity.getIsSerial() == 1) {
            //设置商品标签控件不显示
            foldableTagView.setVisibility(View.GONE);
            text_yield.setVisibility(View.GONE);
            mTvDropDown.setVisibility(View.VISIBLE);
            // Whether the spec list is open is stored on the commodity, so a recycled row restores
            // the state the user left it in.
            if (commodity.isOpenStatus()) {
                mLayoutSpec.setVisibility(View.VISIBLE);
                recyclerViewSpec.setVisibility(View.VISIBLE);
                mTvDropDown.setText("收起");
            } else {
                mLayoutSpec.setVisibility(View.GONE);
                recyclerViewSpec.setVisibility(View.GONE);
                mTvDropDown.setText("选规格");
            }
            tvAdd.setVisibility(View.GONE);
            mTvNum.setVisibility(View.GONE);
            mIvSub.setVisibility(View.GONE);
            mTvQuantity.setVisibility(View.GONE);
            //设置数据
            SelectSpecAdapter selectSpecAdapter = new SelectSpecAdapter(mFragment, commodity.getSerialCommodityDetailList(), icon, commodity.getImageUrl());
            recyclerViewSpec.setLayoutManager(new LinearLayoutManager(getContext())); // 这里用线性显示 类似于listview
            recyclerViewSpec.setAdapter(selectSpecAdapter);
            sales.setText("");
            original_price.setText("");
            price_label.setText("");
            PriceDisplayHelper.showSerialPrice(price, commodity.getSerialCommodityPrice(), price_label);
        } else {
            text_yield.setVisibility(View.VISIBLE);
            if (commodity.getListTagList() != null && !commodity.getListTagList().isEmpty()) {
                foldableTagView.setVisibility(View.VISIBLE);
            } else {
                foldableTagView.setVisibility(View.GONE);
            }
            mLayoutSpec.setVisibility(View.GONE);
            recyclerViewSpec.setVisibility(View.GONE);
            mTvDropDown.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            // Quantity views show only when the item is in the cart, orderable and selling. For
            // example, a quantity of 2 on a sold-out item keeps them hidden while the add button
            // stays visible.
            if (commodity.getShoppingCartQuantity() <= 0 || !commodity.isCanOrder() || 1 != commodity.getSalesStatus()) {
                mTvNum.setVisibility(View.GONE);
                mIvSub.setVisibility(View.GONE);
                mTvQuantity.setVisibility(View.GONE);
            } else {
                mTvNum.setVisibility(View.VISIBLE);
                mIvSub.setVisibility(View.VISIBLE);
                mTvQuantity.setVisibility(View.VISIBLE);
            }

            if (commodity.getIsThPrice() == 1) {
                boolean isEnable;
                // Special-price items also need App.getInstance().isReady(). When the add button
                // is disabled, the quantity views are forced hidden even if the cart holds some of
                // the item.
                if (commodity.isCanOrder() && 1 == commodity.getSalesStatus() && App.getInstance().isReady()) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
                tvAdd.setEnabled(isEnable);
                if (!isEnable) {
                    tvAdd.setVisibility(View.VISIBLE);
                    mTvNum.setVisibility(View.GONE);
                    mIvSub.setVisibility(View.GONE);
                    mTvQuantity.setVisibility(View.GONE);
                }
            } else {
                tvAdd.setEnabled(commodity.isCanOrder() && 1 == commodity.getSalesStatus());
            }

            PriceDisplayHelper.showPrice(price, sales, original_price, commodity, false, price_label);
        }

        if (commodity.getSalesStatus() == 2) {
            mTvBought.setVisibility(View.VISIBLE);
        } else {
            mTvBought.setVisibility(View.GONE);
        }

        // This runs after the price helpers, so the label's final visibility is decided here. The
        // label shows only when its text is non-empty and the user is logged in.
        if (CommonUtils.isEmpty(commodity.getPriceLabel())) {
            price_label.setVisibility(View.GONE);
        } else if (App.getInstance().isLoggedIn()) {
            price_label.setText(commodity.getPriceLabel());
            price_label.setVisibility(View.VISIBLE);
        } else {
            price_label.setVisibility(View.GONE);
        }

        if (commodity.getIsFreezeRounding() == 1) {
            isFreezeRounding.setVisibility(View.VISIBLE);
        } else {
            isFreezeRounding.setVisibility(View.GONE);
        }

        /**
         * 特惠价时不显示原价
         */
        original_price.setVisibility(commodity.getIsThPrice() == 1 ? View.GONE : View.VISIBLE);

        quickFreeze.setVisibility(1 == commodity.getIsQuickFreeze() ? View.VISIBLE : View.GONE);

        helper.setVisible(R.id.top_line, commodity.getIndexType() != 1);
        if (commodity.getIndexType() == 3) {
            helper.setBackgroundResource(R.id.layout_item_category_commodity,
                    R.drawable.ic_bg_category_commodity_single);
        } else if (commodity.getIndexType() == 1) {
            helper.setBackgroundResource(R.id.layout_item_category_commodity,
                    R.drawable.ic_bg_category_commodity_top);
        } else if (commodity.getIndexType() == 2) {
            helper.setBackgroundResource(R.id.layout_item_category_commodity,
                    R.drawable.ic_bg_category_commodity_bottom);
        } else {
            helper.setBackgroundColor(R.id.layout_item_category_commodity,
                    ResourceUtils.getColor(getContext(), R.color.white));
        }

        //点击图片跳转商品详情
        icon.setOnClickListener(v -> {
            if (null != commodity) {
                CommodityActivity.startActivityWithThPrice(mFragment.getActivity(),
                        commodity.getCommodityIdStr(), commodity.getIsThPrice(), false);
            }
        });

        foldableTagView.setVisibility(View.VISIBLE);
        foldableTagView.setData(commodity);



        // Cart listeners are rebuilt on every bind, so they hold this row's commodity and views.
        // Their callbacks write results back through updateCartQuantity.
        tvAdd.setOnClickListener(new AddToCartClickListener(
                this, commodity, icon, mTvQuantity, mTvNum, mIvSub));

        mIvSub.setOnClickListener(new RemoveFromCartClickListener(
                this, commodity, mTvQuantity, mTvNum, mIvSub));

        mTvDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the button's current label to decide which way to go. It
                // records the result on the commodity so that later binds match.
                if (mTvDropDown.getText().equals("选规格")) {
                    mTvDropDown.setText("收起");
                    mLayoutSpec.setVisibility(View.VISIBLE);
                    recyclerViewSpec.setVisibility(View.VISIBLE);
                    commodity.setOpenStatus(true);
                } else {
                    mLayoutSpec.setVisibility(View.GONE);
                    recyclerViewSpec.setVisibility(View.GONE);
                    mTvDropDown.setText("选规格");
                    commodity.setOpenStatus(false);
                }

            }
        });
        mTvNum.setOnClickListener(new QuantityInputClickListener(
                this, commodity, mTvQuantity, mTvNum, mIvSub));

        mTvQuantity.setOnClickListener(new QuantityTextClickListener(
                this, commodity, mTvQuantity, mTvNum, mIvSub));

        mLayoutExpandSellout.setOnClickListener(v -> {
            // If selling items come before this row, it is now in the middle of the card. If none
            // do, it is the card's top.
            if (commodity.getNormalSize() > 0) {
                commodity.setIndexType(0);
            } else { //  本身第一个也为抢空
                commodity.setIndexType(1);
            }

            // mExpand is set first so that any later setData keeps every sold-out item. The full
            // refresh is needed because this row's IndexType changed. The fold list is emptied
            // last so that appendData does not insert the items a second time.
            mExpand = true;
            getData().addAll(getItemPosition(commodity) + 1, mFoldSellOutList);
            notifyDataSetChanged();
            mFoldSellOutList.clear();
        });
    }

    /**
     * Applies a cart result to one row. A quantity of 0 stores 0 on the commodity and hides the
     * quantity views. -100000 marks the item not orderable and rebinds it. Other negative values
     * are ignored.
     */
    final void updateCartQuantity(double quantity, Commodity commodity, TextView quantityText, TextView unitText, ImageView subButton) {
        // A positive quantity is stored and shown with the price format, so 1.5 displays as "1.5",
        // and the quantity views are revealed.
        if (quantity > 0) {
            commodity.setShoppingCartQuantity(quantity);
            quantityText.setText(mPriceDf.format(quantity));
            unitText.setVisibility(View.VISIBLE);
            subButton.setVisibility(View.VISIBLE);
            quantityText.setVisibility(View.VISIBLE);
        } else if (quantity == 0) {
            commodity.setShoppingCartQuantity(quantity);
            unitText.setVisibility(View.GONE);
            subButton.setVisibility(View.GONE);
            quantityText.setVisibility(View.GONE);
        } else if (quantity == -100000) {
            commodity.setCanOrder(false);
            notifyItemChanged(getItemPosition(commodity));
        }
    }
}
