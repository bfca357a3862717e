/*
 * Shows the shopping cart screen. It asks the presenter for the cart at the current order time,
 * flattens the server's commodity groups into one list for ShopCartAdapter, and sets the totals,
 * discount panel, settle button and edit/delete bar from the result. Cart fetches all go through
 * requestCartInfo, which raises a requesting flag that showCartInfo or showUpdateError lowers, so
 * at most one fetch is pending. Item and bottom-bar clicks become presenter calls (add, minus,
 * delete, createOrder, loadDeliveryTimes), and the answers come back through the ShopCartView
 * callbacks. Dialogs live in fields and are rebuilt only when none is showing; the createOrder
 * answer asks for a forced resubmit, points to an unpaid order, or opens PlaceOrderActivity.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chinaums.pppay.R;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.cyvitec.fresh_arrive.di.ShopCartComponent2;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.ConfigUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.ShopCartView;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityGroupBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PromotionBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartDeleteBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.fresh_arrive.mvp.presenter.ShopCartPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PlaceOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ShopCartAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MoneyTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DeliveryTimeDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.GiveawayNoStockDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PromotionDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;


/**
 * The presenter is injected through ShopCartComponent2 in setupFragmentComponent. Lazy loading is
 * turned off, and views are built in setupViews, which runs when reloadPage is called.
 */
public class ShopCartFragment extends BaseStateFragment<ShopCartPresenter> implements ShopCartView {

