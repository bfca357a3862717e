/*
 * Shows one order's details and lets the user cancel it, re-order it or open its PDF. initData
 * reads the orderCode and orderId extras, builds a list whose inner adapter holds the commodities
 * between a header view and a footer view, and asks the presenter for the detail and the PDF info.
 * The presenter answers through the show* callbacks. showOrderDetail fills the views and sets
 * cancelable, which the cancel button reads. Cancelling goes tap → getReasons (only while no
 * reasons are held) → showReasons → reason dialog → cancelOrder → showCancelResult, which fetches
 * the detail again so status and button state refresh.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.util.FileOpener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.OrderDetailView;
import com.cyvitec.fresh_arrive.di.DaggerOrderDetailComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.OrderDetailAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    /**
     * Bound in the binding class when the layout is attached, so these are non-null from initData
     * on.
     */
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    /**
     * 处理状态
     */
    private int processStatus;

    /**
     * 是否可取消
     */
    private boolean cancelable;

    /**
     * Holds wrapAdapter, which places headView above and footerView below the commodity rows of
     * orderDetailAdapter.
     */
    @BindView(R.id.mRecyclerView)
    WrapRecyclerView mRecyclerView;
    private WrapRecyclerAdapter wrapAdapter = null;
    private OrderDetailAdapter orderDetailAdapter = null;

    /**
     * Header views, found inside headView in initData; null until then.
     */
    private TextView orderCodeView;
    private TextView sendDateView;
    private TextView canceledView;

    /**
     * Footer views, found inside footerView in initData and written by showOrderDetail.
     */
    private TextView orderTimeView;
    private TextView varietySumView;
    private TextView summationView;
    private TextView realAmountView;

    /**
     * orderCode keys the detail requests; orderId keys the PDF info, copy and cancel requests.
     */
    private String orderCode;
    private String orderId;
    /**
     * Null until the first showOrderDetail, which is why the item click handler checks it.
     */
    private OrderDetailBean orderDetail;

    /**
     * Starts empty and is replaced by showReasons; the dialog marks the selected reason by
     * changing these same beans in place.
     */
    private List<ReasonBean> reasons = new ArrayList<>();
    private Dialog reasonDialog;
    private View reasonDialogView;
    private ImageView closeButton;
    private TextView confirmButton;
    private RecyclerView reasonRecyclerView;
    private ReasonAdapter reasonAdapter;
    /**
     * Null until a reason row is tapped; confirm sends whatever value it holds at that moment.
     */
    private String reasonOptionId;

    /**
     * At most one of pdfInfo and pdfUrl is in use: showPdf sets pdfInfo and empties pdfUrl,
     * showNotice sets pdfInfo to null and stores the url.
     */
    private PDFInfo pdfInfo;
    private String pdfUrl;
    /**
     * Kept so the confirm and cancel handlers can dismiss it, and so a second tap does not open
     * another copy while one is showing.
     */
    ConfirmDialog3 copyOrderDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setListener(this::onTitleBarClick);
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // Action 2 closes the screen. Action 3 is the right-hand PDF button: with no
                // pdfInfo it opens pdfUrl through FileOpener, but only if that string is
                // non-empty. With pdfInfo, a fileSize of 10 or more (for example 12) goes to
                // ResourceUtils.openUrl, and a smaller one (for example 5) opens in
                // PDFHtmlActivity.
                switch (i) {
                    case 2:
                        finish();   //退出当前activity
                        break;
                    case 3://右侧按钮
                        if(pdfInfo == null) {
                            if(!TextUtils.isEmpty(pdfUrl)) {
                                FileOpener.open(OrderDetailActivity.this, pdfUrl);
                            }
                        } else {
                            if(pdfInfo.getFileSize() >= 10) {
                                ResourceUtils.openUrl(pdfInfo.getFileUrl());
                            } else {
                                PDFHtmlActivity.start(OrderDetailActivity.this, pdfInfo.getFileUrl());
                            }
                        }
                        break;
                }
            }
        });
        // Either extra can be null if the caller did not put it; both are passed on to the
        // presenter unchanged.
        orderCode = getIntent().getStringExtra("orderCode");
        orderId = getIntent().getStringExtra("orderId");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        orderDetailAdapter = new OrderDetailAdapter(this);
        wrapAdapter = new WrapRecyclerAdapter(orderDetailAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        orderDetailAdapter.setOnClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only a position inside the commodity list opens a commodity page, and only once
                // the detail has arrived.
                if(orderDetail != null && orderDetail.getCommodities() != null && orderDetail.getCommodities().size() > pos) {
                    String  commodityID = orderDetail.getCommodities().get(pos).getCommodityId();
                    CommodityActivity.openCommodity(OrderDetailActivity.this, commodityID, false);
                }
            }
        });
        /************添加header*****************/
        View headView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_head, mRecyclerView, false);
        // The header and footer views are looked up before they are handed to wrapAdapter, so
        // showOrderDetail can write to them directly later.
        sendDateView = headView.findViewById(R.id.sendDateView);
        orderCodeView = headView.findViewById(R.id.orderCodeView);
        canceledView = headView.findViewById(R.id.canceledView);
        wrapAdapter.addHeaderView(headView);

        /************添加footer*****************/
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_footer, mRecyclerView, false);
        orderTimeView = footerView.findViewById(R.id.orderTimeView);
        varietySumView = footerView.findViewById(R.id.varietySumView);
        summationView = footerView.findViewById(R.id.summationView);
        realAmountView = footerView.findViewById(R.id.realAmountView);
        wrapAdapter.addFooterView(footerView);

        // The two requests are independent: the detail returns through showOrderDetail, and the
        // PDF info through showPdf or showNotice.
        mPresenter.getOrderDetail(orderCode);
        mPresenter.getPdfInfo(orderId);
    }

    @OnClick({R.id.tvCancel, R.id.tvCopy})
    public void detailClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel://取消订单
                // cancelable stays false until showOrderDetail allows it, so a tap before the
                // detail loads only shows the toast.
                if(cancelable) {
                    // Reasons are fetched only while the list is empty. showReasons then opens the
                    // dialog, so an empty server result triggers a fetch on every tap.
                    if(StringUtils.isEmpty(reasons)) {
                        Map<String, Object> reasonMap = new HashMap<>();
                        reasonMap.put("dictionaryId", "9131078242860604347");
                        mPresenter.getReasons(reasonMap);//先走getReasons再显示dialog
                    } else
                        showReasonDialog();
                } else
                    ToastUtils.showToast(this, "当前状态不可以取消订单!");
                break;
            case R.id.tvCopy://复制订单
                showCopyOrderDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Dismisses first, then asks the presenter to copy this order with the app's anotherName2
     * value; showCopyResult handles success.
     */
    private void onCopyOrderConfirm(View view) {
        if(copyOrderDialog != null) copyOrderDialog.dismiss();
        mPresenter.copyOrder(orderId, App.getInstance().getAnotherName2());
    }

    private void onCopyOrderDismiss(View view) {
        //取消
        if(copyOrderDialog != null) copyOrderDialog.dismiss();
    }

    /**
     * A new dialog is built only when none is showing, so repeated taps do not stack dialogs. It
     * is attached to the top activity held by AppManager.
     */
    public void showCopyOrderDialog() {
        if(copyOrderDialog == null || !copyOrderDialog.isDialogShowing()) {
            copyOrderDialog = ConfirmDialog3
                    .builder(AppManager.getAppManager().getTopActivity())
                    .setContent("1.再来一单将会创建一张新订单，请注意不要重复订货。\n\n2.点击确定后，购物车现有商品将被清空，而且加入购物车的商品可能会失效。")
                    .setConfirm("确定", view -> onCopyOrderConfirm(view))
                    .setCancel("取消", view -> onCopyOrderDismiss(view))
                    .build()
                    .showDialog();
        }
    }


    /**
     * Actions 2 and 3 both finish the activity.
     */
    private void onTitleBarClick(View view, int action, String cartID) {
        switch (action) {
            case 2:
                finish();   //退出当前activity
                break;
            case 3:
                finish();
                break;
        }
    }
    @Override
    public void showError(ParseErrorThrowableEntity t) {
        ToastUtils.showToast(this, t.getMsg());
    }

    /**
     * 取消订单成功
     */
    @Override
    public void showCancelResult(String orderId) {
        // Posts status 4 to listeners, then fetches the detail again so the canceled label and the
        // cancel button follow the new status.
        EventBusPoster.postOrderStatusChange(4);
        //重新拉取订单
        mPresenter.getOrderDetail(orderCode);
    }

    @Override
    public void showCopyResult(String result) {
        // After a successful copy the cart is told to refresh, and MainActivity is launched on its
        // shoppingcart tab with the other activities closed.
        ToastUtils.showToast(this, "复制成功!");
        EventBusPoster.postShoppingCartRefresh();
        MainActivity.launchAndKillAll("shoppingcart");
    }

    @Override
    public void showReasons(List<ReasonBean> reasons) {
        // Keeps the list so later taps on cancel open the dialog without another request.
        this.reasons = reasons;
        showReasonDialog();
    }

    /**
     * 显示取消选项
     */
    public void showReasonDialog() {
        // Builds a fresh dialog and views on every call, overwriting the previous references. The
        // window is placed at the bottom and stretched to the display width after the content view
        // is set.
        reasonDialog = new Dialog(this, R.style.DialogStyleBottom);

        reasonDialogView = LayoutInflater.from(this).inflate(R.layout.layout_order_reason_dialog, null);
        closeButton = reasonDialogView.findViewById(R.id.closeButton);
        confirmButton = reasonDialogView.findViewById(R.id.confirmButton);
        reasonRecyclerView = reasonDialogView.findViewById(R.id.reasonRecyclerView);

        reasonDialog.setContentView(reasonDialogView);
        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        Display d = getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();        //宽度设置为屏幕宽度
        window.setAttributes(p);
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
                // Sends the order id and the reason chosen in the list, then waits for
                // showCancelResult.
                reasonDialog.dismiss();
                Map<String, Object> reasonMap = new HashMap<>();
                reasonMap.put("orderId", orderId);
                reasonMap.put("reasonOptionId", reasonOptionId);
                mPresenter.cancelOrder(reasonMap);
            }
        });

        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonRecyclerView.setAdapter(reasonAdapter);

        reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: every flag is cleared, the tapped one is set, and the adapter
                // redraws. For example, tapping row 1 after row 0 leaves only row 1 selected and
                // reasonOptionId set to row 1's dictionaryId.
                reasonOptionId = reasons.get(position).getDictionaryId();
                for(ReasonBean bean : reasons) {
                    bean.setSelect(false);
                }
                reasons.get(position).setSelect(true);
                reasonAdapter.updateReasons(reasons);
            }
        });
    }

    /**
     * 设置订单详情界面数据展示
     * @param orderDetail 订单详情
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // processStatus decides the screen state. Status 2 shows the canceled label. Cancelling is
        // enabled only for status 7 with orderStatus "0"; status 7 with orderStatus "1", or any
        // other status, greys the button and sets cancelable to false.
        this.orderDetail = orderDetail;
        processStatus = orderDetail.getProcessStatus();

        orderCodeView.setText(orderDetail.getOrderCode());
        sendDateView.setText("送货日期：" + StringUtils.formatDate(orderDetail.getOrderTime(), "yyyy-MM-dd"));
        orderTimeView.setText("下单时间：" + StringUtils.formatDate(orderDetail.getOrderCreateTime(), "yyyy-MM-dd HH:mm"));

        if(orderDetail.getProcessStatus() == 2) {
            canceledView.setText("已取消");
            canceledView.setTextColor(Color.parseColor("#999999"));
            canceledView.setVisibility(View.VISIBLE);
        } else
            canceledView.setVisibility(View.INVISIBLE);

        if(orderDetail.getProcessStatus() != 7) {
            tvCancel.setTextColor(Color.parseColor("#cccccc"));
            tvCancel.setBackgroundResource(R.drawable.bg_btn_stroke_gray_round);
            cancelable = false;
        } else if(orderDetail.getOrderStatus().equals("0")) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setTextColor(Color.parseColor("#666666"));
            cancelable = true;
        } else {
            tvCancel.setTextColor(Color.parseColor("#cccccc"));
            tvCancel.setBackgroundResource(R.drawable.bg_btn_stroke_gray_round);
            cancelable = false;
        }

        varietySumView.setText("品种合计：" + orderDetail.getVarietySum());
        summationView.setText("¥" + orderDetail.getSummation());

        //根据状态判断实际金额的显示
        if(orderDetail.getProcessStatus() == 15 ||
                orderDetail.getProcessStatus() == 19) {
            if(CommonUtils.isEmpty(orderDetail.getRealAmount())) {
                realAmountView.setText("¥--");
            } else
                realAmountView.setText("¥" + orderDetail.getRealAmount());

            commonTitleBar.getRightTextView().setTextColor(ResourceUtils.getColor(this, R.color.white));
        } else {
            realAmountView.setText("¥--");
            commonTitleBar.getRightTextView().setTextColor(ResourceUtils.getColor(this, R.color.commute_green));//设置PDF文字颜色
        }
        // processStatus is passed along with the rows so the inner adapter can draw them according
        // to the order state.
        orderDetailAdapter.setData(orderDetail.getCommodities(), processStatus);
        // The rows, header and footer live inside the wrap adapter, so it is refreshed for the
        // new items and text to show.
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String url) {
        this.pdfInfo = null;//未走PdfInfo流程，设置为null
        this.pdfUrl = url;
    }

    @Override
    public void showPdf(PDFInfo info) {
        this.pdfInfo = info;
        this.pdfUrl = "";
    }

    @Override
    public void showLoading() {
        // One shared loading dialog, shown on this activity and dismissed in hideLoading.
        LoadingDialogManager.getInstance().show(OrderDetailActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view; it must run before initData, which
        // calls mPresenter.
        DaggerOrderDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
