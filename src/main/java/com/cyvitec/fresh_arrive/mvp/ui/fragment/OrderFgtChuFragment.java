/*
 * Shows a paged list of orders requested with processStatus "11", ten per page, and lets the user
 * repeat an order or cancel it with a chosen reason. lazyLoad builds the list and sends the first
 * request through the presenter. showOrders then replaces or appends to orderList depending on
 * loadingMore and advances pageNumber, so pull-to-refresh, load-more, the state layout and
 * event-bus reloads all set that pair of fields before calling loadOrders. Item clicks record
 * selectedOrderId, which the repeat-order dialog and the cancel-reason dialog later send to the
 * presenter. After a cancel succeeds, the list reloads and an order-status event with body 2 is
 * posted, which this fragment's own subscriber ignores.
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
import com.cyvitec.fresh_arrive.contract.OrderStatusView;
import com.cyvitec.fresh_arrive.di.DaggerOrderFgtChuComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtChuPresenter;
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

public class OrderFgtChuFragment extends BaseStateFragment<OrderFgtChuPresenter> implements OrderStatusView {



    @BindView(R.id.tempRecyclerView)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderAllAdapter orderAdapter;
    private WrapRecyclerAdapter wrapAdapter = null;
    /**
     * True when the pending request should append to orderList (load-more). False when its result
     * should replace the list, as after any page-1 reload.
     */
    private boolean loadingMore;
    /**
     * Page number sent by the next loadOrders. Each reload path resets it to 1, and showOrders
     * increments it after every response it does not reject as an empty first page.
     */
    private int pageNumber;
    private boolean suppressLoading;// 是否显示等大加载

    /**
     * The same list the adapter shows and the click listener indexes by position, so showOrders
     * must hand any replacement list back to the adapter.
     */
    private List<OrderListBean> orderList = new ArrayList<>();
    private View headerView;
    private TextView headerTextView;
    private boolean headerVisible;// 显示头部

    //取消原因对话框
    private Dialog reasonDialog;
    private View reasonDialogView;
    private ImageView closeButton;
    private TextView submitButton;
    private RecyclerView reasonRecyclerView;
    private ReasonAdapter reasonAdapter;
    //存储选取的原因名称
    private String selectedOrderId,selectedReasonId,selectedReasonName;
    /**
     * Cancellation reasons are fetched once from the presenter. While the list is empty, tapping
     * cancel requests it; afterwards the cached list and its selection flags are reused.
     */
    private List<ReasonBean> reasonList = new ArrayList<>();
    private boolean needReload;

    @BindView(R.id.optray)
    StateLayout mStateLayout;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_chu, container, false);
    }

    /**
     * Builds the list and header, then requests page 1; runs once from lazyLoad.
     */
    public void setupContentView() {
        mStateLayout.setEmptyImage(R.drawable.err_empty_data);
        // A refresh from the state layout resets to page 1 in replace mode, the same reset that
        // pull-to-refresh and event reloads use.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNumber = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        orderAdapter = new OrderAllAdapter(mContext, orderList);
        // The wrapper adds header support around orderAdapter. showOrders notifies the wrapper
        // rather than orderAdapter, so the header and the orders redraw together.
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // 头部
        View listHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recycler_listheader, mRecyclerView, false);
        headerTextView = (TextView) listHeader.findViewById(R.id.txtPreMsg);
        headerView = listHeader.findViewById(R.id.llPreMsg);
        wrapAdapter.addHeaderView(listHeader);
        // Nested scrolling is switched off here only, not in setupListAdapter.
        mRecyclerView.setNestedScrollingEnabled(false);

        // 点击事件
        orderAdapter.setOnClickListener((view, position) -> {
            // Recorded before branching, so both the repeat-order flow and the cancel flow act on
            // the order whose button was tapped.
            selectedOrderId = orderList.get(position).getOrderId();
            switch (view.getId()) {

                case R.id.item_commodity_foot_tag:
                    showCopyOrderDialog();
                    break;
                case R.id.item_commodity_foot_name:
                    if (StringUtils.isEmpty(reasonList)) {
                        final Map<String, Object> map = new HashMap<>();
                        map.put("dictionaryId", "9131078242860604347");
                        // This call is asynchronous: the dialog opens from showReasons once the
                        // presenter returns the list, not here.
                        mPresenter.loadReasons(map);
                    } else {
                        showReasonDialog();
                    }
                    break;
            }
        });

        setupRefresh();

        // The first request starts in replace mode at page 1.
        loadingMore = false;
        pageNumber = 1;
        loadOrders();
    }

    /**
     * Does the same list, header and click setup as setupContentView, but without disabling nested
     * scrolling and without requesting a page. showOrders calls it when a response arrives before
     * the adapter exists, so no second request is sent.
     */
    public void setupListAdapter() {
        mStateLayout.setEmptyImage(R.drawable.err_empty_data);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNumber = 1;
                loadOrders();
            }

            @Override
            public void onRetry() {
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        orderAdapter = new OrderAllAdapter(mContext, orderList);
        wrapAdapter = new WrapRecyclerAdapter(orderAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // 头部
        View listHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recycler_listheader, mRecyclerView, false);
        headerTextView = (TextView) listHeader.findViewById(R.id.txtPreMsg);
        headerView = listHeader.findViewById(R.id.llPreMsg);
        wrapAdapter.addHeaderView(listHeader);


        // 点击事件
        orderAdapter.setOnClickListener((view, position) -> {
            selectedOrderId = orderList.get(position).getOrderId();
            switch (view.getId()) {

                case R.id.item_commodity_foot_tag:
                    showCopyOrderDialog();
                    break;
                case R.id.item_commodity_foot_name:
                    if (StringUtils.isEmpty(reasonList)) {
                        final Map<String, Object> map = new HashMap<>();
                        map.put("dictionaryId", "9131078242860604347");
                        mPresenter.loadReasons(map);
                    } else {
                        showReasonDialog();
                    }
                    break;
            }
        });

        setupRefresh();
    }

    /**
     * 设置刷新
     */
    public void setupRefresh() {
        if (refreshLayout != null) {
            // Load-more triggers only once the list fills the screen, so a short first page does
            // not immediately request page 2.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    // The 100 ms delay posts the reset to the layout's message queue.
                    // finishRefresh is called before loadOrders, so the spinner stops without
                    // waiting for the response.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNumber = 1;
                            layout.finishRefresh();
                            loadOrders();
                        }
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout layout) {
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageNumber stays as showOrders last advanced it, so this asks for
                            // the page after the last one received, e.g. page 2 after the first
                            // response.
                            loadingMore = true;
                            loadOrders();
                            layout.finishLoadMore();
                        }
                    }, 100);
                }
            });
        }
    }

    public void loadOrders() {
        // Marks this request as silent: showLoading skips the dialog, and the following
        // hideLoading only clears this flag.
        suppressLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNumber);
        map.put("pageSize", 10);
        map.put("processStatus", "11");
        mPresenter.loadOrderList(map);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // The dialog appears only while suppressLoading is false, that is, for calls not preceded
        // by a loadOrders since the last hideLoading.
        if (!suppressLoading) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Consumes the silent flag once. The first hideLoading after loadOrders resets the flag
        // instead of dismissing, so later requests show the dialog again.
        if (!suppressLoading) {
            LoadingDialogManager.getInstance().dismiss();
        } else {
            suppressLoading = false;
        }
    }

    @Override
    public void showOrders(BaseResponse<List<OrderListBean>> entity) {
        headerVisible = false;
        mStateLayout.showContentView();
        // An empty first page shows the empty view and leaves orderList and pageNumber unchanged.
        // An empty load-more page falls through and still advances pageNumber.
        if (StringUtils.isEmpty(entity.getData())) {
            if (!loadingMore) {
                mStateLayout.showEmptyView();
                return;
            } else if (pageNumber > 1) {
                headerVisible = true;
            }
        }

        if (loadingMore) {
            if (entity.getData() != null) {
                orderList.addAll(entity.getData());
            }
        } else {
            // This replaces the reference, not the list contents. setOrders below passes the new
            // list to the adapter, so the click handler and the adapter keep sharing one object.
            orderList = entity.getData();
        }
        // Example: after the first response pageNumber goes from 1 to 2. The next load-more then
        // requests page 2 and leaves pageNumber at 3.
        pageNumber++;
        headerVisible = false;
        // Only a response that arrives before lazyLoad has built the list takes this path.
        if (orderAdapter == null) {
            setupListAdapter();
        }

        // 头部显示/隐藏
        if (headerVisible) {
            headerTextView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        } else {
            headerTextView.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        }

        // Notifying the wrapper redraws the header and the orders after either a replace or an
        // append.
        orderAdapter.setOrders(orderList);
        wrapAdapter.notifyDataSetChanged();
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 订单状态变化时重新加载列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ORDER_STATUS_CHANGE")
    public void onOrderChuEvent(MessageEvent event) {

        // The cast and unboxing throw if the body is null or not an Integer. Value 2 is skipped
        // because showTip posts 2 right after reloading this list itself.
        if((Integer)event.getBody() !=2){
            needReload = true;
            loadingMore = false;
            pageNumber = 1;
            loadOrders();
        }



    }

    @Override
    public void showCopyResult(String msg) {
        // The repeat order succeeded: this posts a shopping-cart refresh and calls
        // MainActivity.launchAndKillAll with "shoppingcart".
        ToastUtils.showToast(mContext,"复制成功!");
        EventBusPoster.postShoppingCartRefresh();
        MainActivity.launchAndKillAll("shoppingcart");
    }

    @Override
    public void showTip(String msg) {
        ToastUtils.showToast(mContext,"取消成功！");
        // The cancel succeeded: reload page 1 in replace mode, then post status 2 so other
        // subscribers reload while this fragment's own handler skips it.
        pageNumber =1;
        loadingMore = false;
        loadOrders();
        EventBusPoster.postOrderStatusChange(2);
    }

    @Override
    public void showReasons(List<ReasonBean> l) {
        // Caches the fetched reasons so later cancel taps open the dialog without another request.
        reasonList = l;
        showReasonDialog();
    }

    @Override
    public void showError(ParseErrorThrowableEntity errorEntity) {
        ToastUtils.showToast(mContext,errorEntity.getMsg());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderFgtChuComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void lazyLoad() {
        // Every call rebuilds both adapters and the header and sends a page-1 request.
        setupContentView();
    }
    /**
     * The last repeat-order dialog, kept so a new one is built only when it is absent or no longer
     * showing.
     */
    ConfirmDialog3 confirmDialog;



    public void showCopyOrderDialog() {
        // Prevents stacked dialogs when the repeat-order button is tapped repeatedly.
        if (confirmDialog == null || !confirmDialog.isDialogShowing()) {
            confirmDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                    .setContent("1.再来一单将会创建一张新订单，请注意不要重复订货。\n\n2.点击确定后，购物车现有商品将被清空，而且加入购物车的商品可能会失效。")
                    .setConfirm("确定", view -> onCopyOrderConfirm(view))
                    .setCancel("取消", view -> dismissConfirmDialog(view))
                    .build()
                    .showDialog();
        }
    }

    private void onCopyOrderConfirm(View view) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // Sends the order recorded at the last item click, together with
        // App.getInstance().getAnotherName2().
        mPresenter.copyOrder(selectedOrderId, App.getInstance().getAnotherName2());
    }

    private void dismissConfirmDialog(View view) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    public void showReasonDialog() {
        //加载布局文件
        reasonDialog = new Dialog(mContext, R.style.MyDialog);
        reasonDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason, null);
        closeButton = reasonDialogView.findViewById(R.id.iv_cancel);
        submitButton = reasonDialogView.findViewById(R.id.tv_voucher_try_again);
        reasonRecyclerView = reasonDialogView.findViewById(R.id.rv_reason);
        reasonDialog.setContentView(reasonDialogView);
        Window dialogWindow = reasonDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗口宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        //获取对话框当前布局参数
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //宽度设置为屏幕
        p.width = d.getWidth();
        // The dialog is anchored to the bottom and spans the full display width.
        dialogWindow.setAttributes(p);
        reasonDialog.show();

        //设置窗口监听
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });
        // Submit dismisses the dialog first, then sends the recorded order id with the last reason
        // picked as reasonOptionId.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
                //提交取消申请
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", selectedOrderId);
                map.put("reasonOptionId", selectedReasonId);
                mPresenter.cancelOrder(map);
            }
        });
        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, 1, false));
        reasonAdapter = new ReasonAdapter(mContext, reasonList);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: every flag is cleared, the tapped one is set, and the whole list
                // is pushed back to the adapter.
                selectedReasonId = reasonList.get(position).getDictionaryId();
                selectedReasonName = reasonList.get(position).getOptionName();
                for (ReasonBean bean : reasonList) {
                    bean.setSelect(false);
                }
                reasonList.get(position).setSelect(true);
                reasonAdapter.updateReasons(reasonList);
            }
        });
    }
}
