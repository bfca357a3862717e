/*
 * Shows the goods of an order as a list of groups, loaded either by order code or from order
 * summary values passed in the launching intent. initData reads the intent extras, sets up the
 * title bar and recycler view, then asks the injected presenter for data. When fromType is "2" it
 * fetches by orderCode; otherwise it sends a map of the summary values. showOrderGoods and
 * showError are the OrderGoodsView callbacks that receive the results. showOrderGoods flattens
 * promotion, normal and thGroup goods into one list of OrderPromotionGroupBean entries for
 * OrderGoodsListAdapter.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvitec.fresh_arrive.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.di.DaggerOrderGoodsListComponent;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.OrderGoodsView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderPromotionGroupBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PromotionBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderGoodsListPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.OrderGoodsListAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderGoodsListActivity extends BaseActivity<OrderGoodsListPresenter> implements OrderGoodsView {

    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initData with fromType and null initial data; showOrderGoods later replaces its
     * list.
     */
    private OrderGoodsListAdapter adapter;
    /**
     * Read from the "from_type" extra. "2" selects loading by order code and any other value
     * selects loading by summary values; the value is also passed to the adapter.
     */
    private String fromType;
    private String orderAmount;
    private String orderTime;
    private String varietySum;
    private String orderCode;
    private String commodityNum;
    private String couponUserId;
    /**
     * Defaults to 0 when the intent has no "useCoupon" extra.
     */
    private int useCoupon;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initData calls.
        DaggerOrderGoodsListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_goods_list;
    }

    /**
     * Only action 2 is handled, by closing the screen; other title bar actions are ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            //退出
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fromType = getIntent().getStringExtra("from_type");
        orderAmount = getIntent().getStringExtra("orderAmount");
        orderTime = getIntent().getStringExtra("orderTime");
        varietySum = getIntent().getStringExtra("varietySum");
        orderCode = getIntent().getStringExtra("orderCode");
        commodityNum = getIntent().getStringExtra("commodityNum");
        couponUserId = getIntent().getStringExtra("couponUserId");
        useCoupon = getIntent().getIntExtra("useCoupon",0);

        mCommonTitleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider, so only the gap between items shows.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setOrientation(2)
                .setColor(getResources().getColor(R.color.transparent))
                .setSize(1)
                .setMargin(10)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // The adapter is attached before any data arrives, with null as its initial data.
        adapter = new OrderGoodsListAdapter(fromType, null);
        mRecyclerView.setAdapter(adapter);
        if (fromType.equals("2")) {
            mPresenter.fetchOrderGoodsById(orderCode);
        } else {
            // A raw map holding the five string extras plus useCoupon as an int; a string extra
            // missing from the intent is put as null.
            Map map = new HashMap();
            map.put("orderAmount", orderAmount);
            map.put("orderTime", orderTime);
            map.put("varietySum", varietySum);
            map.put("commodityNum",commodityNum);
            map.put("couponUserId",couponUserId);
            map.put("useCoupon",useCoupon);
            mPresenter.fetchOrderGoods(map);
        }

    }


    @Override
    public void showOrderGoods(OrderGoodsListBean bean) {
        // Groups go in this order: promotion groups first, then one group holding all top-level
        // normal goods, then one labelled group for thGroup goods.
        List list = new ArrayList<>();
        if (bean != null) {
            List<OrderPromotionGroupBean> promotionGroupBeans = bean.getPromotionGroups();
            if (promotionGroupBeans != null && promotionGroupBeans.size() > 0) {
                for (OrderPromotionGroupBean b : promotionGroupBeans) {
                    // Gift goods are appended in place to the same group's normal list, so they
                    // show inside that promotion group; getNormalGroup must be non-null whenever a
                    // gift group exists.
                    if (b.getGiftGroup() != null) {
                        b.getNormalGroup().addAll(b.getGiftGroup());
                    }
                    list.add(b);
                }
            }

            List<CommoditiesBean> normalGroups = bean.getNormalGroup();
            if (normalGroups != null && normalGroups.size() > 0) {
                // Top-level normal goods are wrapped in a group with no promotion set, so every
                // row the adapter gets is an OrderPromotionGroupBean.
                OrderPromotionGroupBean b = new OrderPromotionGroupBean();
                b.setNormalGroup(normalGroups);
                list.add(b);
            }

            List<CommoditiesBean> thGroups = bean.getThGroup();
            if (thGroups != null && thGroups.size() > 0) {
                OrderPromotionGroupBean b = new OrderPromotionGroupBean();
                // The group label is carried as the nextTips of a new PromotionBean set on the
                // group.
                PromotionBean tb = new PromotionBean();
                tb.setNextTips("特惠商品");
                b.setCommodityPromotionV3ODTO(tb);//新增一个“特惠商品”标签
                b.setNormalGroup(thGroups);
                list.add(b);
            }

            // Reached only for a non-null bean, which leaves the list untouched when null; an
            // empty list is still set when the bean has no goods. For example, one promotion group
            // with 2 goods and 1 gift plus 3 normal goods yields two rows: the promotion group
            // holding 3 items and a plain group of the 3 normal goods.
            adapter.setList(list);
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity e) {
        // Shows the error's message as a toast, with no retry.
        ToastUtils.showToast(this, e.getMsg());
    }

    /**
     * Loading, launch and kill defer to OrderGoodsView's default implementations.
     */
    @Override
    public void showLoading() {
        OrderGoodsView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        OrderGoodsView.super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        OrderGoodsView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        OrderGoodsView.super.killMyself();
    }
}