    @BindView(R.id.rv_shopping_cart)
    RecyclerView mRecyclerView;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    @BindView(R.id.rlt_shopping_cart_edit)
    LinearLayout llShopEdit;    //编辑模式
    @BindView(R.id.rlt_shopping_cart)
    RelativeLayout rlShopCart;    //正常模式

    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_jump)
    LinearLayout llJump;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_shop_null)
    TextView tvShopNull;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_cz_tips)
    TextView tvCzTips;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_shop_all)
    ImageView cbShopAll;
    @BindView(R.id.tv_sum_price)
    MoneyTextView tvSumPrice;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;   //正常模式，结算按钮
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;   //编辑时显示完成，不编辑的时候显示编辑
    @BindView(R.id.rtv_shopping_cart_delete)
    RTextView rTvDelete;    //编辑的时候，删除按钮


    @BindView(R.id.ll_coupon_detail)
    LinearLayout llCouponDetail;
    @BindView(R.id.tv_discount_total)
    TextView tvDiscountTotal;
    @BindView(R.id.cl_discount_detail_root)
    RelativeLayout clDiscountDetailRoot;
    @BindView(R.id.tv_original_amount)
    TextView tvOriginalAmount;
    @BindView(R.id.rl_activity_discount)
    RelativeLayout rlActivityDiscount;
    @BindView(R.id.tv_activity_discount)
    TextView tvActivityDiscount;
    @BindView(R.id.rl_coupon_amount)
    RelativeLayout rlCouponAmount;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_discount_sum)
    TextView tvDiscountSum;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_close_use_coupons)
    ImageView ivCloseUseCoupons;
    /**
     * Created in setupViews. That method has to run before showCartInfo or any click handler,
     * because they call this adapter without checking for null.
     */
    private ShopCartAdapter cartAdapter = null;

    /**
     * The last cart entry shown; it stays null until the first successful fetch. The edit, delete,
     * select-all and order paths return early while it is null.
     */
    private ShopCartInfoEntry cartInfo;
    /**
     * Mirrors the select-all icon. It is recomputed after each single-item toggle and set back to
     * false on every cart display and every edit-mode switch.
     */
    private boolean allSelected;
    /**
     * True while the edit/delete bar replaces the settle bar. It is also passed to the adapter on
     * each updateList call.
     */
    private boolean editMode;
    /**
     * Copied from isCanSettlement on each display. A settle click does nothing while this is
     * false.
     */
    private boolean canSettle;
    /**
     * Holds the box capacity of the item clicked most recently. Every item-child click overwrites
     * it before the switch runs.
     */
    private double salesBoxCapacity;
    private String commodityId;
    /**
     * Only one timer is kept. It is cancelled before each redisplay and in onStop, so an old timer
     * never keeps rewriting the button.
     */
    private CountDownTimer settleCountdown;

    /**
     * These id lists are reused by every bulk delete and cleared at its start. The same list
     * objects are then handed to the delete bean.
     */
    private List<String> normalCommodityIds = new ArrayList<>();
    private List<String> thCommodityIds = new ArrayList<>();

    /**
     * True from requestCartInfo until a success or error callback arrives. While it is true,
     * further fetch requests are ignored.
     */
    private boolean requesting;
    /**
     * Only ever set to true here. The full-screen error view is therefore shown at most once per
     * fragment instance, and later failures only show a toast.
     */
    private boolean errorShown;
    /**
     * Tells showLoading to skip the loading dialog for cart fetches. hideLoading then clears it,
     * so later presenter calls show the dialog again.
     */
    private boolean suppressLoading;
    /**
     * A 10dp blank header, created once on first need. It is added when there are no th category
     * tips and removed otherwise.
     */
    private View spacerView;
    /**
     * Tracks whether the discount detail panel is open, so a repeated click closes it. onPause
     * resets it.
     */
    private boolean discountDetailShown;
    /**
     * Kept so that a new delivery-time list closes any dialog still open before a fresh one is
     * shown.
     */
    private DeliveryTimeDialog deliveryTimeDialog;

    /**
     * 购物车条目子控件的点击事件，处理勾选、加减数量、删除、规格弹窗等交互。
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // A click can arrive for a position that no longer exists after the list changed. Such
            // positions, and empty data, are ignored.
            List data = adapter.getData();
            if (data == null || data.size() == 0 || position < 0 || position >= data.size()) {
                return;
            }
            CommoditiesBean commoditiesBean = (CommoditiesBean) data.get(position);
            salesBoxCapacity = commoditiesBean.getSalesBoxCapacity();
            commodityId = commoditiesBean.getCommodityId();
            // isThPrice chooses which id list a delete fills, and it also becomes commodityType as
            // isThPrice + 1. So 0 is sent as 1 and 1 is sent as 2.
            int isThPrice = commoditiesBean.getIsThPrice();

            Map<String, Object> map = new HashMap<>();
            switch (view.getId()) {
                // The picture opens the commodity page only outside edit mode. In edit mode taps
                // on it do nothing.
                case R.id.iv_commodity:
                    if (!editMode) {
                        CommodityActivity.startActivityWithThPrice(getActivity(), commodityId, isThPrice, false);
                    }
                    break;
                case R.id.iv_select:
                    commoditiesBean.setSelect(!commoditiesBean.isSelect());
                    adapter.notifyDataSetChanged();
                    // Sets allSelected to true after each selected bean and to false at the first
                    // unselected one. For example, with three items where the second is
                    // unselected, the loop ends with false. On an empty list the earlier value
                    // stays.
                    for (CommoditiesBean bean : cartAdapter.getData()) {
                        if (!bean.isSelect()) {
                            allSelected = false;
                            break;
                        }
                        allSelected = true;
                    }
                    cbShopAll.setImageResource(allSelected ? R.drawable.select_ic : R.drawable.unselect_ic);
                    break;
                case R.id.iv_subtract:
                    // Invalidated items ignore quantity changes. No request is sent for them.
                    if (commoditiesBean.isInvalidate()) {
                        return;
                    }
                    // One step is the item's salesBoxCapacity. Subtracting sends it as "quantity"
                    // to minusFromCart. Adding sends it as "appendQuantity" to addToCart.
                    map.put("quantity", salesBoxCapacity);
                    map.put("commodityId", commodityId);
                    map.put("orderTime", App.getInstance().getOrderTime2());
                    map.put("shopCartPage", "1");
                    // commodityType is isThPrice + 1, so a th-priced item (isThPrice 1) is sent as
                    // 2.
                    map.put("commodityType", commoditiesBean.getIsThPrice() + 1);
                    mPresenter.minusFromCart(map);
                    break;
                case R.id.iv_add:
                    if (commoditiesBean.isInvalidate()) {
                        return;
                    }
                    map.put("appendQuantity", salesBoxCapacity);
                    map.put("commodityId", commodityId);
                    map.put("orderTime", App.getInstance().getOrderTime2());
                    map.put("shopCartPage", "1");
                    map.put("commodityType", commoditiesBean.getIsThPrice() + 1);
                    mPresenter.addToCart(map);
                    break;
                // Deletes only the clicked item. isThPrice 1 puts its id in the th list and 0 puts
                // it in the normal list. Any other value leaves both lists unset, but the request
                // is still sent.
                case R.id.tv_shopping_cart_item_delete:
                    ShopCartDeleteBean shopCartDeleteBean0 = new ShopCartDeleteBean();
                    List<String> list0 = new ArrayList<>();
                    list0.add(commodityId);
                    if (1 == commoditiesBean.getIsThPrice()) {
                        shopCartDeleteBean0.setThCommodityIds(list0);
                    } else if (commoditiesBean.getIsThPrice() == 0) {
                        shopCartDeleteBean0.setCommodityIds(list0);
                    }
                    shopCartDeleteBean0.setOrderTime(App.getInstance().getOrderTime2());
                    mPresenter.deleteShopCartItem(shopCartDeleteBean0);
                    break;
                case R.id.tv_commodity_number:
                    if (commoditiesBean.isInvalidate()) {
                        return;
                    }
                    ShopCartHelper.showSpecDialog(commoditiesBean, (IView) getActivity(), false, 1, null);
                    break;
                // Collects every invalidated item that has the same isThPrice as the clicked row.
                // For example, a click on a row with isThPrice 0, where invalid items A(0) and
                // B(1) exist, sends only A in the commodityIds list.
                case R.id.tv_delete:
                    thCommodityIds.clear();
                    for (CommoditiesBean bean : cartAdapter.getData()) {
                        if (bean.isInvalidate()) {
                            if (1 == commoditiesBean.getIsThPrice() && bean.getIsThPrice() == 1) {
                                thCommodityIds.add(bean.getCommodityId());
                            } else if (0 == commoditiesBean.getIsThPrice() && bean.getIsThPrice() == 0) {
                                thCommodityIds.add(bean.getCommodityId());
                            }
                        }
                    }
                    ShopCartDeleteBean shopCartDeleteBean1 = new ShopCartDeleteBean();
                    if (1 == commoditiesBean.getIsThPrice()) {
                        shopCartDeleteBean1.setThCommodityIds(thCommodityIds);
                    } else {
                        shopCartDeleteBean1.setCommodityIds(thCommodityIds);
                    }
                    shopCartDeleteBean1.setOrderTime(App.getInstance().getOrderTime2());
                    mPresenter.deleteShopCartItem(shopCartDeleteBean1);
                    break;
                case R.id.tv_tip_img:
                    //跳转到首页的非预购
                    MainActivity.openCategory(getActivity(), false, -888 + "", -888 + "");
                    break;
                // The promotion info is attached in showCartInfo only to the first item of a group
                // that carries a promotion. Other rows pass whatever their bean holds.
                case R.id.iv_rounding_tip:
                    showPromotionDialog(commoditiesBean.getPromotionInfoBean());
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Sent with every order request. It is 0 by default, set to 1 by the gift-limit dialog
     * callback, and set back to 0 once PlaceOrderActivity is launched.
     */
    private int forceStatus;
    /**
     * 创建订单，调用下单接口
     */
    private void requestCreateOrder() {
        // Without a loaded cart there is nothing to total, so no order request is made.
        if (cartInfo == null) {
            return;
        }
        Map<String, Object> mapOrder = new HashMap<>();
        // Amount, counts and order time come from the cart shown last. The counts are sent as
        // strings, and useCoupon is always "0" here.
        mapOrder.put("orderAmount", cartInfo.getSummation());
        mapOrder.put("orderTime", App.getInstance().getOrderTime2());
        mapOrder.put("varietySum", cartInfo.getVarietySum() + "");
        mapOrder.put("commodityNum", cartInfo.getCommodityNum() + "");
        mapOrder.put("forceStatus", forceStatus);
        mapOrder.put("useCoupon", "0");
        mPresenter.createOrder(mapOrder);
    }

    /**
     * Any event posted with this tag refreshes the cart on the main thread. It is still subject to
     * the requesting guard.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_REFRESH_PAGE")
    public void onShopCartEvent(MessageEvent event) {
        requestCartInfo();
    }

    /**
     * Built by showRefreshDialog when showError receives code "XW0007".
     */
    ConfirmDialog cartErrorDialog;

    private void onRefreshCartClick(View view) {
        if (cartErrorDialog != null) {
            cartErrorDialog.dismiss();
        }

        // After dismissing, the "refresh cart" button fetches the cart again.
        requestCartInfo();
    }

    private void onDismissErrorClick(View view) {
        if (cartErrorDialog != null) {
            cartErrorDialog.dismiss();
        }
    }

    /**
     * Built by showStockChangedDialog when showError receives code "XW0001". Confirming it
     * refreshes the cart.
     */
    ConfirmDialog2 stockChangedDialog;

    private void onStockChangedConfirm(View view) {
        if (stockChangedDialog != null) {
            stockChangedDialog.dismiss();
            stockChangedDialog.isDialogShowing();
        }
        requestCartInfo();
    }

    /**
     * Asks for confirmation before settling an order whose date is today. Only its confirm button
     * goes on to requestCreateOrder.
     */
    ConfirmDialog3 settleDialog;

    private void onSettleConfirm(View view) {
        if (settleDialog != null) {
            settleDialog.dismiss();
        }
        requestCreateOrder();
    }

    private void onSettleCancel(View view) {
        if (settleDialog != null) {
            settleDialog.dismiss();
        }
    }

    /**
     * Both the close and confirm buttons of this dialog only dismiss it. No request follows.
     */
    PromotionDialog promotionDialog;

    private void onPromotionClose(View view) {
        if (promotionDialog != null) {
            promotionDialog.dismiss();
        }
    }

    private void onPromotionCancel(View view) {
        if (promotionDialog != null) {
            promotionDialog.dismiss();
        }
    }

    /**
     * Shown when createOrder reports an unpaid order. Whether it is showing also decides whether
     * the gift-limit dialog may open.
     */
    ConfirmDialog3 orderDialog;
    private void onPreOrderConfirm(View view) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }

        // Posts order status 4, then calls MainActivity.launchAndKillAll with "ordering".
        EventBusPoster.postOrderStatusChange(4);
        MainActivity.launchAndKillAll("ordering");
    }

    private void onPreOrderCancel(View view) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
    }

    /**
     * 以购物车信息重置页面
     */
    public void showCartInfo(ShopCartInfoEntry shopCartInfoEntry) {
        // Clearing the flag here lets the next requestCartInfo through. This holds no matter how
        // this method was reached.
        requesting = false;
        mStateLayout.showContentView();

        // Stores isThInvalidate and the th category tips on the App instance through setReady and
        // setChannel. Other screens can read them from there.
        App.getInstance().setReady(shopCartInfoEntry.isThInvalidate());
        App.getInstance().setChannel(shopCartInfoEntry.getThCategoryTips());

        if (StringUtils.isEmpty(shopCartInfoEntry.getBottomTips())) {
            tvBottomTips.setVisibility(View.GONE);
        } else {
            tvBottomTips.setText(shopCartInfoEntry.getBottomTips());
            tvBottomTips.setVisibility(View.VISIBLE);
        }

        // The edit button is hidden when the cart has no varieties, since there is nothing to
        // edit.
        if (shopCartInfoEntry.getVarietySum() == 0) {
            tvBtnEdit.setVisibility(View.GONE);  //隐藏编辑按钮
        } else {
            tvBtnEdit.setVisibility(View.VISIBLE); //显示编辑按钮
        }
        // The warning line appears only when the server sends a message, prefixed with "提示：".
        if (CommonUtils.isEmpty(shopCartInfoEntry.getWarnMessage())) {
            tvCzTips.setVisibility(View.GONE);
        } else {
            tvCzTips.setVisibility(View.VISIBLE);
            tvCzTips.setText("提示：" + shopCartInfoEntry.getWarnMessage());
        }
        marqueeView.startWithText(shopCartInfoEntry.getTopTips());
        // Stored before the settle-button logic below, which reads it through cartInfo.
        cartInfo = shopCartInfoEntry;
        tvSumPrice.setAmount(shopCartInfoEntry.getSummation());  //设置合计


        // 优惠明细
        if (CommonUtils.isEmpty(shopCartInfoEntry.getDiscountTotal())) {
            tvDiscountTotal.setText("¥0.00");
        } else {
            tvDiscountTotal.setText("¥" + shopCartInfoEntry.getDiscountTotal());
        }
        // The discount panel needs both a detail object and a non-empty total. Each sub-row shows
        // only when its value parses above 0: "0.00" hides the row and "3.50" shows "-¥3.50".
        if (shopCartInfoEntry.getDiscountDetail() != null && !CommonUtils.isEmpty(shopCartInfoEntry.getDiscountTotal())) {
            llCouponDetail.setVisibility(View.VISIBLE);
            tvOriginalAmount.setText("¥" + shopCartInfoEntry.getDiscountDetail().getOriginalAmount());
            if (!CommonUtils.isEmpty(shopCartInfoEntry.getDiscountDetail().getActivityDiscount())
                    && Double.parseDouble(shopCartInfoEntry.getDiscountDetail().getActivityDiscount()) > 0) {
                tvActivityDiscount.setText("-¥" + shopCartInfoEntry.getDiscountDetail().getActivityDiscount());
                rlActivityDiscount.setVisibility(View.VISIBLE);
            } else {
                rlActivityDiscount.setVisibility(View.GONE);
            }
            if (!CommonUtils.isEmpty(shopCartInfoEntry.getDiscountDetail().getCouponAmount())
                    && Double.parseDouble(shopCartInfoEntry.getDiscountDetail().getCouponAmount()) > 0) {
                tvCouponAmount.setText("-¥" + shopCartInfoEntry.getDiscountDetail().getCouponAmount());
                rlCouponAmount.setVisibility(View.VISIBLE);
            } else {
                rlCouponAmount.setVisibility(View.GONE);
            }
            tvDiscountSum.setText("-¥" + shopCartInfoEntry.getDiscountDetail().getDiscountTotal());
        } else {
            llCouponDetail.setVisibility(View.GONE);
        }

        tvSum.setText("合计品种: " + shopCartInfoEntry.getVarietySum());

        // Passes the variety count to MainActivity.saveIndex each time the cart is shown.
        MainActivity.saveIndex(shopCartInfoEntry.getVarietySum());
        canSettle = shopCartInfoEntry.isCanSettlement();
        // Any running countdown is stopped before the button is set up again. This keeps two
        // timers from writing the same text.
        if (settleCountdown != null) {
            settleCountdown.cancel();
        }
        if (cartInfo.isCanSettlement()) {
            tvBtnOk.setBackgroundResource(R.drawable.ic_give);
            tvBtnOk.setTextColor(getResources().getColor(R.color.white));
            tvBtnOk.setEnabled(true);
            tvBtnOk.setText("结算");
        } else {
            tvBtnOk.setEnabled(false);
            tvBtnOk.setTextColor(getResources().getColor(R.color.white50));
            tvBtnOk.setBackgroundResource(R.drawable.bg_shopping_gray_ok);
            // The timer runs for the countdown in seconds, times 1000, plus 300 ms. For a
            // countdown of 5 it runs 5300 ms, the first tick shows "结算（5s）", and onFinish fetches
            // the cart again so the server decides if settling is now allowed.
            if (cartInfo.getXfOrderCountdown() > 0) {
                settleCountdown = new CountDownTimer((cartInfo.getXfOrderCountdown() * 1000) + 300, 1000) {

                    @Override
                    public void onFinish() {
                        // The view field may be gone when the timer fires, hence the null checks
                        // before writing the text.
                        if (tvBtnOk != null) {
                            tvBtnOk.setText("结算");
                        }
                        requestCartInfo();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tvBtnOk != null) {
                            tvBtnOk.setText("结算（" + millisUntilFinished / 1000 + "s）");
                        }
                    }
                };
                settleCountdown.start();
            }
        }

        // Builds the flat list shown by the adapter. Groups are walked in this order: the server's
        // promotion groups, then the normal group, the th group and the invalid group.
        List<CommoditiesBean> showAll = new ArrayList<>();
        List<CommodityGroupBean> totalPromotionGroup = shopCartInfoEntry.getPromotionGroup();

        CommodityGroupBean normalGroup = shopCartInfoEntry.getNormalGroup();
        if (normalGroup != null) {
            // Appends to the list returned by getPromotionGroup itself. No separate list is built.
            totalPromotionGroup.add(normalGroup);
        }
        CommodityGroupBean thGroups = shopCartInfoEntry.getThGroups();
        if (thGroups != null) {
            // These marks tell the loop below which labels to put on the first and last rows of
            // each group.
            thGroups.setTh(true);
            totalPromotionGroup.add(thGroups);
        }
        CommodityGroupBean invalidateGroup = shopCartInfoEntry.getInvalidateGroup();
        if (invalidateGroup != null) {
            invalidateGroup.setSx(true);
            totalPromotionGroup.add(invalidateGroup);
        }

        if (totalPromotionGroup.size() > 0) {
            for (CommodityGroupBean groupBean : totalPromotionGroup) {
                List<CommoditiesBean> commoditiesBeans = groupBean.getCommodities();
                if (commoditiesBeans != null && commoditiesBeans.size() > 0) {
                    // A group with one item gets indexType 3 and its labels on that single row.
                    if (commoditiesBeans.size() == 1) {
                        if (groupBean.isSx()) {
                            commoditiesBeans.get(0).setAllInvalidate(true);
                        } else if (groupBean.isTh()) {
                            commoditiesBeans.get(0).setGroupName("特惠");
                            commoditiesBeans.get(0).setGroupTitle(cartInfo.getThCategoryTips());
                            // The th group's own invalid flag is copied onto its first row here,
                            // and onto its last row in the multi-item branch.
                            commoditiesBeans.get(0).setAllInvalidate(cartInfo.getThGroups().isInvalidate());
                        } else {
                            //非失效的时候
                            if (groupBean.getCommodityPromotionV4ODTO() != null) {
                                commoditiesBeans.get(0).setGroupName(groupBean.getCommodityPromotionV4ODTO().getPromotionTypeName());
                                commoditiesBeans.get(0).setGroupTitle(groupBean.getCommodityPromotionV4ODTO().getNextTips());
                                commoditiesBeans.get(0).setPromotionInfoBean(groupBean.getCommodityPromotionV4ODTO());
                            }
                        }
                        commoditiesBeans.get(0).setIndexType(3);
                    } else {
                        if (groupBean.isSx()) {
                            commoditiesBeans.get(0).setAllInvalidate(true);
                            commoditiesBeans.get(commoditiesBeans.size() - 1).setAllInvalidate(true);
                        } else if (groupBean.isTh()) {
                            commoditiesBeans.get(0).setGroupName("特惠");
                            commoditiesBeans.get(0).setGroupTitle(cartInfo.getThCategoryTips());
                            commoditiesBeans.get(0).setAllInvalidate(cartInfo.getThGroups().isInvalidate());
                            commoditiesBeans.get(commoditiesBeans.size() - 1).setAllInvalidate(cartInfo.getThGroups().isInvalidate());
                        } else {
                            //非失效的时候
                            if (groupBean.getCommodityPromotionV4ODTO() != null) {
                                commoditiesBeans.get(0).setGroupName(groupBean.getCommodityPromotionV4ODTO().getPromotionTypeName());
                                commoditiesBeans.get(0).setGroupTitle(groupBean.getCommodityPromotionV4ODTO().getNextTips());
                                commoditiesBeans.get(0).setPromotionInfoBean(groupBean.getCommodityPromotionV4ODTO());
                            }
                        }
                        // In a multi-item group the first row gets indexType 1 and the last gets
                        // 2, and middle rows keep their value. With 5 items, row 0 gets 1 and row
                        // 4 gets 2.
                        commoditiesBeans.get(0).setIndexType(1);
                        commoditiesBeans.get(commoditiesBeans.size() - 1).setIndexType(2);
                    }
                    showAll.addAll(groupBean.getCommodities());
                }
            }
        }

        // Every display leaves edit mode and clears select-all. Any selection made before the
        // fetch is dropped.
        tvBtnEdit.setText("编辑");
        rlShopCart.setVisibility(View.VISIBLE);
        llShopEdit.setVisibility(View.GONE);
        allSelected = false;
        editMode = false;
        cbShopAll.setImageResource(R.drawable.unselect_ic);
        // With no rows, the empty layout replaces the list and settle bar, and the tips, jump bar
        // and spacer header are removed.
        if (showAll.size() == 0) {
            llNull.setVisibility(View.VISIBLE);  //显示什么都没有的布局
            cartAdapter.updateList(new ArrayList<>(), editMode);
            rlShopCart.setVisibility(View.GONE);
            tvBottomTips.setVisibility(View.GONE);
            llJump.setVisibility(View.GONE);
            if (spacerView != null) {
                cartAdapter.removeHeaderView(spacerView);
            }
        } else {
            llNull.setVisibility(View.GONE);
            cartAdapter.updateList(showAll, editMode);
            if (editMode) {
                rlShopCart.setVisibility(View.GONE);
            } else {
                rlShopCart.setVisibility(View.VISIBLE);
            }

            // With no th tips, the jump bar is hidden and the 10dp spacer header sits above the
            // list. With tips, the jump bar shows and the spacer is removed.
            if (CommonUtils.isEmpty(shopCartInfoEntry.getThCategoryTips())) {
                llJump.setVisibility(View.GONE);
                if (spacerView == null) {
                    spacerView = new View(getContext());
                    spacerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(10)));
                }
                cartAdapter.setHeaderView(spacerView);
            } else {
                llJump.setVisibility(View.VISIBLE);
                if (spacerView != null) {
                    cartAdapter.removeHeaderView(spacerView);
                }
                // isThInvalidate chooses the link text and the tip color. The tip text is the same
                // in both cases.
                if (shopCartInfoEntry.isThInvalidate()) {
                    tvLine.setText("去看看");
                    tvTips.setTextColor(Color.parseColor("#4CBE13"));
                } else {
                    tvLine.setText("去凑单");
                    tvTips.setTextColor(Color.parseColor("#FF5733"));
                }

                tvTips.setText(shopCartInfoEntry.getThCategoryTips());
            }
        }
    }

    public void showStockChangedDialog() {
        // A new dialog is built on the top activity only when none is showing. Repeated errors
        // therefore do not stack dialogs.
        if (stockChangedDialog == null || !stockChangedDialog.isDialogShowing()) {
            stockChangedDialog = ConfirmDialog2.builder(AppManager.getAppManager().getTopActivity())
                    .setMessage("商品信息有变化，请重新核对购物车再结算。")
                    .setButton("确定", view -> onStockChangedConfirm(view))
                    .build()
                    .showDialog();
        }
    }

    public void showPromotionDialog(PromotionBean bean) {
        // Follows the same guard as the other dialogs, so only one promotion dialog is open at a
        // time.
        if (promotionDialog == null || !promotionDialog.isDialogShowing()) {
            promotionDialog = PromotionDialog.builder(getContext())
                    .setPromotion(bean)
                    .setCloseListener(view -> onPromotionClose(view))
                    .setConfirmListener(view -> onPromotionCancel(view))
                    .build()
                    .showDialog();
        }
    }

    @Override
    public void showDeliveryTimes(List<DeliveryTime> times) {
        // The times are saved on App first, so the new dialog can read them. Any open dialog is
        // then closed before a new one replaces it.
        App.getInstance().updateDeliveryTimes(times);
        if (deliveryTimeDialog != null && deliveryTimeDialog.isShowing()) {
            deliveryTimeDialog.dismiss();
        }

        deliveryTimeDialog = new DeliveryTimeDialog(getContext());
        deliveryTimeDialog.setCallback(new DeliveryTimeDialog.OnDeliverySelectedListener() {
            @Override
            public void onComplete() {
                // Once a delivery time is chosen, the cart is fetched again for the new order time
                // and a common event is posted.
                requestCartInfo();
                EventBusPoster.postCommonEvent();
            }
        });
        deliveryTimeDialog.show();
    }

    @Override
    public void reloadPage() {
        // Rebuilds the list adapter and listeners and requests the cart again.
        setupViews();
    }

    @Override
    public void showUpdatedCart(ShopCartInfoEntry info) {
        // Select-all is cleared first. An emptied cart also drops edit mode before the shared
        // display logic in showCartInfo runs.
        allSelected = false;
        cbShopAll.setImageResource(R.drawable.unselect_ic);  //设置全选按钮为未选中
        //如果购物车是空的，退出编辑状态
        if (info.getVarietySum() == 0) {
            tvBtnEdit.setText("编辑");
            rlShopCart.setVisibility(View.VISIBLE);
            llShopEdit.setVisibility(View.GONE);
            editMode = false;
        }

        showCartInfo(info);
    }

    @Override
    public void showError(ParseErrorThrowableEntity throwable) {
        // A response with no code only shows its message. Code "XW0001" opens the stock-changed
        // dialog, and "XW0007" opens the refresh dialog with the server's message.
        if (StringUtils.isEmpty(throwable.getCode())) {
            ToastUtils.showToast(mContext, throwable.getMsg());
        } else if (throwable.getCode().equals("XW0001")) {
            showStockChangedDialog();
        } else if (throwable.getCode().equals("XW0007")) {
            showRefreshDialog(throwable.getMsg());
        } else {
            ToastUtils.showToast(mContext, throwable.getMsg());
        }
    }

    @Override
    public boolean enableLazyLoad() {
        return false;
    }

    public void setupViews() {
        // The header reads the delivery name and range from App each time. Other places repeat
        // this so the text follows changes to the delivery time.
        tvSendTime.setText(" 送货日期:" +
                App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
        tvSendTime.requestLayout();

        mStateLayout.setEmptyImage(R.drawable.icon_empty);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                requestCartInfo();
            }

            // Retry only brings back the content view. It does not start a new fetch.
            @Override
            public void onRetry() {
                mStateLayout.showContentView();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        cartAdapter = new ShopCartAdapter();
        mRecyclerView.setAdapter(cartAdapter);
        // Each adapter built here gets the item click listener. A rebuilt adapter would otherwise
        // have no item handlers.
        cartAdapter.setOnItemChildClickListener(itemChildClickListener);

        // The discount detail panel starts closed and opens only through the bottom-bar toggle.
        clDiscountDetailRoot.setVisibility(View.GONE);

        tvShopNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.launchAndExit(getActivity(), "home", false);
            }
        });
        // The first cart fetch happens here, before pull-to-refresh is set up.
        requestCartInfo();
        setupRefreshLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void requestCartInfo() {
        // The flag is set even when the request is dropped below. The next showLoading call is
        // then skipped as well.
        suppressLoading = true;
        // Overlapping refreshes are dropped. The flag is cleared only in showCartInfo and
        // showUpdateError.
        if (requesting) {
            return;
        }

        requesting = true;
        // The delivery text is refreshed before each fetch because the order time it is based on
        // may have changed.
        tvSendTime.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
        tvSendTime.requestLayout();
        mPresenter.refreshCart(App.getInstance().getOrderTime2());
    }

    public void setupRefreshLayout() {
        if (refreshLayout != null) {
            // Only pull-down refresh is enabled. Loading more is turned off, including when the
            // content does not fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    final RefreshLayout f = refreshLayout;
                    // After 100 ms the pull indicator is closed and the cart fetch starts. The
                    // indicator does not wait for the response.
                    f.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            f.finishRefresh();
                            requestCartInfo();
                        }
                    }, 100);
                }
            });
        }
    }

    public void showRefreshDialog(String msg) {
        // The close button is given empty text, and the dialog is shown only if none is already
        // visible.
        if (cartErrorDialog == null || !cartErrorDialog.isDialogShowing()) {
            cartErrorDialog = ConfirmDialog.newBuilder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage(msg)
                    .setConfirmButton("刷新购物车", view -> onRefreshCartClick(view))
                    .setCloseButton("", view -> onDismissErrorClick(view))
                    .build()
                    .showDialog();
        }
    }

    @Override
    public void showLoading() {
        // Cart fetches skip the loading dialog. Other presenter calls, such as add or delete, show
        // it.
        if (suppressLoading) {
            // do nothing
        } else {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // The first hide after a suppressed show just clears the flag. For example, a refresh sets
        // it, this resets it, and a later add shows the dialog again.
        if (suppressLoading) {
            suppressLoading = false;
        } else {
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);

        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the component with the app component and this view, then injects the presenter
        // into this fragment.
        ShopCartComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @OnClick({R.id.tv_send_time, R.id.rlt_shopping_cart, R.id.iv_close_use_coupons, R.id.cl_discount_detail_root,
            R.id.tv_btn_ok, R.id.tv_btn_edit, R.id.rtv_shopping_cart_delete, R.id.cb_shop_all, R.id.tv_line})
    public void shopCartClick(View view) {
        // One handler covers the bottom-bar and header controls and chooses its branch by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.tvSendTime:  //修改配送时间
                mPresenter.loadDeliveryTimes();
                break;
            case R.id.rlShopCart:
            case R.id.ivCloseUseCoupons:
                // Opens the detail panel 50dp above the bottom only when it is closed and the cart
                // has discount data. Any other click closes it.
                if (!discountDetailShown && cartInfo.getDiscountDetail() != null
                        && !CommonUtils.isEmpty(cartInfo.getDiscountTotal())) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clDiscountDetailRoot.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(50));
                    clDiscountDetailRoot.setLayoutParams(layoutParams);
                    clDiscountDetailRoot.setVisibility(View.VISIBLE);
                    discountDetailShown = true;
                } else {
                    clDiscountDetailRoot.setVisibility(View.GONE);
                    discountDetailShown = false;
                }
                break;
            case R.id.tvBtnOk:     //结算按钮

                // Nothing happens unless the last cart allowed settling. An order dated today asks
                // for confirmation first, and other dates order at once.
                if (canSettle) {
                    if (ConfigUtils.isToday(App.getInstance().getOrderTime2())) {
                        if (settleDialog == null || !settleDialog.isDialogShowing()) {
                            settleDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                                    .setTitle("提示")
                                    .setContent("送货日期为今天，仅支持自提，且下单后不支持取消。")
                                    .setConfirm("确定", view1 -> onSettleConfirm(view1))
                                    .setCancel("取消", view1 -> onSettleCancel(view1))
                                    .setIconResId(1)
                                    .build()
                                    .showDialog();
                        }
                    } else {
                        requestCreateOrder();
                    }
                }
                break;
            case R.id.tvBtnEdit:      //修改编辑按钮
                if (cartInfo == null) {
                    return;
                }

                // Leaving edit mode shows the settle bar again. Entering it shows the delete bar
                // and clears every selection first.
                if (editMode) {
                    tvBtnEdit.setText("编辑");
                    rlShopCart.setVisibility(View.VISIBLE);
                    llShopEdit.setVisibility(View.GONE);
                    editMode = false;
                } else {
                    tvBtnEdit.setText("完成");
                    rlShopCart.setVisibility(View.GONE);
                    llShopEdit.setVisibility(View.VISIBLE);
                    for (CommoditiesBean bean : cartAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    editMode = true;
                }
                cbShopAll.setImageResource(R.drawable.unselect_ic);  //设置全选按钮为未选中
                allSelected = false;
                // Select-all is reset and the adapter is refreshed with the new mode either way.
                cartAdapter.updateList(null, editMode);
                break;
            case R.id.rTvDelete:
                if (cartInfo == null) {
                    return;
                }
                // Splits selected items by isThPrice: 1 goes to the th list and any other value to
                // the normal list. For example, selected items X(0) and Y(1) send X in
                // commodityIds and Y in thCommodityIds.
                normalCommodityIds.clear();
                thCommodityIds.clear();
                for (CommoditiesBean bean : cartAdapter.getData()) {
                    if (bean.isSelect()) {
                        if (bean.getIsThPrice() == 1) {
                            thCommodityIds.add(bean.getCommodityId());
                        } else {
                            normalCommodityIds.add(bean.getCommodityId());
                        }
                    }
                }

                // A toast replaces the request when nothing is selected.
                if (StringUtils.isEmptyList(normalCommodityIds) && StringUtils.isEmptyList(thCommodityIds)) {
                    ToastUtils.showToast(mContext, "没有选中要删除的商品");
                } else {
                    ShopCartDeleteBean shopCartDeleteBean = new ShopCartDeleteBean();
                    shopCartDeleteBean.setCommodityIds(normalCommodityIds);
                    shopCartDeleteBean.setThCommodityIds(thCommodityIds);
                    shopCartDeleteBean.setOrderTime(App.getInstance().getOrderTime2());
                    mPresenter.deleteShopCartItem(shopCartDeleteBean);
                }
                break;
            case R.id.cbShopAll:  //全选事件
                if (cartInfo == null) {
                    return;
                }
                // Toggles between clearing every item and selecting every non-gift item. After
                // select-all with one gift present, a later single toggle makes the per-item check
                // see the unselected gift and report false.
                if (allSelected) {
                    cbShopAll.setImageResource(R.drawable.unselect_ic);
                    for (CommoditiesBean bean : cartAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    allSelected = false;
                } else {
                    cbShopAll.setImageResource(R.drawable.select_ic);
                    for (CommoditiesBean bean : cartAdapter.getData()) {
                        // 赠品不能勾选
                        if (!bean.isGift()) {
                            bean.setSelect(true);
                        }
                    }
                    allSelected = true;
                }
                cartAdapter.updateList(null, editMode);
                break;
            case R.id.tvLine:
                //跳转到首页的非预购
                MainActivity.openCategory(getActivity(), false, -888 + "", -888 + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpdateError(ParseErrorThrowableEntity errorThrowableEntity) {
        // The requesting flag is cleared even on failure, so the next refresh is not blocked.
        requesting = false;
        ToastUtils.showToast(mContext, errorThrowableEntity.getMsg());
        if (errorShown) {
            return;
        }

        // The error view's image and text depend on whether the device has a network connection at
        // that moment.
        if (NetworkUtils.isConnected(mContext)) {
            mStateLayout.showErrorView(R.drawable.icon_load_error, "矮油，加载失败");
        } else {
            mStateLayout.showErrorView(R.drawable.icon_net_error, "矮油，信号木有了");
        }
        errorShown = true;
    }

    @Override
    public void showCreateOrder(CreateOrderBean bean) {
        // A null result is ignored without any message.
        if (bean == null) {
            return;
        }

        // 判断是否达到赠品限量，如果达到了，需要进行强制提交或取消处理
        if (bean.isGiftExceedLimit()) {
            // This guard checks orderDialog. The gift dialog it builds is not stored in any field.
            if (orderDialog == null || !orderDialog.isDialogShowing()) {
                GiveawayNoStockDialog.builder(AppManager.getAppManager().getTopActivity())
                        .setOrders(bean.getGiftExceedLimitCommodities())
                        .setCallback(new AmountListener() {
                            @Override
                            public void onAmountChanged(boolean state, double lastAmount) {
                                // Accepting the over-limit gifts sends the same order fields as
                                // requestCreateOrder, but with forceStatus 1.
                                forceStatus = 1;
                                Map<String, Object> mapOrder = new HashMap<>();
                                mapOrder.put("orderAmount", cartInfo.getSummation());
                                mapOrder.put("orderTime", App.getInstance().getOrderTime2());
                                mapOrder.put("varietySum", cartInfo.getVarietySum() + "");
                                mapOrder.put("commodityNum", cartInfo.getCommodityNum() + "");
                                mapOrder.put("forceStatus", forceStatus);
                                mapOrder.put("useCoupon", "0");
                                mPresenter.createOrder(mapOrder);
                            }
                        })
                        .build()
                        .showDialog();
            }
        } else if (bean.getXdaPreOrder() == 1) {  //判断是否有待支付订单
            // A value of 1 means there is an unpaid order. The dialog offers to go to the order
            // list instead of ordering again.
            if (orderDialog == null || !orderDialog.isDialogShowing()) {
                orderDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                        .setTitle("提示")
                        .setContent("已有1个待支付订单,可到订单列表继续支付.")
                        .setConfirm("确定", view -> onPreOrderConfirm(view))
                        .setCancel("取消", view -> onPreOrderCancel(view))
                        .setIconResId(1)
                        .build()
                        .showDialog();
            }
        } else {
            // A result without a total original price stops here with a message, and no page is
            // opened.
            if (bean.getTotalOriginPrice() == null) {
                showMessage("订单数据异常！");
                return;
            }

            // The whole result is passed as JSON under "data", with the cart's coupon, counts,
            // amount and forceStatus as extras.
            Intent intent = new Intent(mContext, PlaceOrderActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("data", new Gson().toJson(bean));
            bundle.putString("couponUserId", cartInfo.getCouponUserId());
            bundle.putString("orderTime", App.getInstance().getOrderTime2());
            bundle.putString("varietySum", cartInfo.getVarietySum() + "");
            bundle.putString("commodityNum", cartInfo.getCommodityNum() + "");
            bundle.putInt("forceStatus", forceStatus);
            bundle.putString("orderAmount", cartInfo.getSummation());
            intent.putExtras(bundle);
            startActivity(intent);
            // Reset after launching, so the next order starts unforced unless the gift dialog sets
            // it again.
            forceStatus = 0;
        }
    }

    @Override
    public void showShopCart(ShopCartInfoEntry shopCartInfoEntry) {
        // A special-limit warning from the server is shown as a toast before the cart is
        // displayed.
        if (!CommonUtils.isEmpty(shopCartInfoEntry.getSpecialLimitWarningTips())) {
            ToastUtils.showToast(getContext(), shopCartInfoEntry.getSpecialLimitWarningTips());
        }

        if (shopCartInfoEntry.getVarietySum() == 0) {
            tvBtnEdit.setVisibility(View.GONE);  //隐藏编辑按钮
        } else {
            tvBtnEdit.setVisibility(View.VISIBLE);  //显示编辑按钮
        }

        showCartInfo(shopCartInfoEntry);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen refreshes the delivery text and fetches the cart again.
        tvSendTime.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
        tvSendTime.requestLayout();
        requestCartInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The discount panel is closed when leaving, so it never reopens already expanded.
        clDiscountDetailRoot.setVisibility(View.GONE);
        discountDetailShown = false;
    }

    @Override
    public void onStart() {
        // The marquee scrolls only while the fragment is started.
        super.onStart();
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
        // Stopping the countdown here keeps it from refreshing the cart in the background.
        // onResume starts a fetch that sets up a fresh countdown.
        if (settleCountdown != null) {
            settleCountdown.cancel();
        }
    }
}
