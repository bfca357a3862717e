/*
 * Shows one order's details and lets the user cancel it, reorder it, copy its number, open its PDF
 * or follow its delivery. initData reads the orderCode and orderId extras and asks the presenter
 * for the detail (by code) and the PDF (by id). Results come back through the view callbacks:
 * showOrderDetail fills every view and keeps the bean and the cancel flag for the click handlers,
 * while showPdf and showNotice set the PDF state that the title bar reads. Cancelling first loads
 * a reason list once and caches it, then picks a reason in a bottom dialog and sends cancelOrder.
 * showTip posts a status event and reloads the detail.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.WindowManager;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ToastUtils;
import com.cyvitec.fresh_arrive.contract.OrderDetailView2;
import com.cyvitec.fresh_arrive.di.DaggerOrderDetailPageComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPagePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.IconOrderAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单明细界面
 */
public class OrderDetailPageActivity extends BaseActivity<OrderDetailPagePresenter> implements OrderDetailView2 {


    @BindView(R.id.common_title_bar)     CommonTitleBar commonTitleBar;
    /**
     * 订单编号
     */
    @BindView(R.id.tv_order_no)       TextView       tvOrderNo;
    @BindView(R.id.remark)            TextView       remark;
    @BindView(R.id.tv_order_send_time)TextView       tvOrderSendTime;
    @BindView(R.id.tv_order_time)     TextView       tvOrderTime;
    @BindView(R.id.tv_pay_time)       TextView       tvPayTime;
    @BindView(R.id.tv_user_type)      TextView       tvUserType; //后/预付费客户

    @BindView(R.id.tv_name_and_phone) TextView       tvNameAndPhone;
    @BindView(R.id.tv_address_detail) TextView       tvAddressDetail;

    @BindView(R.id.recycler_h)        RecyclerView   recyclerH;
    /**
     * 共N件
     */
    @BindView(R.id.tv_shop_num)        TextView      tvShopNum;
    /**
     * 商品总价
     */
    @BindView(R.id.tv_sum_money)         TextView    tvSumMoney;
    /**
     * 运费
     */
    @BindView(R.id.tv_yf)                TextView   tvYf;
    /**
     * 再来一单
     */
    @BindView(R.id.tv_copy)              TextView   tvCopy;
    @BindView(R.id.tv_cancel)            TextView   tvCancel;

    /**
     * 复制订单编号按钮
     */
    @BindView(R.id.tv_txt_copy)          TextView   tvTxtCopy;

    /**
     * 实付金额
     */
    @BindView(R.id.tv_real_amount)       TextView   tvRealAmount;

    /**
     * 配送进度
     */
    @BindView(R.id.delivery_status)         TextView   deliveryStatus;
    @BindView(R.id.iv_delivery_status)      ImageView  ivDeliveryStatus;
    @BindView(R.id.iv_right_arrow)          ImageView  ivRightArrow;
    @BindView(R.id.delivery_desc)           TextView   deliveryDesc;
    @BindView(R.id.ll_right)                LinearLayout  llRight;
    /**
     * Server id of the order, sent with the PDF, copy, cancel and delivery-progress requests,
     * while orderCode drives the detail and goods-list requests.
     */
    private     String                                orderId;
    private     String                                orderCode; //订单编号
    /**
     * Kept paired with pdfErrorMessage: showPdf sets the info and clears the message, and
     * showNotice clears the info and stores the message, so the title-bar handler needs only a
     * null check.
     */
    private     PDFInfo                                 pdfInfo    = null;
    private String   pdfErrorMessage;

    /**
     * 再来一单确认框
     * */
    ConfirmDialog3 copyOrderDialog;

    /**
     * Copied from the last detail by setCancelButtonState and read by the cancel click, so tapping
     * cancel before any detail arrives only shows the refusal toast.
     */
    private boolean                canCancelOrder;
    private int                    processStatus;
    /**
     * Null until the first showOrderDetail, which is why the trace-card click checks it before
     * reading the status.
     */
    private OrderDetailBean orderDetail;  //请求到的订单数据封装
    /**
     * Cache of cancel reasons, starting as an empty list, so the reason request is sent only while
     * this list is empty; the same bean objects keep their selected flags between dialog openings.
     */
    private List<ReasonBean>       reasons      = new ArrayList<>();
    private Dialog reasonDialog;
    private ReasonAdapter reasonAdapter;
    private View reasonView;
    private ImageView closeButton;
    private TextView confirmButton;
    private RecyclerView reasonRecycler;
    /**
     * Dictionary id of the reason last tapped in the dialog, sent as reasonOptionId when
     * cancelling; it stays null until a reason is tapped.
     */
    private String                         reasonOptionId;


