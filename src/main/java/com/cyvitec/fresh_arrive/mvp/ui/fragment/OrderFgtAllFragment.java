/*
 * Shows a paged order list with pull-to-refresh, and lets each order be cancelled with a chosen
 * reason, paid, or copied into a new order. Every list load goes through loadOrders, which is
 * guarded by the requesting flag and sends a page request to the presenter. The overridden view
 * methods receive the results and update the list, the dialogs and the payment steps. pageNo and
 * loadMore decide whether a response replaces or extends orderList, and most actions reset them to
 * page 1 before reloading. A CountDownTimer follows the pay deadline of the first order only; it
 * is restarted on resume and after each load, and cancelled on stop.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.PayUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.OrderListView;
import com.cyvitec.fresh_arrive.di.DaggerOrderFgtAllComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayTypeBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtAllPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayTypeDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单列表
 *
 */
public class OrderFgtAllFragment extends BaseStateFragment<OrderFgtAllPresenter> implements OrderListView {

    /**
     * Wrapping list that holds the orders; initOrderList adds a footer to its adapter with the end
     * text and the progress view.
     */
    @BindView(R.id.mRecyclerView)
    WrapRecyclerView mRecyclerView;

    /**
     * Pull-down refresh and pull-up load more; showOrders turns load more on or off from
     * hasNextPage.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches between the loading image, the content and the empty view; its own refresh listener
     * reloads page 1.
     */
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    private ImageView closeButton;
    private TextView submitButton;
    private RecyclerView reasonRecyclerView;
    private ReasonAdapter reasonAdapter;

    private View reasonDialogView;
    private Dialog reasonDialog;//底下的dialog 布局设置


    /**
     * Footer views: noMoreText is shown when no further page exists and loadMoreView while more
     * can be loaded. Each branch of showOrders that fills the list shows one and hides the other.
     */
    private TextView noMoreText;
    private View loadMoreView;

    /**
     * Reason picked in the cancel dialog. It is reset to empty each time the dialog opens, so a
     * submit with no pick sends an empty reasonOptionId.
     */
    private String reasonId;
    private String reasonName;

    /**
     * Id of the last clicked order, set on each item click and used by both cancel and reorder.
     */
    private String orderId;

    /**
     * Current rows. A first-page load replaces this reference with the response's list, and later
     * pages are appended to it.
     */
    private List<OrderListBean> orderList = new ArrayList<>();
    private List<ReasonBean> reasonList = new ArrayList<>();

    private OrderAllAdapter orderAdapter;
    private WrapRecyclerAdapter wrapAdapter = null;

    /**
     * Keeps loadOrders from starting overlapping requests. showOrders clears it on success,
     * showError clears it on failure, and the refresh and load-more listeners force it off.
     */
    boolean requesting = false;//请求中

    /**
     * Order whose button was clicked last; the pay flow reads its id, bill code, amount and
     * counts.
     */
    private OrderListBean selectedOrder;//选择的item
    /**
     * Timer for the first order's pay deadline. restartCountdown replaces it and onStop cancels
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Reorder confirmation, kept so that a second tap while it is showing does not open another
     * one.
     */
    ConfirmDialog3 tipDialog;

    private boolean orderStatusChanged;
    /**
     * Kept so that the countdown can update its remaining time and close it when the time runs
     * out.
     */
    PayTypeDialog payTypeDialog;
    private List<PayTypeBean> payTypeList = null;

    /**
     * Pay type code. It is preset to the first listed type, changed by the dialog, and
     * showPayResult branches on it.
     */
    private int payType = 0;

    private String payBillCode;

    /**
     * When true, showLoading does not show the dialog, and the next hideLoading clears the flag
     * instead of dismissing. loadOrders sets it, so list reloads run without the loading dialog.
     */
    private boolean silentLoading; //控制加载时展示不展示loading    是或否



    /**
     * 初始化
     */
    public static OrderFgtAllFragment newInstance(Activity context) {
        return new OrderFgtAllFragment();
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_all, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 初始化订单列表
     */
    public void initOrderList() {
        //显示正在加载布局
        mStateLayout.showLoading(R.drawable.loading_gif);
        //重新加载
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // The state layout's refresh starts over from page 1 as a replacing load.
                loadMore = false;
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {

            }
        });


