/*
 * Shows one pageable list of orders, always requested with processStatus "15", and lets the user
 * copy an order or cancel it with a chosen reason. lazyLoad builds the list and starts the first
 * request. Each later reload sets pageNo and loadingMore and then calls loadOrders. The presenter
 * answers through showOrders, which reads those same two fields to decide whether to replace or
 * append, and then advances pageNo. Cancelling takes three steps: a row tap records orderId, the
 * reason dialog records reasonOptionId, and its confirm button sends both to cancelOrder. After
 * that, showTip reloads page 1 and posts a status event that this fragment's own subscriber skips.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.OrderCountView;
import com.cyvitec.fresh_arrive.di.DaggerOrderFgtZhongFragmentComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtZhongPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The presenter reports back through the OrderCountView callbacks below: showOrders, showReasons,
 * showTip, showCopyResult and showError.
 */
public class OrderFgtZhongFragment extends BaseStateFragment<OrderFgtZhongPresenter> implements OrderCountView {

    @BindView(R.id.rv_content)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * loadOrders sets this to true. While it is true, showLoading skips the dialog, and the next
     * hideLoading clears the flag, so the show/hide pair for one list request stays silent.
     */
    private boolean skipNextLoading;
    /**
     * Tells showOrders what to do with the response: true appends it (load-more), false replaces
     * the list (any refresh, reload or first load).
     */
    private boolean loadingMore;

    private List<OrderListBean> orders = new ArrayList<>();
    private OrderAllAdapter orderAdapter;
    /**
     * Page sent with the next request. Every refresh path resets it to 1 before calling
     * loadOrders, while load-more leaves it alone, and showOrders increments it after each
     * non-empty-refresh response.
     */
    private int pageNo;

    private TextView footerText;
    private View footerView;
    /**
     * Recomputed on every showOrders call. It is true only when a load-more with pageNo above 1
     * returns no data, and it decides which footer view is visible.
     */
    private boolean hasMore;

    ConfirmDialog3 copyOrderDialog;
    private Dialog reasonDialog;
    private ImageView closeButton;
    private TextView confirmButton;
    private View reasonDialogView;
    private RecyclerView reasonRecyclerView;
    private ReasonAdapter reasonAdapter;
    /**
     * Fetched at most once while non-empty. An empty list makes the contact tap request it from
     * the presenter, and later taps reuse the stored list together with its selection flags.
     */
    private List<ReasonBean> reasons = new ArrayList<>();
    /**
     * Order of the most recently tapped row. Both the copy confirm and the cancel confirm read it.
     */
    private String orderId;
    /**
     * Set only when a reason row is tapped, and it keeps its value across dialog openings. Before
     * any tap it is null, and it is sent to cancelOrder as is.
     */
    private String reasonOptionId;
    private String reasonName;