    /**
     * The activity-discount and coupon rows are shown only when their amount parses above zero, as
     * decided at the end of showOrderDetail.
     */
    @BindView(R.id.rl_activity_discount)     RelativeLayout rlActivityDiscount;
    @BindView(R.id.tv_activity_discount)     TextView       tvActivityDiscount;

    @BindView(R.id.rl_coupon_amount)     RelativeLayout rlCouponAmount;
    @BindView(R.id.tv_coupon_amount)     TextView       tvCouponAmount;


    /**
     *  标题栏事件
     */
    private void onTitleBarAction(View view, int action, String actionName) {
        // Both title-bar actions 2 and 3 simply close the screen here.
        if(action == 2 ||action==3) {
            finish();
        }

    }

    /**
     * 确认再来一单
     */
    private void onCopyOrderConfirm(View view) {
        // The dialog is dismissed before the request so a slow response cannot leave it on screen.
        if(copyOrderDialog!=null){
            copyOrderDialog.dismiss();
        }

        // The reorder request uses the order id together with a value taken from the App
        // singleton; the result comes back through showCopyResult.
        mPresenter.copyOrder(orderId,App.getInstance().getAnotherName2());
    }

    /**
     * 取消再来一单
     */
    private void onDismissClick(View view) {
        if(copyOrderDialog!=null){
            copyOrderDialog.dismiss();
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity e) {
        ToastUtils.show(this, e.getMsg());
    }



    @Override
    public void showTip(String note){
        // Posts status change 4 to other screens first, then re-requests the detail so the status,
        // cancel button and amounts are redrawn from the server.
        EventBusPoster.postOrderStatusChange(4);

        mPresenter.getOrderDetail(orderCode);
    }

    @Override
    public void showCopyResult(String str){
        ToastUtils.show(this,"\u590d\u5236\u6210\u529f!");
        // After a successful copy the cart-refresh event is posted before MainActivity is relaunched
        // on the shopping cart.
        EventBusPoster.postShoppingCartRefresh();
        MainActivity.launchAndKillAll("shoppingcart"); // 跳转到购物车
    }

    @Override
    public void showReasons(List<ReasonBean> reasons) {
        // Replaces the cached list, so later cancel taps open the dialog at once without another
        // request.
        this.reasons = reasons;
        showReasonDialog();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_copy,R.id.tv_txt_copy,R.id.traceCardView,R.id.product_card_url})
    public void detailClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The flag comes from the last loaded detail; with no detail yet it is false and
                // only the toast appears.
                if (canCancelOrder) {
                    // The first tap with an empty cache requests the reasons and the dialog opens
                    // later from showReasons; later taps reuse the cache.
                    if(StringUtils.isEmpty(reasons)) {
                        Map<String,Object> params = new HashMap<>();
                        // The dictionaryId parameter selects which dictionary the presenter loads
                        // the reasons from.
                        params.put("dictionaryId","9131078242860604347"); //取消原因列表
                        mPresenter.getCancelReasons(params);
                    }else {
                        showReasonDialog();
                    }
                } else {
                    ToastUtils.show(this, "\u5f53\u524d\u72b6\u6001\u4e0d\u53ef\u4ee5\u53d6\u6d88\u8ba2\u5355!");
                }
                break;
            case R.id.tv_copy:
                showCopyOrderDialog();
                break;
            case R.id.tv_txt_copy:
                // Copies whatever tvOrderNo currently shows, which showOrderDetail sets from the
                // order code; before the detail loads this is the layout's initial text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", tvOrderNo.getText().toString());
                cmb.setPrimaryClip(clip);
                ToastUtils.show(this,"\u590d\u5236\u6210\u529f");