        // Each call builds a new adapter pair around the same orderList and adds a new footer;
        // both initData and lazyLoad call this method.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderAllAdapter(mContext, orderList);
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.wrap_footer_layout, mRecyclerView, false);
        noMoreText = footerView.findViewById(R.id.base_WrapFooter_endTv);
        loadMoreView = footerView.findViewById(R.id.base_WrapFooter_progress);
        wrapAdapter.addFooterView(footerView);


        orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (orderList == null || orderList.size() == 0) {
                    return;
                }
                // The order id and selectedOrder are recorded before dispatch, so the dialogs and
                // presenter callbacks that follow act on this row.
                orderId = orderList.get(position).getOrderId();

                selectedOrder = orderList.get(position);
                // The cancel button id leads to the reason dialog and the other button to pay or
                // reorder; clicks on any other view do nothing.
                switch (v.getId()) {
                    case R.id.item_commodity_foot_name:
                        onCancelClick(position);
                        break;
                    case R.id.item_commodity_foot_tag:
                        onPayClick(position);
                        break;
                    default:
                }
            }
        });
        setupRefreshLayout();

    }

    private void onCancelClick(int adapterPosi) {
        if (orderList == null || orderList.size() == 0) {
            return;
        }
        // Reasons are fetched only once. While reasonList is empty, the presenter loads them with
        // a fixed dictionary id and showReasonsByType opens the dialog; after that the cached list
        // is reused. The order's preorder flag travels along both paths.
        if (StringUtils.isEmptyList(reasonList)) {
            Map<String, String> params = new HashMap<>();
            params.put("dictionaryId", "9131078242860604347");
            mPresenter.loadReasons(params, orderList.get(adapterPosi).getXdaPreOrder());
        } else {
            showReasonDialog(orderList.get(adapterPosi).getXdaPreOrder());
        }
    }

    private void onPayClick(int adapterPosi) {
        if (orderList == null || orderList.size() == 0) {
            return;
        }
        // Pay is offered only for a preorder (flag 1) with a remaining countdown above zero. For
        // example, a preorder at 0 seconds, or an order with any other flag, gets the reorder tip
        // instead.
        if (orderList.get(adapterPosi).getXdaPreOrder() == 1 && orderList.get(adapterPosi).getCurrentCountdown() > 0) {
            mPresenter.loadPayStyle();         //预订单且未超过支付时间，获取支付方式
        } else {
            showReorderTip();
        }
    }

    public void showReorderTip() {
        // Returns while a tip dialog is still showing, so repeated taps open only one.
        if ((tipDialog != null && tipDialog.isDialogShowing())) {
            return;
        }
        tipDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                .setContent("1.再来一单将会创建一张新订单，请注意不要重复订货。\n\n2.点击确定后，购物车现有商品将被清空，而且加入购物车的商品可能会失效。")
                .setConfirm("确定", view -> onTipConfirm(view))
                .setCancel("取消", view -> onTipCancel(view))
                .build()
                .showDialog();
    }

    private void onTipConfirm(View view) {
        if (tipDialog != null) {
            tipDialog.dismiss();

        }
        // Reorder uses the orderId of the last clicked order. showCopyResult then refreshes the cart
        // and relaunches MainActivity on the shopping cart.
        mPresenter.copyOrder(orderId, App.getInstance().getAnotherName2());
    }

    private void onTipCancel(View view) {
        if (tipDialog != null) {
            tipDialog.dismiss();

        }
    }

    public void showReasonDialog(int xdaPreOrder) {


        // A new dialog and view are built on every call, and the listeners below capture this
        // xdaPreOrder value.
        reasonDialog = new Dialog(mContext, R.style.reason_dialog);
        reasonDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason, null);
        closeButton = reasonDialogView.findViewById(R.id.reason_dialog_cancel_icon);
        submitButton = reasonDialogView.findViewById(R.id.reason_dialog_confirm_btn);
        reasonRecyclerView = reasonDialogView.findViewById(R.id.reason_dialog_reason_rc);
        reasonDialog.setContentView(reasonDialogView);

        //显示在底部
        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        //宽度与屏幕相同
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The width is set to the display width so the bottom sheet spans the screen.
        // getActivity() must be non-null, so the fragment has to be attached.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);

        reasonDialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then sends orderId and the picked reason id to the
                // presenter; a successful cancel arrives in showTip.
                reasonDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("reasonOptionId", reasonId);
                // xdaPreOrder carries the clicked order's getXdaPreOrder value into the cancel
                // request.
                mPresenter.cancelOrder(params, xdaPreOrder);
            }
        });
        // All selections and the chosen id and name are cleared on every open, so a reopened
        // dialog starts with nothing picked.
        for (ReasonBean reasonBean : reasonList) {
            reasonBean.setSelect(false);
        }
        reasonId = "";
        reasonName = "";

        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new ReasonAdapter(mContext, reasonList);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View v, int layoutPosi) {
                // Single choice: every reason is unselected, then the tapped one is marked and the
                // adapter gets the updated list. For example, tapping row 2 after row 0 leaves
                // only row 2 selected, with reasonId set to its dictionary id.
                reasonId = reasonList.get(layoutPosi).getDictionaryId();
                reasonName = reasonList.get(layoutPosi).getOptionName();
                for (ReasonBean reasonBean : reasonList) {
                    reasonBean.setSelect(false);
                }
                reasonList.get(layoutPosi).setSelect(true);
                reasonAdapter.updateReasons(reasonList);
            }
        });

    }


    public void noop() {
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // Skipped for silent list loads.
        if (!silentLoading) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }


    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // A silent load ends here by setting the flag back to false, so the next non-silent
        // request shows the dialog again.
        if (!silentLoading) {
            LoadingDialogManager.getInstance().dismiss();
        } else {
            silentLoading = false;
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
    }

    /**
     * 加载订单列表
     */
    public void loadOrders() {
        // Drops the call while a request is in flight. The refresh listeners clear requesting
        // first, so a user pull always goes through.
        if (!requesting) {
            requesting = true;
            // Marks this load as silent so the loading dialog stays hidden for it.
            silentLoading = true;

            Map<String, Object> params = new HashMap<>();
            // pageNo is the page to fetch, and showOrders increments it after each success. For
            // example, a reload sends 1 and the next load more sends 2, with a fixed page size of
            // 10.
            params.put("pageNo", pageNo);
            params.put("pageSize", 10);
            params.put("processStatus", "");
            mPresenter.loadOrderList(params);
        }
    }


    /**
     * 显示订单列表
     */
    @Override
    public void showOrders(BaseResponse<List<OrderListBean>> listBaseResponse) {
        // The content view is shown first; an empty first page switches to the empty view below.
        mStateLayout.showContentView();
        // If the list was never set up, setupOrderList builds it before the rows are applied.
        if (orderAdapter == null) {
            setupOrderList();
        }

        // Load more appends. An empty page adds nothing but still sets the footer and still
        // advances pageNo.
        if (loadMore) {
            if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {

            } else {
                orderList.addAll(listBaseResponse.getData());
            }
            if (listBaseResponse.getMorePage().hasNextPage) {
                refreshLayout.setEnableLoadMore(true);
                noMoreText.setVisibility(View.GONE);
                loadMoreView.setVisibility(View.VISIBLE);
            } else {
                noMoreText.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On an empty first page the old rows stay in orderList and in the adapter; only the
            // state view changes.
            if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                mStateLayout.showEmptyView();
                // This returns before pageNo++ and the later reset, so requesting is cleared here
                // to let loads from onResume, events and the countdown run again.
                requesting = false;
                return;
            }
            // The old list is cleared and then the reference is replaced by the response's list,
            // so later pages are appended to that list.
            orderList.clear();
            orderList = listBaseResponse.getData();
            // Footer rule for page one: only a last page with more than one order turns load more
            // off and shows the end text. For example, a single order with hasNextPage false keeps
            // load more on with the progress view showing.
            if (!listBaseResponse.getMorePage().hasNextPage && listBaseResponse.getData().size() > 1) {
                refreshLayout.setEnableLoadMore(false);
                noMoreText.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.GONE);
            } else {
                refreshLayout.setEnableLoadMore(true);
                noMoreText.setVisibility(View.GONE);
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }

        // Each successful load advances pageNo, clears requesting, passes the list to the adapter
        // and restarts the countdown for the new first order.
        pageNo++;
        requesting = false;
        orderAdapter.setOrders(orderList);
        wrapAdapter.notifyDataSetChanged();
        restartCountdown();
    }


    /**
     * Same setup as initOrderList; showOrders calls it when no adapter exists yet.
     */
    public void setupOrderList() {
        //显示正在加载布局
        mStateLayout.showLoading(R.drawable.loading_gif);
        //重新加载
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadMore = false;
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderAllAdapter(mContext, orderList);
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.wrap_footer_layout, mRecyclerView, false);
        noMoreText = footerView.findViewById(R.id.base_WrapFooter_endTv);
        loadMoreView = footerView.findViewById(R.id.base_WrapFooter_progress);
        wrapAdapter.addFooterView(footerView);


        orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (orderList == null || orderList.size() == 0) {
                    return;
                }
                orderId = orderList.get(position).getOrderId();

                selectedOrder = orderList.get(position);
                switch (v.getId()) {
                    case R.id.item_commodity_foot_name:
                        onCancelClick(position);
                        break;
                    case R.id.item_commodity_foot_tag:
                        onPayClick(position);
                        break;
                    default:
                }
            }
        });

        setupRefreshLayout();
    }


    public void setupRefreshLayout() {
        if (refreshLayout != null) {
            // Load more stays off while the rows do not fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            //控制是否开启加载更多
            refreshLayout.setEnableLoadMore(true);

            //下拉刷新监听
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refresh) {
                    // After 100 ms the refresh resets to page 1, clears requesting so loadOrders
                    // is not skipped, and ends the refresh animation before the load starts.
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requesting = false;
                            loadMore = false;
                            pageNo = 1;
                            refresh.finishRefresh();
                            loadOrders();
                        }
                    }, 100);

                }
            });
            //上拉加载更多，加载数据监听
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refresh) {
                    // Load more keeps pageNo, which already points to the next page, and ends the
                    // load-more animation right after starting the load.
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requesting = false;
                            loadMore = true;
                            loadOrders();
                            refresh.finishLoadMore();
                        }
                    }, 100);
                }
            });

        }
    }



    /**
     * 初始化订单列表
     */
    @Override
    public void lazyLoad() {
        // Both lazyLoad and initData build the list through initOrderList.
        initOrderList();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initOrderList();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment.
        DaggerOrderFgtAllComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);//依赖注入  dagger2
    }

    @Override
    public void showReasonsByType(List<ReasonBean> reasonBeanList, int preOrderOrNot) {//开小窗口 通过请求后调取过来
        // Stores the fetched reasons so that later cancels reuse them, then opens the dialog with
        // the preorder flag it receives.
        reasonList = reasonBeanList;
        showReasonDialog(preOrderOrNot);
    }

    @Override
    public void showError(ParseErrorThrowableEntity error) {
        // Clears requesting so that a failed load does not block later ones.
        requesting = false;
        ToastUtils.showToast(mContext, error.getMsg());
    }

    @Override
    public void showPayInfo(PayInfo payInfo) {
        // Fills the pay info from selectedOrder with order type 2 and order payment set, then
        // passes it to PayUtils with the chosen payType.
        payInfo.setBillCode(selectedOrder.getOrderId());
        payInfo.setOrderId(selectedOrder.getBillCode());
        payInfo.setOrderType(2);
        payInfo.setOrderPayment(true);
        payInfo.setPayAmount(selectedOrder.getXfPayAmount() + "");
        PayUtils.payWithOptions(AppManager.getAppManager().getTopActivity(), payType, payInfo, true, false);
    }

    @Override
    public void showPayResult(PayInfo payInfo) {
        // A null payInfo, or no selected order, skips payment and reloads page 1 instead.
        if (payInfo != null && selectedOrder != null) {
            String billOrderId = payBillCode = payInfo.getOrderId();
            //支付方式 18、3 直接调起支付，其余先提交支付请求
            if (payType != 18 && payType != 3) {
                Map<String, Object> params = new HashMap<>();
                // Pay type 2 sends clientIp "1", and every other submitted type sends an empty
                // value.
                if (payType == 2) {
                    params.put("clientIp", "1");
                } else {
                    params.put("clientIp", "");
                }
                params.put("varietySum", selectedOrder.getVarietySum());
                params.put("payAmount", selectedOrder.getXfPayAmount());
                params.put("payType", payType);
                params.put("billCode", payBillCode);
                params.put("orderId", selectedOrder.getOrderId());
                mPresenter.submitPayment(params);
            } else {
                // For types 18 and 3 the order's amount, time, counts, id and bill code are copied
                // into payInfo, and payment starts at once.
                payInfo.setOrderId(billOrderId);
                payInfo.setPayAmount(selectedOrder.getXfPayAmount() + "");
                payInfo.setOrderPayment(true);
                payInfo.setOrderTime(selectedOrder.getOrderTime());
                payInfo.setCommodityNum(selectedOrder.getVarietySum());
                payInfo.setVarietySum(selectedOrder.getVarietySum());
                payInfo.setBillCode(selectedOrder.getOrderId());
                payInfo.setOrderId(selectedOrder.getBillCode());
                payInfo.setOrderType(2);
                PayUtils.payWithOptions(AppManager.getAppManager().getTopActivity(), payType, payInfo, true, false);
            }
            // Returns so that the reload below runs only in the null case.
            return;
        }
        pageNo = 1;
        loadMore = false;
        loadOrders();
    }

    /**
     * Next page to request; every full reload resets it to 1.
     */
    private int pageNo;
    /**
     * True for a load-more request, so showOrders appends rows instead of replacing them.
     */
    private boolean loadMore;


    /**
     * 事件总线-接受订单状态变化
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ORDER_STATUS_CHANGE")
    public void onOrderAllEvent(MessageEvent event) {
        // A body of 0 is what showTip posts after it has already reloaded, so it is
        // skipped. The body must be an Integer or the cast throws.
        if ((int) event.getBody() == 0) {
            return;
        }
        String data = "---" + event.getBody() + "---";
        // Any nonzero status change reloads from page 1.
        orderStatusChanged = true;
        loadMore = false;
        pageNo = 1;
        loadOrders();// 刷新订单列表

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted from the adapter's current data, then restarted again once the reload arrives
        // in showOrders.
        restartCountdown();
        loadMore = false;
        pageNo = 1;
        loadOrders();// 刷新订单列表
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticking while the fragment is not visible; onResume starts it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void restartCountdown() {
        // Any running timer is cancelled first, so only one ever ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only the first row is tracked, and only when it is a preorder with time left. For
        // example, 90 seconds gives a 90000 ms timer that ticks every 1000 ms.
        if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() > 0 && orderAdapter.getData().get(0).getXdaPreOrder() == 1 && orderAdapter.getData().get(0).getCurrentCountdown() > 0) {
            countDownTimer = new CountDownTimer(orderAdapter.getData().get(0).getCurrentCountdown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() > 0 && orderAdapter.getData().get(0).getXdaPreOrder() == 1) {
                        // Each tick writes the remaining whole seconds back into the first row and
                        // redraws its footer; for example, 59500 ms becomes 59.
                        orderAdapter.getData().get(0).setCurrentCountdown(millisUntilFinished / 1000);
                        orderAdapter.refreshFooter(0);
                    }
                    // An open pay dialog gets the same remaining seconds and the first row's
                    // amount.
                    if (payTypeDialog != null && payTypeDialog.isDialogShowing()) {
                        payTypeDialog.updateCountdown(millisUntilFinished / 1000, orderAdapter.getData().get(0).getXfPayAmount()); ///倒计时刷新
                    }
                }

                @Override
                public void onFinish() {
                    if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() > 0 && orderAdapter.getData().get(0).getXdaPreOrder() == 1) {
                        // When time runs out the list reloads from page 1, and an open pay dialog
                        // is closed.
                        pageNo = 1;
                        loadMore = false;
                        loadOrders();
                    }
                    if (payTypeDialog != null && payTypeDialog.isDialogShowing()) {
                        payTypeDialog.dismissDialog();
                    }

                }
            }.start();
        }
    }

    @Override
    public void showCopyResult(String statusBean) {
        // After a successful copy the cart is told to refresh, and MainActivity.launchAndKillAll
        // is called with the shopping cart key.
        ToastUtils.showToast(mContext, "复制成功!");
        EventBusPoster.postShoppingCartRefresh();
        MainActivity.launchAndKillAll("shoppingcart");




    }

    @Override
    public void showPayStyle(PayStyleBean payStyleBean) {
        if (StringUtils.isEmptyList(payStyleBean.getPayTypeList()) && StringUtils.isEmptyList(payStyleBean.getPayTypeList())) {
            return;
        }
        // Keeps the list and opens the pay type dialog.
        payTypeList = payStyleBean.getPayTypeList();
        showPayTypes(payTypeList);
    }

    private void showPayTypes(List<PayTypeBean> payTypeList) {
        // Needs selectedOrder, which the item click that started the pay flow sets.
        if (selectedOrder == null) {
            return;
        }

        if (payTypeList != null && payTypeList.size() > 0) {
            for (PayTypeBean payTypeBean : payTypeList) {
                payTypeBean.setSelect(false);
            }
            // The first type is preselected and becomes payType unless the user picks another.
            payTypeList.get(0).setSelect(true);
            payType = payTypeList.get(0).getPayType();


            payTypeDialog = new PayTypeDialog(getContext(), payTypeList, payType, selectedOrder);
            // Each pick goes to onPayTypeSelected.
            payTypeDialog.setPayListener(this::onPayTypeSelected);
            payTypeDialog.showDialog();
        }
    }

    @Override
    public void showTip(String responseInfo) {
        // After reloading here, status 0 is posted for other subscribers.
        ToastUtils.showToast(mContext, "取消成功！");
        pageNo = 1;
        loadMore = false;
        loadOrders();
        EventBusPoster.postOrderStatusChange(0);
    }
    /**
     * Stores the chosen type and stops when checkPayEnvironment returns false; otherwise it asks
     * the presenter for the default pay info.
     */
    private void onPayTypeSelected(int payType) {
        this.payType = payType;
        if (!PayUtils.checkPayEnvironment(mContext, payType)) {
            return;
        }
        mPresenter.loadDefaultPayInfo();
    }



}
