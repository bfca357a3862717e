/*
 * Shows a paged list of orders requested with processStatus "7", and lets the user cancel an order
 * with a chosen reason or copy it into a new order. lazyLoad builds the list through
 * setupOrderList, and loadOrders sends a request to the presenter. The presenter answers through
 * showOrders, which replaces or extends orderList and advances pageNo. A cancel click fetches
 * reasons once, opens a bottom dialog and submits orderId and reasonOptionId; showTip then reloads
 * page 1. The fields pageNo, loadingMore, orderId and suppressLoading are shared between these
 * callbacks, so the order in which they are set matters.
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
import com.cyvitec.fresh_arrive.contract.OrderListStatusView;
import com.cyvitec.fresh_arrive.di.OrderFgtDaiComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtDaiPresenter;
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

public class OrderFgtDaiFragment extends BaseStateFragment<OrderFgtDaiPresenter> implements OrderListStatusView {
  @BindView(R.id.recyclerView)
  WrapRecyclerView mRecyclerView;
  /**
   * Replaced by a non-empty first page, appended to on load-more, then handed to the adapter with
   * setOrders after each response.
   */
  private List<OrderListBean> orderList = new ArrayList<>();
  /**
   * Empty until showReasons stores the fetched list; the select flags set on these beans persist
   * between dialog openings.
   */
  private List<ReasonBean> reasonList = new ArrayList<>();
  private OrderAllAdapter orderAdapter;
  private WrapRecyclerAdapter wrapAdapter = null;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.stateLayout)
  StateLayout mStateLayout;
  private View emptyView;
  private TextView emptyHintView;
  private View dialogView;
  private Dialog reasonDialog;

  private ReasonAdapter reasonAdapter;

  /**
   * True only for requests started by load-more, telling showOrders to append rather than replace.
   */
  private boolean loadingMore;
  private TextView submitReasonView;
  private ImageView dialogCloseView;
  private RecyclerView reasonRecyclerView;

  /**
   * Page to request next; reset to 1 for fresh loads and incremented by every response that gets
   * past the empty-first-page return, including empty load-more pages.
   */
  private int pageNo;
  /**
   * Order of the row last clicked, read later by the cancel submit and the copy confirmation.
   */
  private String orderId;
  /**
   * Set only when a reason row is tapped and never cleared, so a submit without tapping sends the
   * previous choice, or null before any choice.
   */
  private String reasonOptionId;
  private String optionName;
  /**
   * Recomputed per response; true only when a load-more beyond page 1 returns nothing, which shows
   * the header hint text instead of emptyView.
   */
  private boolean emptyHintVisible;
  /**
   * Set by loadOrders so that the next showLoading/hideLoading pair skips the global loading
   * dialog; hideLoading clears it.
   */
  private boolean suppressLoading;

  /**
   * Kept so that a second tap does not open another copy dialog while one is showing.
   */
  private ConfirmDialog3 confirmDialog;

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_fgt, container, false);
    return view;
  }

  /**
   * All list setup happens in lazyLoad, since initData is empty.
   */
  @Override
  public boolean enableLazyLoad() {
    return true;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  public static OrderFgtDaiFragment newInstance() {
    OrderFgtDaiFragment fragment = new OrderFgtDaiFragment();
    return fragment;
  }

  @Override
  public void lazyLoad() {
    setupOrderList();
  }

  @Override
  public void showError(ParseErrorThrowableEntity error) {
    ToastUtils.showToast(mContext, error.getMsg());
  }

  /**
   * Ignores the message and shows a fixed text, then reloads page 1 and posts status 1;
   * onOrderDaiEvent skips status 1, so this reload is not repeated by its own handler.
   */
  @Override
  public void showTip(String message) {
    ToastUtils.showToast(mContext, "取消成功！");
    pageNo = 1;
    loadingMore = false;
    loadOrders();
    EventBusPoster.postOrderStatusChange(1);
  }

  /**
   * 请求订单列表数据
   */
  public void loadOrders() {
    // Order list requests skip the blocking loading dialog; the pull-to-refresh and load-more
    // indicators stand in for it.
    suppressLoading = true;
    Map<String, Object> params = new HashMap<>();
    params.put("pageNo", pageNo);
    params.put("pageSize", 10);
    params.put("processStatus", "7");
    mPresenter.loadOrderList(params);
  }

  @Override
  public void showCopyResult(String orderStatus) {
    ToastUtils.showToast(mContext, "复制成功!");
    EventBusPoster.postShoppingCartRefresh();
    MainActivity.launchAndKillAll("shoppingcart");
  }

  /**
   * 设置订单列表
   */
  public void setupOrderList() {
    mStateLayout.setEmptyImage(R.drawable.im_order_list_bg);
    // A refresh from the state layout restarts at page 1 and replaces the list.
    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        loadingMore = false;
        pageNo = 1;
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


    // Inflated against the recycler view without attaching, so its layout params resolve;
    // showOrders toggles its hint text and emptyView children.
    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_table_empty, mRecyclerView, false);
    emptyHintView = headerView.findViewById(R.id.tvTableEmpty);
    emptyView = headerView.findViewById(R.id.emptyView);
    wrapAdapter.addHeaderView(headerView);

    mRecyclerView.setNestedScrollingEnabled(false);
    orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Captured before the switch so that either dialog acts on this row.
        orderId = orderList.get(position).getOrderId();
        switch (view.getId()) {
          case R.id.tvCancelOrder:
            //选择取消订单原因
            if (StringUtils.isEmpty(reasonList)) {
              Map<String, Object> params = new HashMap<>();
              params.put("dictionaryId", "9131078242860604347");
              mPresenter.loadReasons(params);
            } else {
              showReasonDialog();
            }
            break;
          case R.id.tvCopyOrder:
            //提示是否再来一单
            showCopyOrderDialog();
            break;
        }
      }
    });
    setupRefreshLayout();

    loadingMore = false;
    pageNo = 1;
    loadOrders();
  }


  /**
   * Caching the list here means later cancel clicks open the dialog directly.
   */
  @Override
  public void showReasons(List<ReasonBean> reasonList) {
    this.reasonList = reasonList;
    showReasonDialog();
  }

  /**
   * Repeats setupOrderList without disabling nested scrolling and without the initial load;
   * showOrders calls it when a response arrives while orderAdapter is still null.
   */
  public void rebuildOrderAdapter() {
    mStateLayout.setEmptyImage(R.drawable.im_order_list_bg);
    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        loadingMore = false;
        pageNo = 1;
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


    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_table_empty, mRecyclerView, false);
    emptyHintView = headerView.findViewById(R.id.tvTableEmpty);
    emptyView = headerView.findViewById(R.id.emptyView);
    wrapAdapter.addHeaderView(headerView);

    orderAdapter.setOnClickListener(new OrderAllAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        orderId = orderList.get(position).getOrderId();
        switch (view.getId()) {
          case R.id.tvCancelOrder:
            //选择取消订单原因
            if (StringUtils.isEmpty(reasonList)) {
              Map<String, Object> params = new HashMap<>();
              params.put("dictionaryId", "9131078242860604347");
              mPresenter.loadReasons(params);
            } else {
              showReasonDialog();
            }
            break;
          case R.id.tvCopyOrder:
            //提示是否再来一单
            showCopyOrderDialog();
            break;
        }
      }
    });
    setupRefreshLayout();
  }

  /**
   * 设置refresher
   */
  public void setupRefreshLayout() {
    // The bound view may be absent, so setup is skipped rather than failing.
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull final RefreshLayout layout) {
        // After 100 ms, the indicator is closed before the request is sent, so it does not wait
        // for the data.
        layout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            loadingMore = false;
            pageNo = 1;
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
            // pageNo is not touched here; it already points past the last loaded page because
            // showOrders incremented it.
            loadingMore = true;
            loadOrders();
            layout.finishLoadMore();
          }
        }, 100);
      }
    });
  }

  @Override
  public void showOrders(BaseResponse<List<OrderListBean>> result) {
    emptyHintVisible = false;
    // Content is shown first; an empty first page then switches to the empty view.
    mStateLayout.showContentView();
    // Example: a first load returning nothing shows the empty view and returns, with pageNo left
    // at 1 and the old orderList kept. A load-more of page 3 returning nothing sets the hint,
    // appends nothing and moves pageNo to 4.
    if (StringUtils.isEmpty(result.getData())) {
      if (!loadingMore) {
        mStateLayout.showEmptyView();
        return;
      } else {
        if (pageNo > 1) {
          emptyHintVisible = true;
        }
      }
    }
    if (loadingMore) {
      if (result.getData() != null) {
        orderList.addAll(result.getData());
      }
    } else {
      // Reached only with non-empty data, because an empty first page has already returned.
      orderList = result.getData();
    }
    // Example: the first page returns 10 orders, so pageNo goes from 1 to 2 and the next load-more
    // asks for page 2.
    pageNo++;
    if (orderAdapter == null) {
      rebuildOrderAdapter();
    }
    if (emptyHintVisible) {
      emptyHintView.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
    } else {
      emptyHintView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    }
    orderAdapter.setOrders(orderList);
    // The wrap adapter is notified, not orderAdapter, so the header and the rows refresh together.
    wrapAdapter.notifyDataSetChanged();
  }

  @Override
  public void setData(@Nullable Object data) {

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
  public void showLoading() {
    // Covers only one show/hide pair per loadOrders call; other presenter requests still show the
    // dialog.
    if (!suppressLoading)
      LoadingDialogManager.getInstance().show(getActivity());
  }

  @Override
  public void hideLoading() {
    if (!suppressLoading)
      LoadingDialogManager.getInstance().dismiss();
    else suppressLoading = false;

  }

  /**
   * 显示再来一单确认对话框
   */
  public void showCopyOrderDialog() {
    // A new dialog is built only when none exists or the previous one has closed; it is attached
    // to the top activity.
    if (confirmDialog == null || !confirmDialog.isDialogShowing()) {
      confirmDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
          .setContent("1.再来一单将会创建一张新订单，请注意不要重复订货。\n" +
              "\n" +
              "2.点击确定后，购物车现有商品将被清空，而且加入购物车的商品可能会失效。")
          .setConfirm("确定", this::onCopyOrderConfirm)
          .setCancel("取消", this::onCopyOrderDismiss)
          .build()
          .showDialog();
    }
  }

  /**
   * 隐藏再来一单确认对话框
   */
  private void onCopyOrderDismiss(View view) {
    if (confirmDialog != null) confirmDialog.dismiss();
  }

  /**
   * 确认再来一单
   */
  private void onCopyOrderConfirm(View view) {
    if (confirmDialog != null) confirmDialog.dismiss();
    // Uses the orderId of the row clicked before the dialog opened.
    mPresenter.copyOrder(orderId, App.getInstance().getAnotherName2());
  }


  /**
   * Builds a fresh dialog and adapter on every call, pinned to the bottom and stretched to the
   * display width.
   */
  public void showReasonDialog() {
    reasonDialog = new Dialog(mContext, R.style.leave_dialog);
    dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason, null);
    dialogCloseView = dialogView.findViewById(R.id.ivDialogClose);
    submitReasonView = dialogView.findViewById(R.id.tvSubmitReason);
    reasonRecyclerView = dialogView.findViewById(R.id.reasonView);
    reasonDialog.setContentView(dialogView);

    Window window = reasonDialog.getWindow();
    window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置

    Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
    WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
    p.width = d.getWidth();   //宽度设置为全屏
    window.setAttributes(p);

    reasonDialog.show();
    dialogCloseView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reasonDialog.dismiss();
      }
    });
    submitReasonView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog closes before the request; the outcome is reported through showTip or
        // showError.
        reasonDialog.dismiss();
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("reasonOptionId", reasonOptionId);
        mPresenter.cancelOrder(param);

      }
    });

    reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    reasonAdapter = new ReasonAdapter(mContext, reasonList);
    reasonRecyclerView.setAdapter(reasonAdapter);

    reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        reasonOptionId = reasonList.get(position).getDictionaryId();
        optionName = reasonList.get(position).getOptionName();
        // All flags are cleared before the tapped one is set, so at most one reason shows as
        // selected.
        for (ReasonBean reason : reasonList) {
          reason.setSelect(false);
        }
        reasonList.get(position).setSelect(true);
        reasonAdapter.updateReasons(reasonList);
      }
    });
  }
  @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ORDER_STATUS_CHANGE")
  public void onOrderDaiEvent(MessageEvent event) {
    int status = (int) event.getBody();
    if (status != 1) {
      orderChanged = true;
      loadingMore = false;
      pageNo = 1;
      loadOrders();
    }
  }

  private boolean orderChanged;


  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Injects the presenter with this fragment as its view; this has to happen before any
    // mPresenter call.
    OrderFgtDaiComponentImpl
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }


  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }
}