                break;
            case R.id.product_card_url:  //进入订单商品列表
                openOrderGoodsList();
                break;
            case R.id.traceCardView: //进入配送进度界面
                // The trace card opens delivery progress only when the status is 15 or higher and
                // the business type is 15, the same rule that shows the right arrow for statuses
                // 15, 19 and 20; for example, status 19 with business type 15 opens it, and status
                // 12 does nothing.
                if (orderDetail != null && orderDetail.getProcessStatus() >= 15 && orderDetail.getBusinessType() == 15) {
                    Intent intent = new Intent(OrderDetailPageActivity.this, DeliveryProgressActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("processStatus", orderDetail.getAppProcessStatusDesc());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }



    public void showCopyOrderDialog(){

        // Returns early while a dialog is already showing, so repeated taps do not stack copies.
        if(copyOrderDialog!=null && copyOrderDialog.isDialogShowing()){
            return;
        }

        // The dialog is built on the top activity reported by AppManager, with confirm and cancel
        // both routed to this activity's handlers.
        copyOrderDialog = ConfirmDialog3
                .builder(AppManager.getAppManager().getTopActivity())
                .setContent("1.\u518d\u6765\u4e00\u5355\u5c06\u4f1a\u521b\u5efa\u4e00\u5f20\u65b0\u8ba2\u5355\uff0c\u8bf7\u6ce8\u610f\u4e0d\u8981\u91cd\u590d\u8ba2\u8d27\u3002\n\n2.\u70b9\u51fb\u786e\u5b9a\u540e\uff0c\u8d2d\u7269\u8f66\u73b0\u6709\u5546\u54c1\u5c06\u88ab\u6e05\u7a7a\uff0c\u800c\u4e14\u52a0\u5165\u8d2d\u7269\u8f66\u7684\u5546\u54c1\u53ef\u80fd\u4f1a\u5931\u6548\u3002")
                .setConfirm("\u786e\u5b9a",this::onCopyOrderConfirm)
                .setCancel("\u53d6\u6d88",this::onDismissClick)
                .build()
                .showDialog();

    }

    public void showReasonDialog(){
        // A new dialog, layout and adapter are built on every call, so each opening shows the
        // current reasons list.
        reasonDialog = new Dialog(this, R.style.dialog_bottom_full);
        reasonView = LayoutInflater.from(this).inflate(R.layout.reason_bottom_dialog, null);
        closeButton = reasonView.findViewById(R.id.close);
        confirmButton = reasonView.findViewById(R.id.confirm);
        reasonRecycler = reasonView.findViewById(R.id.reason_recycler);


        reasonDialog.setContentView(reasonView);

        // Sets the window width to the display's pixel width, so together with bottom gravity the
        // dialog spans the screen along the bottom edge.
        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);


        // Listeners are attached after show(); they only matter once the user touches the dialog.
        reasonDialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });


        // Confirm dismisses the dialog and sends the order id with the currently selected reason
        // id; picking a reason is not checked before sending.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
                Map<String,Object> params = new HashMap<>();
                params.put("orderId",orderId);
                params.put("reasonOptionId",reasonOptionId);
                mPresenter.cancelOrder(params);
            }
        });

        // A FullyLinearLayoutManager lays out the reason list vertically inside the bottom sheet.
        FullyLinearLayoutManager layoutManager2 = new FullyLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        reasonRecycler.setLayoutManager(layoutManager2);

        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonRecycler.setAdapter(reasonAdapter);


        // Gives single selection: the clicked reason's id is stored, every flag is cleared, only
        // the clicked one is set, and the adapter is refreshed; tapping item 2 after item 0 leaves
        // only item 2 selected.
        reasonAdapter.setOnClickListener(new ReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reasonOptionId = reasons.get(position).getDictionaryId();
                for (ReasonBean reasonBean : reasons){
                    reasonBean.setSelect(false);
                }
                reasons.get(position).setSelect(true);
                reasonAdapter.updateReasons(reasons);
            }
        });

    }

    @Override
    public void showLoading() {
        // The loading dialog is a shared singleton; hideLoading dismisses that same instance.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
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
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerOrderDetailPageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail_page; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Replaced a few lines below by the second setListener call, which is the title-bar
        // listener in effect while the screen is open.
        commonTitleBar.setListener((view, action, actionName)->{
            onTitleBarAction(view, action, actionName);
        });

        // Both extras are read before either request is sent; if one is missing, the matching
        // request receives null.
        orderCode = getIntent().getStringExtra("orderCode");
        orderId = getIntent().getStringExtra("orderId");

        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Action 2 closes the screen and action 3 opens the order PDF; its enabled look is the
        // right text view's color, set in showNotice and showPdf.
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                    case 3:
                        // With no PDF loaded, the stored notice is toasted if there is one; if the
                        // PDF request has not answered yet, the message is null and the tap does
                        // nothing.
                        if (pdfInfo == null) {
                            if (!TextUtils.isEmpty(pdfErrorMessage)) {
                                ToastUtils.show(OrderDetailPageActivity.this, pdfErrorMessage);
                            }
                            return;
                        }
                        // Chooses how to open the file by size: a fileSize of 12 goes to
                        // ResourceUtils.openUrl, and 3 goes to the in-app PDFHtmlActivity.
                        if (pdfInfo.getFileSize() >= 10) {
                            ResourceUtils.openUrl(pdfInfo.getFileUrl());
                        } else {
                            PDFHtmlActivity.start(OrderDetailPageActivity.this, pdfInfo.getFileUrl());
                        }
                        break;
                }
            }
        });

        // The detail and PDF requests are sent one after the other without waiting, so their
        // callbacks may arrive in either order.
        mPresenter.getOrderDetail(orderCode);

        mPresenter.getOrderPdf(orderId);


    }

    @Override
    public void showNotice(String str){
        // Dims the right title text to a grey color so it looks disabled, and keeps the message
        // for the title-bar tap.
        pdfInfo = null;
        pdfErrorMessage = str;
        commonTitleBar.getRightTextView().setTextColor(ResourceUtils.getColor(this,R.color.color_b3b3b3));
    }

    @Override
    public void showPdf(PDFInfo pdf) {
        pdfInfo = pdf;
        pdfErrorMessage = "";
        // Restores the right title text to white to show the PDF can be opened.
        commonTitleBar.getRightTextView().setTextColor(ResourceUtils.getColor(this,com.chinaums.pppay.R.color.white));
    }

    @Override
    public void showOrderDetail(OrderDetailBean detail) {
        this.orderDetail = detail;
        deliveryStatus.setText(detail.getAppProcessStatusDesc());
        // Picks the status icon by processStatus; the right arrow is shown only for 15, 19 and 20
        // with business type 15, matching the trace-card click rule.
        switch (detail.getProcessStatus()) {
            case 0:
                ivDeliveryStatus.setImageResource(R.drawable.icon_daijiedan);
                ivRightArrow.setVisibility(View.GONE);
                break;
            case 1:
                ivDeliveryStatus.setImageResource(R.drawable.icon_yijiedan);
                ivRightArrow.setVisibility(View.GONE);
                break;
            case 2:
                ivDeliveryStatus.setImageResource(R.drawable.icon_daijiedan);
                ivRightArrow.setVisibility(View.GONE);
                break;
            case 7:
                ivDeliveryStatus.setImageResource(R.drawable.icon_yijiedan);
                ivRightArrow.setVisibility(View.GONE);
                break;
            case 15:
                ivDeliveryStatus.setImageResource(R.drawable.icon_wancheng);
                ivRightArrow.setVisibility(detail.getBusinessType() == 15 ? View.VISIBLE : View.GONE);
                break;
            case 20:
                ivDeliveryStatus.setImageResource(R.drawable.icon_qianshou);
                ivRightArrow.setVisibility(detail.getBusinessType() == 15 ? View.VISIBLE : View.GONE);
                break;
            case 19:
                ivDeliveryStatus.setImageResource(R.drawable.icon_qianshouzhong);
                ivRightArrow.setVisibility(detail.getBusinessType() == 15 ? View.VISIBLE : View.GONE);
                break;
            case 11:
                ivDeliveryStatus.setImageResource(R.drawable.icon_yijiedan);
                ivRightArrow.setVisibility(View.GONE);
                break;
            case 12:
            case 13:
                ivDeliveryStatus.setImageResource(R.drawable.icon_jiesuanwancheng);
                ivRightArrow.setVisibility(View.GONE);
                break;
            // Any status not listed hides the icon but keeps its space, since it uses INVISIBLE
            // rather than GONE.
            default:
                ivDeliveryStatus.setVisibility(View.INVISIBLE);
                ivRightArrow.setVisibility(View.GONE);
                break;
        }
        deliveryDesc.setText(detail.getAppProcessStatusText());
        processStatus = detail.getProcessStatus();
        tvOrderNo.setText(detail.getOrderCode());
        // Builds the expected delivery text as a date plus an optional range; a range of
        // "09:00-12:00" gives the date, a space, then the range, and a null range leaves just the
        // date.
        tvOrderSendTime.setText("\u671f\u671b\u9001\u8d27\u65f6\u95f4\uff1a" + StringUtils.formatDate(detail.getOrderTime(), "yyyy-MM-dd") + (detail.getDeliveryTimeRange() == null ? "" : " " + detail.getDeliveryTimeRange()));
        tvOrderTime.setText(StringUtils.formatDate(detail.getOrderCreateTime(), "yyyy-MM-dd HH:mm:ss") + "");
        if (detail.getRemark() != null){
            remark.setText(detail.getRemark());
        }

        // Store type "1" gets one label and any other non-empty value the other; an empty type
        // shows "--".
        if(!CommonUtils.isEmpty(detail.getStoreType())) {
            if(detail.getStoreType().equals("1")){
                tvUserType.setText("\u9884\u4ed8\u8d39\u5ba2\u6237");
            }else {
                tvUserType.setText("\u540e\u4ed8\u8d39\u5ba2\u6237");
            }
        }else{
            tvUserType.setText("--");
        }

        tvPayTime.setText(StringUtils.formatDate(detail.getOrderCreateTime(), "yyyy-MM-dd HH:mm:ss") + "");
        // Linkman and mobile are joined with four spaces on one line; a null value prints as the
        // text "null".
        tvNameAndPhone.setText(detail.getStoreLinkman() + "    " + detail.getLinkmanMobile());
        tvAddressDetail.setText(detail.getDeliveryAddress() + "");
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(OrderDetailPageActivity.this,
                LinearLayoutManager.HORIZONTAL, false);

        recyclerH.setLayoutManager(layoutManager);
        // A transparent divider of size 10 with no margin spaces the horizontal product icons
        // without drawing a line.
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider.Builder(this).setOrientation(2).setColor(getResources().getColor(com.chinaums.pppay.R.color.transparent)).setMargin(0).setSize(10.0F).build();
        recyclerH.addItemDecoration(itemDecoration);
        // The icon list shows the order's commodities, and tapping any item opens the full goods
        // list, just like the product card.
        BaseQuickAdapter<CommoditiesOrderBean, BaseViewHolder> adapter = new IconOrderAdapter(detail.getCommodities());
        recyclerH.setAdapter(adapter);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openOrderGoodsList();
            }
        });

        // The button is made visible first; setCancelButtonState then hides it and clears the flag
        // when the order cannot be cancelled.
        tvCancel.setVisibility(View.VISIBLE);
        if (detail.getCanCancelOrder()) {//可以取消订单，返回true.不可以取消订单，返回false
            setCancelButtonState(true, Color.parseColor("#666666"), R.drawable.bg_color_666666_cornor_re);
        } else {
            setCancelButtonState(false, Color.parseColor("#cccccc"), R.drawable.bg_color_cccccc_cornor_re);
        }

        tvShopNum.setText("\u5171" + detail.getVarietySum() + "\u4ef6");
        tvSumMoney.setText("\u00a5"+ detail.getTotalOriginPrice());
        tvYf.setText("\u00a5"+ detail.getFreightAmount());

        // The discount string must be non-empty and parse to more than zero; "0.00" hides the row
        // and "5.5" shows it with a minus sign before the amount.
        if (!CommonUtils.isEmpty(detail.getActivityDiscount()) && Double.parseDouble(detail.getActivityDiscount()) > 0) {
            rlActivityDiscount.setVisibility(View.VISIBLE); //优惠活动没数额则不显示
            tvActivityDiscount.setText("- \u00a5" + detail.getActivityDiscount());
        }else {
            rlActivityDiscount.setVisibility(View.GONE);
        }

        // Same rule as the discount row: an empty or zero coupon amount hides the row.
        if (!CommonUtils.isEmpty(detail.getCouponAmount()) && Double.parseDouble(detail.getCouponAmount()) >0 ) {
            rlCouponAmount.setVisibility(View.VISIBLE); //优惠券没数额则不显示
            tvCouponAmount.setText("- \u00a5" + detail.getCouponAmount());
        }else{
            rlCouponAmount.setVisibility(View.GONE);
        }

        tvRealAmount.setText("\u00a5" + detail.getSummation());
    }

    /**
     * Sends the order code with from_type "2" so the goods list loads this order's items.
     */
    private void openOrderGoodsList(){
        Intent intent = new Intent(OrderDetailPageActivity.this, OrderGoodsListActivity.class);
        intent.putExtra("from_type", "2");
        intent.putExtra("orderCode", orderCode);
        startActivity(intent);
    }

    /**
     * 显示按钮可以点击或不可以点击
     */
    private void setCancelButtonState(boolean canCancelOrder, int color, int backgroundResId) {
        // Visibility, text color and background are set together, so a false state hides the
        // button and gives it the grey look at once.
        tvCancel.setVisibility(canCancelOrder ? View.VISIBLE : View.GONE);
        tvCancel.setTextColor(color);
        tvCancel.setBackgroundResource(backgroundResId);
        // Stores the flag that the cancel click checks, keeping the click rule in step with the
        // button that was drawn.
        this.canCancelOrder = canCancelOrder;
    }
}