    private boolean statusChanged;
    private WrapRecyclerAdapter wrapAdapter = null;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderFgtZhongFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_zhong, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        // All list setup and the first request run here, not in initData.
        initRecyclerView();
    }

    @Override
    public void showError(ParseErrorThrowableEntity responseThrowable) {
        ToastUtils.showToast(mContext, responseThrowable.getMsg());
    }

    /**
     * Runs after a cancel succeeds. It shows a fixed toast, reloads from page 1 by replacing the
     * list, and posts status 3, the one body value onOrderZhongEvent skips.
     */
    @Override
    public void showTip(String msg) {
        ToastUtils.showToast(mContext, "取消成功！");
        this.pageNo = 1;
        this.loadingMore = false;
        loadOrders();
        EventBusPoster.postOrderStatusChange(3);
    }

    /**
     * Requests page pageNo with 10 rows. Callers must set pageNo and loadingMore first, because
     * showOrders uses both when the response arrives.
     */
    public void loadOrders() {
        // the next showLoading/hideLoading pair is skipped for list requests
        skipNextLoading = true;
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("processStatus", "15");
        mPresenter.loadOrderList(params);
    }

    /**
     * The cart refresh event is posted before MainActivity.launchAndKillAll is called with
     * "shoppingcart".
     */
    @Override
    public void showCopyResult(String result) {
        ToastUtils.showToast(mContext, "复制成功!");
        EventBusPoster.postShoppingCartRefresh();
        MainActivity.launchAndKillAll("shoppingcart");
    }

    /**
     * Full setup run from lazyLoad: adapter, footer, row clicks, refresh listeners, then
     * the first page-1 load.
     */
    public void initRecyclerView() {
        // The state layout's own refresh always restarts at page 1 and replaces the list; onRetry
        // does nothing.
        mStateLayout.setEmptyImage(R.drawable.default_icon_shopping_cart);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                OrderFgtZhongFragment.this.pageNo = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the same list object as orders. showOrders may later swap in a
        // new list, so it passes the list again through setOrders.
        orderAdapter = new OrderAllAdapter(mContext, orders);
        // The wrapper exists so a footer can follow the rows. Notifications go to wrapAdapter so
        // the footer position updates too.
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // The footer is inflated against the RecyclerView for its layout params but not attached
        // to it. showOrders toggles footerText and footerView, and exactly one of them is visible
        // after each response.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer, mRecyclerView, false);
        this.footerText = (TextView) footerView.findViewById(R.id.text_footer);
        this.footerView = footerView.findViewById(R.id.view_footer);
        wrapAdapter.addFooterView(footerView);
        mRecyclerView.setNestedScrollingEnabled(false);

        orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // orderId is stored before the switch so the copy dialog and the reason dialog
                // both act on the tapped row.
                OrderFgtZhongFragment.this.orderId = OrderFgtZhongFragment.this.orders.get(position).getOrderId();
                switch (view.getId()) {
                    // The tv_cancel_order view opens the copy-order confirmation.
                    case R.id.tv_cancel_order:
                        showCopyOrderDialog();
                        break;
                    case R.id.tv_contact_drugstore:
                        // The first tap only requests the reasons list, and showReasons opens the
                        // dialog when it arrives. Later taps open the dialog at once with the
                        // stored list.
                        if (StringUtils.isEmpty(OrderFgtZhongFragment.this.reasons)) {
                            Map<String, Object> params = new HashMap();
                            params.put("dictionaryId", "9131078242860604347");
                            mPresenter.loadReasons(params);
                        } else {
                            showReasonDialog();
                        }
                        break;
                }
            }
        });

        // Pull listeners are attached before the first request so a refresh can start while page 1
        // loads.
        initRefreshLayout();
        this.loadingMore = false;
        this.pageNo = 1;
        loadOrders();
    }

    @Override
    public void showReasons(List<ReasonBean> reasons) {
        this.reasons = reasons;
        showReasonDialog();
    }

    /**
     * Same setup as initRecyclerView except that nested scrolling is left unchanged and no request
     * is made. showOrders calls it when a response arrives before the adapter exists, so starting
     * a load here would trigger yet another response.
     */
    public void initRecyclerViewWithoutLayout() {
        mStateLayout.setEmptyImage(R.drawable.default_icon_shopping_cart);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                OrderFgtZhongFragment.this.pageNo = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        orderAdapter = new OrderAllAdapter(mContext, orders);
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer, mRecyclerView, false);
        this.footerText = (TextView) footerView.findViewById(R.id.text_footer);
        this.footerView = footerView.findViewById(R.id.view_footer);
        wrapAdapter.addFooterView(footerView);

        orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderFgtZhongFragment.this.orderId = OrderFgtZhongFragment.this.orders.get(position).getOrderId();
                switch (view.getId()) {
                    case R.id.tv_cancel_order:
                        showCopyOrderDialog();
                        break;
                    case R.id.tv_contact_drugstore:
                        if (StringUtils.isEmpty(OrderFgtZhongFragment.this.reasons)) {
                            Map<String, Object> params = new HashMap();
                            params.put("dictionaryId", "9131078242860604347");
                            mPresenter.loadReasons(params);
                        } else {
                            showReasonDialog();
                        }
                        break;
                }
            }
        });

        initRefreshLayout();
    }

    public void initRefreshLayout() {
        if (refreshLayout != null) {
            // Load-more stays off while the rows do not fill the screen, so a short first page
            // cannot trigger it.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    // After a 100 ms delay the refresh resets to page 1 in replace mode.
                    // finishRefresh runs before the request, so the header closes without waiting
                    // for the response.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OrderFgtZhongFragment.this.loadingMore = false;
                            OrderFgtZhongFragment.this.pageNo = 1;
                            layout.finishRefresh();
                            loadOrders();
                        }
                    }, 100);
                }

            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    // Load-more keeps the pageNo that the last showOrders left. For example, after
                    // page 1 it is 2, so this asks for page 2 and appends the result.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OrderFgtZhongFragment.this.loadingMore = true;
                            loadOrders();
                            layout.finishLoadMore();
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * Trace of a run: the first load with pageNo 1 gets 10 rows, which replace the list, and
     * pageNo becomes 2. A load-more then gets 5, which are appended for 15 rows, and pageNo
     * becomes 3. Another load-more gets none, so hasMore becomes true, the footer text shows, and
     * pageNo still becomes 4.
     */
    @Override
    public void showOrders(BaseResponse<List<OrderListBean>> orders) {
        hasMore = false;
        // Content is shown first so a non-empty result clears any earlier empty or error state,
        // and the empty branch can then override it.
        mStateLayout.showContentView();
        if (StringUtils.isEmpty(orders.getData())) {
            // An empty result outside load-more shows the empty view and returns before pageNo++,
            // so pageNo stays 1.
            if (!loadingMore) {
                mStateLayout.showEmptyView();
                return;
            } else {
                if (pageNo > 1) {
                    OrderFgtZhongFragment.this.hasMore = true;
                }
            }
        }

        if (loadingMore) {
            // Append mode guards against null data, which can reach this point when load-more
            // returns nothing.
            if (orders.getData() != null) {
                this.orders.addAll(orders.getData());
            }
        } else {
            this.orders = orders.getData();
        }
        pageNo++;
        // Covers a response that arrives while orderAdapter is still null. The list is built first
        // so the footer fields are set before use.
        if (orderAdapter == null) {
            initRecyclerViewWithoutLayout();
        }

        if (hasMore) {
            footerText.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        }

        // Hands over the current list in case it was replaced, then notifies the wrapper so both
        // the rows and the footer are redrawn.
        orderAdapter.setOrders(this.orders);
        wrapAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        // While skipNextLoading is true, for example during a list request, no dialog appears.
        // Other presenter requests still show it.
        if (!skipNextLoading) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // The flag is consumed here rather than in showLoading, so it covers exactly one show/hide
        // pair and then resets to false.
        if (!skipNextLoading) {
            LoadingDialogManager.getInstance().dismiss();
        } else {
            skipNextLoading = false;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void setData(@Nullable Object data) {

    }

    public void showCopyOrderDialog() {
        // Returns early if the dialog is already open, so repeated taps do not stack dialogs.
        if (null != copyOrderDialog && copyOrderDialog.isDialogShowing()) {
            return;
        }
        // Built on the top activity from AppManager. Confirm and cancel both dismiss it, and only
        // confirm calls copyOrder.
        copyOrderDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                .setContent("1.再来一单将会创建一张新订单，请注意不要重复订货。\n\n2.点击确定后，购物车现有商品将被清空，而且加入购物车的商品可能会失效。")
                .setConfirm("确定", view -> onCopyOrderConfirm(view))
                .setCancel("取消", view -> onCopyOrderDismiss(view))
                .build()
                .showDialog();
    }

    public void showReasonDialog() {
        // Each call inflates a new dialog and adapter, so the selection state shown comes only
        // from the flags stored in reasons.
        reasonDialog = new Dialog(mContext, R.style.BottomDialog);
        reasonDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason, null);
        closeButton = (ImageView) reasonDialogView.findViewById(R.id.close_button);
        confirmButton = (TextView) reasonDialogView.findViewById(R.id.confirm_button);
        reasonRecyclerView = (RecyclerView) reasonDialogView.findViewById(R.id.rv_reason);
        reasonDialog.setContentView(reasonDialogView);
        Window dialogWindow = reasonDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Widens the bottom-anchored window to the full display width.
        p.width = d.getWidth();

        dialogWindow.setAttributes(p);
        reasonDialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request. orderId comes from the row tap, and
                // reasonOptionId comes from the last reason tapped.
                reasonDialog.dismiss();
                Map<String, Object> params = new HashMap();
                params.put("orderId", OrderFgtZhongFragment.this.orderId);
                params.put("reasonOptionId", OrderFgtZhongFragment.this.reasonOptionId);
                mPresenter.cancelOrder(params);
            }
        });

        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new ReasonAdapter(mContext, reasons);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: every flag is cleared, then only the tapped row is set. The flags
                // live in reasons, so the choice is still marked when the dialog is reopened.
                OrderFgtZhongFragment.this.reasonOptionId = OrderFgtZhongFragment.this.reasons.get(position).getDictionaryId();
                OrderFgtZhongFragment.this.reasonName = OrderFgtZhongFragment.this.reasons.get(position).getOptionName();
                for (ReasonBean reasonBean : reasons) {
                    reasonBean.setSelect(false);
                }
                OrderFgtZhongFragment.this.reasons.get(position).setSelect(true);
                OrderFgtZhongFragment.this.reasonAdapter.updateReasons(reasons);
            }
        });
    }

    private void onCopyOrderDismiss(View view) {
        if (copyOrderDialog != null) {
            copyOrderDialog.dismiss();
        }
    }

    /**
     * Dismisses the tip, then sends the tapped row's orderId to copyOrder.
     */
    private void onCopyOrderConfirm(View view) {
        // 关闭弹窗
        if (copyOrderDialog != null) {
            copyOrderDialog.dismiss();
        }

        // Passes App.getInstance().getAnotherName2() along with the tapped orderId, and
        // showCopyResult handles the success.
        mPresenter.copyOrder(orderId, App.getInstance().getAnotherName2());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread. The body is cast to Integer, so a body of another type throws
     * ClassCastException and a null body throws NullPointerException.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ORDER_STATUS_CHANGE")
    public void onOrderZhongEvent(MessageEvent event) {
        Integer body = (Integer) event.getBody();
        // 3 is the status this fragment posts itself after a cancellation
        if (body.intValue() != 3) {
            // Any other status reloads page 1 in replace mode.
            statusChanged = true;
            this.loadingMore = false;
            this.pageNo = 1;
            loadOrders();
        }
    }
}
