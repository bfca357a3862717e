/*
 * Lets the user finish a return request for the goods picked on an earlier screen: each row gets
 * up to three uploaded photos, a return reason and a return quantity, and a header holds a
 * free-text complaint note. The goods list, remark, complaint type and delivery date arrive as
 * Intent extras in initData. Photo picks go through a permission request, the image picker with
 * compression, and then a background upload. The upload result is written into the row at
 * selectedIndex and pictureSlot, and Handler messages move the dialog and list updates back to the
 * UI thread. tvBtnNext checks every row before the presenter submits an ApplyCanBean.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.permissionutils.ExplainPermissionsUtil;
import com.example.permissionutils.Intercept;
import com.example.permissionutils.ResultCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ruffian.library.widget.RConstraintLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.JsonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.app.util.UploadManager;
import com.cyvitec.fresh_arrive.contract.ApplyEditModule;
import com.cyvitec.fresh_arrive.di.DaggerApplyEditComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyEditPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RvEditAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DeliveryTimeDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ImageEngineFactory;
import com.cyvitec.fresh_arrive.mvp.ui.widget.InputDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The presenter reports back through the ApplyEditModule callbacks below: showDeliveryTimeRanges,
 * showCheckResult and showError.
 */
public class ApplyEditActivity extends BaseActivity<ApplyEditPresenter> implements ApplyEditModule {

    @BindView(R.id.recyclerView)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tvBtnNext)
    TextView tvBtnNext;

    /**
     * editAdapter holds the rows and wrapAdapter adds the header and footer around them, so every
     * data change calls refreshItems on editAdapter and then notifyDataSetChanged on wrapAdapter.
     */
    private WrapRecyclerAdapter wrapAdapter = null;     //  封装适配器
    private RvEditAdapter editAdapter = null;        //  真实适配器

    /**
     * Index 0 to 2 into the selected row's photo lists, where the next uploaded picture goes; it
     * is set just before pickImage and read when the upload result arrives.
     */
    public int pictureSlot;                             //  上传图片的插槽
    private EditText complaintReasonEdit;
    private boolean submitting;

    /** 选中的商品列表 */
    private List<CanItemBean> items = new ArrayList<>();
    /**
     * Note text from the Intent, used only to prefill the complaint reason field in the header.
     */
    private String remark;
    private String deliveryDate;                //  订单取货日期
    /**
     * Row that the last child click came from; the quantity dialog, the reason screen result and
     * the upload callback all write into this row.
     */
    private int selectedIndex;                  //  选中的商品索引
    private String complaintType;               //  申诉类型

    /** footer item*/
    private RConstraintLayout timeRangeLayout;
    private TextView timeRangeText;
    /**
     * Cache for the loaded time ranges; it stays null until the presenter first answers, and
     * onTimeRangeClick uses that null to decide whether to load.
     */
    List<DeliveryTimeRange> timeRanges;
    /**
     * Null until the user picks a range; submit sends the pick-up fields only when it is set.
     */
    DeliveryTimeRange selectedTimeRange;

    /**loading*/
    private Dialog loadingDialog;
    private View loadingView;
    /** 弹窗 */
    DeliveryTimeDialog2 timeDialog;                    // 取货时间选择弹窗
    InputDialog quantityDialog;                 // 退货数量选择弹窗
    /**
     * Taken from the header layout, not the footer, and hidden together with tvBtnNext when the
     * last row is removed.
     */
    LinearLayout footerLayout;

    /**
     * 线程池
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Receives the upload progress messages from the upload callback and handles them on the
     * thread whose looper it was built on.
     */
    private Handler handler;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity in memory.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference activityRef;

        public ActivityHandler(ApplyEditActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ApplyEditActivity activity = (ApplyEditActivity) activityRef.get();
            // Message codes: 1 shows the upload dialog, 2 and 3 dismiss it after success or
            // failure, and 4 redraws the list after a photo URL was stored.
            switch (msg.what) {
                case 1: //开始上传
                    activity.showLoadingDialog();
                    break;
                case 2: //上传成功
                case 3: //上传失败
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
                case 4: //刷新页面
                    // List adapters must be touched on the UI thread, which is why the upload
                    // callback sends code 4 rather than refreshing itself.
                    activity.editAdapter.refreshItems(activity.items);
                    activity.wrapAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: the time range (only for
     * special business accounts), then for each row its photos, its reason and its quantity. A
     * second row missing its photo is reported only after the first row passes every check.
     */
    @OnClick({R.id.tvBtnNext})
    public void findCodeClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnNext:
                // For other accounts, a missing time range is allowed and the pick-up fields are
                // simply left unset.
                if (null == selectedTimeRange) {
                    if (App.getInstance().isSpecialBusiness()) {
                        ToastUtils.showToast(this, "请选择取货时间");
                        return;
                    }
                }
                submitting = false;
                for (CanItemBean item : items) {
                    if (StringUtils.isEmpty(item.getComplaintPicList())) {
                        ToastUtils.showToast(this, "请完善商品‘" + item.getCommodityName() + "’的图片上传。");
                        return;
                    }
                    if (StringUtils.isEmpty(item.getQuestionType())) {
                        ToastUtils.showToast(this, "请选择商品‘" + item.getCommodityName() + "’的退货原因。");
                        return;
                    }
                    if (StringUtils.isEmpty(item.getRealReturnQuantity())) {
                        ToastUtils.showToast(this, "请填写商品‘" + item.getCommodityName() + "’的退货数量。");
                        return;
                    }
                }
                // The bean takes the live items list, so any edits made on this screen (photos,
                // reason, quantity, removed rows) are what gets submitted.
                ApplyCanBean resultBean = new ApplyCanBean();
                resultBean.setComplaintReason(complaintReasonEdit.getText().toString().trim());
                resultBean.setDeliveryDate(deliveryDate);
                resultBean.setComplaintType(complaintType);
                resultBean.setComplaintItemList(items);
                if (selectedTimeRange != null) {
                    resultBean.setPickUpTimeRange(selectedTimeRange.getDeliveryTimeRange());
                    resultBean.setDeliveryBatch(selectedTimeRange.getDeliveryBatch());
                    resultBean.setLogisticsCenterId(selectedTimeRange.getLogisticsCenterId());
                }
                // On reply the presenter calls showCheckResult, or showError on failure.
                mPresenter.submitApply(resultBean);
                break;
        }
    }

    /**
     * 取货时间段选择
     */
    private void onTimeRangeClick(View view) {
        // The first click asks the presenter for the ranges, with every parameter sent as an empty
        // string. The reply comes back through showDeliveryTimeRanges, which caches it, so later clicks
        // open the dialog directly.
        if (timeRanges == null) {
            Map<String, String> params = new HashMap<>();
            params.put("businessType", "");
            params.put("deliveryBatch", "");
            params.put("logisticsCenterId", "");
            params.put("storeId", "");
            mPresenter.loadDeliveryTimeRanges(params);
        } else {
            showDeliveryTimeRanges(timeRanges);
        }
    }

    /**
     * 标题栏点击
     */
    private void onTitleBarClick(View v, int action, String extra) {
        switch (action) {
            case 2: // 左侧返回按钮
                finish();
                break;
        }
    }

    /**
     * list item点击事件监听
     */
    private void onItemChildClick(View v, int position) {
        // Stored first, because the reason screen, the quantity dialog and the upload finish later
        // and use this index to find the row.
        selectedIndex = position;
        switch (v.getId()) {
            // Each upload cell opens the picker only when it is the next empty slot; for example,
            // with one photo stored, only ivUpload1 reacts, and it sets slot 1.
            case R.id.ivUpload:
                if (items.get(selectedIndex).getComplaintPicList().size() == 0) {
                    pictureSlot = 0;
                    pickImage();
                }
                break;
            case R.id.ivUpload1:
                if (items.get(selectedIndex).getComplaintPicList().size() == 1) {
                    pictureSlot = 1;
                    pickImage();
                }
                break;
            case R.id.ivUpload2:
                if (items.get(selectedIndex).getComplaintPicList().size() == 2) {
                    pictureSlot = 2;
                    pickImage();
                }
                break;
            case R.id.recycler: // the row's photo grid reports its add cell: the next of the three slots
                pictureSlot = items.get(selectedIndex).getComplaintPicList().size();
                // With three photos the size is 3, so the add cell does nothing.
                if (pictureSlot < 3) {
                    pickImage();
                }
                break;

            case R.id.rTvCancel:
                // Removes the row itself, so the button label count and the visibility below are
                // recomputed from the new size.
                items.remove(position);
                editAdapter.refreshItems(items);
                wrapAdapter.notifyDataSetChanged();
                tvBtnNext.setText("已选" + items.size() + "件商品，提交退货");
                if (items.size() == 0) {
                    footerLayout.setVisibility(View.GONE);
                    tvBtnNext.setVisibility(View.GONE);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                    tvBtnNext.setVisibility(View.VISIBLE);
                }
                break;
            // baseImgList holds the visit URLs and complaintPicList the relative URLs; both are
            // removed at the same index so the two lists stay parallel.
            case R.id.ivPic1:
                items.get(selectedIndex).getBaseImgList().remove(0);
                items.get(selectedIndex).getComplaintPicList().remove(0);
                editAdapter.refreshItems(items);
                wrapAdapter.notifyDataSetChanged();
                break;
            case R.id.ivPic2:
                items.get(selectedIndex).getBaseImgList().remove(1);
                items.get(selectedIndex).getComplaintPicList().remove(1);
                editAdapter.refreshItems(items);
                wrapAdapter.notifyDataSetChanged();
                break;
            case R.id.ivPic3:
                items.get(selectedIndex).getBaseImgList().remove(2);
                items.get(selectedIndex).getComplaintPicList().remove(2);
                editAdapter.refreshItems(items);
                wrapAdapter.notifyDataSetChanged();
                break;
            case R.id.tvReturnNum:
                showQuantityDialog();
                break;
            case R.id.rlReturnReason:
                // The answer comes back in onActivityResult under request code 100; there is no
                // break, but the fall-through reaches only default.
                startActivityForResult(new Intent(ApplyEditActivity.this, ReturnReasonActivity.class), 100);
            default:
                break;
        }
    }

    /**
     * 退货数量输入
     */
    private void onQuantityConfirm(View v) {
        // The dialog is dismissed before its text is read; empty input leaves the row's quantity
        // unchanged.
        if (quantityDialog != null) {
            quantityDialog.dismiss();
        }
        String number = quantityDialog.getInputText();
        if (StringUtils.isEmpty(number)) {
            return;
        }
        // Only values above zero are stored, and they are stored as the typed text: "0" is
        // ignored, "2.5" is kept as "2.5".
        if (Double.parseDouble(number) > 0) {
            items.get(selectedIndex).setRealReturnQuantity(number);
            editAdapter.refreshItems(items);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭数量输入窗口
     */
    private void onQuantityCancel(View v) {
        if (quantityDialog != null) {
            quantityDialog.dismiss();
        }
    }

    /**
     * 时间段选中回调
     */
    private void onTimeRangeSelected(DeliveryTimeRange data) {
        // The chosen range text is shown in the footer and kept for submit and for preselecting
        // the next dialog.
        timeRangeText.setText(data.getDeliveryTimeRange());
        selectedTimeRange = data;
    }

    /**
     * 上传图片
     */
    private void uploadImage(String filePath, final int identify) {
        // The request runs on the three-thread executor; its outcome comes back through the
        // listener that startUpload registers on UploadManager.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                //拼接图片上传路径
                String uploadUrl;
                // Request timestamp in milliseconds; the same string is signed and sent, so the
                // two must come from one value.
                String t = "" + System.currentTimeMillis();
                // The signature covers a fixed prefix joined with the timestamp and goes into the
                // query string next to it.
                String sign = SignUtils.sign("UPLOAD_SIGN_SECRET" + t);
                uploadUrl = ApiUrls.xdaApiUrl + ApiUrls.uploadPath + "?modelType=XDA_COMMODITY_COMPLAINT&timestamp=" + t + "&signature=" + sign;
                // The identify value, always 0 here, is passed on as text and returned with the
                // callbacks; the result handler does not check it.
                UploadManager.getInstance().upload(filePath, identify + "", uploadUrl, null);
            }
        });
    }

    /**
     * Sends code 1 first so the loading dialog is up before the upload starts, then sets both
     * UploadManager timeouts to 30000 and registers the result listener.
     */
    private void startUpload(String filePath) {
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
        UploadManager.getInstance().setConnectTimeout(30000);
        UploadManager.getInstance().setReadTimeout(30000);
        uploadImage(filePath, 0);
        UploadManager.getInstance().setOnUploadProcessListener(new UploadManager.UploadProcessListener() {
            @Override
            public void onStart(int identify) {

            }

            @Override
            public void onResult(int identify, String result) {
                // The reply JSON is read in two steps: "data" is itself JSON holding "relativeUrl"
                // and "visitUrl".
                boolean success = JsonUtils.getJsonBoolean(result, "success");
                if (success) {
                    String fileUrl = JsonUtils.getJsonString(result, "data");
                    String relativeUrl = JsonUtils.getJsonString(fileUrl, "relativeUrl");
                    String visitUrl = JsonUtils.getJsonString(fileUrl, "visitUrl");
                    Message msg = Message.obtain();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    // A reply without a relativeUrl still dismisses the dialog but stores nothing
                    // and does not redraw the list.
                    if (!CommonUtils.isEmpty(relativeUrl)) {
                        // Replaces only when the list is shorter than the slot; in the usual flow
                        // the slot equals the current size (one photo, slot 1, 1 < 1 is false), so
                        // the new URLs are appended.
                        if (items.get(selectedIndex).getComplaintPicList().size() < pictureSlot) {
                            items.get(selectedIndex).getBaseImgList().set(pictureSlot, visitUrl);
                            items.get(selectedIndex).getComplaintPicList().set(pictureSlot, relativeUrl);
                        } else {
                            items.get(selectedIndex).getBaseImgList().add(visitUrl);
                            items.get(selectedIndex).getComplaintPicList().add(relativeUrl);
                        }
                        msg = Message.obtain();
                        msg.what = 4;
                        handler.sendMessage(msg);
                    }
                } else {
                    // On failure the dialog is dismissed and the row is left unchanged.
                    Message msg = Message.obtain();
                    msg.what = 3;
                    handler.sendMessage(msg);
                    ToastUtils.showToast(ApplyEditActivity.this, "上传图片失败！");
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built first because upload callbacks post to it; the no-argument Handler constructor
        // binds it to the looper of the thread running initData.
        handler = new ActivityHandler(this);
        //  初始化TitleBar
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //  初始化传入数据
        items = (List<CanItemBean>) getIntent().getSerializableExtra("selectList");
        remark = getIntent().getStringExtra("remark");
        complaintType = getIntent().getStringExtra("complaintType");
        deliveryDate = getIntent().getStringExtra("deliveryDate");
        tvBtnNext.setText("已选" + items.size() + "件商品，提交退货");
        //  初始化RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        editAdapter = new RvEditAdapter(this);
        // Header and footer views can be added only through the wrapper adapter, so the wrapper is
        // the one set on the RecyclerView.
        wrapAdapter = new WrapRecyclerAdapter(editAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        //  初始化头部
        View header = LayoutInflater.from(this).inflate(R.layout.layout_diy_header, mRecyclerView, false);
        complaintReasonEdit = header.findViewById(R.id.et_complaint_reason);
        footerLayout = header.findViewById(R.id.llCreateApply);
        if (!StringUtils.isEmpty(remark)) {
            complaintReasonEdit.setText(remark);
        }
        // The emoji filter runs before the length filter and caps the note at 20 characters.
        complaintReasonEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        //  添加头部和底部
        wrapAdapter.addHeaderView(header);
        // Only special business accounts get the time range footer, which matches the time check
        // in findCodeClick.
        if (App.getInstance().isSpecialBusiness()) {
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_diy_footer, mRecyclerView, false);
            timeRangeLayout = footer.findViewById(R.id.layout_timeRange);
            timeRangeText = footer.findViewById(R.id.tv_name);
            wrapAdapter.addFooterView(footer);
            timeRangeLayout.setOnClickListener(v -> onTimeRangeClick(v));
        }
        //  刷新适配器
        editAdapter.refreshItems(items);
        wrapAdapter.notifyDataSetChanged();
        //  添加点击事件监听
        editAdapter.setOnClickListener(((v, position) -> onItemChildClick(v, position)));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_edit; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showLoadingDialog() {
        // Not cancelable with Back, so it stays until message 2 or 3 dismisses it.
        loadingDialog = new Dialog(this, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingView = LayoutInflater.from(this).inflate(R.layout.view_loading_dialog, null);
        loadingDialog.setContentView(loadingView);// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        loadingDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is requested on each resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 1000 is applied; the reason's code and label are
        // written to the row at selectedIndex.
        if (requestCode == 100 && resultCode == 1000) {
            items.get(selectedIndex).setQuestionType(data.getStringExtra("type"));
            items.get(selectedIndex).setQuestionName(data.getStringExtra("name"));
            editAdapter.refreshItems(items);
            wrapAdapter.notifyDataSetChanged();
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
    public void showDeliveryTimeRanges(List<DeliveryTimeRange> data) {
        // Caches the list so later footer taps skip the load, then replaces any dialog that is
        // still showing with a fresh one.
        timeRanges = data;
        if (timeDialog!= null && timeDialog.isShowing()) {
            timeDialog.dismiss();
        }
        // Passes the current range text, or null when none is picked, so the dialog can mark the
        // earlier choice.
        timeDialog = new DeliveryTimeDialog2(this, data, selectedTimeRange == null ? null : selectedTimeRange.getDeliveryTimeRange());
        timeDialog.setOnSelectListener(this::onTimeRangeSelected);
        timeDialog.show();
    }

    @Override
    public void showCheckResult(String data) {
        // Only the exact reply "true" counts as success; any other text does nothing.
        if (data.equals("true")) {
            ToastUtils.showToast(this, "申请提交成功");
            EventBusPoster.postAfterSaleChange(4);
            // Also closes the two earlier steps of the flow so that Back does not return to them
            // after a successful submit.
            AppManager.getAppManager().killActivity(CanApplyActivity.class);
            AppManager.getAppManager().killActivity(ApplyTypeActivity.class);
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyEditComponent
                .builder()
                .appComponent(appComponent)
                .applyEditModule(this)
                .build()
                .injectApplyEditActivity(this);
    }

    @Override
    public void showError(ParseErrorThrowableEntity error) {
        ToastUtils.showToast(this, error.getMsg());
    }

    public void showQuantityDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, which
        // stops repeated taps from stacking dialogs.
        if (quantityDialog == null || quantityDialog.isDialogShowing() == false) {
            quantityDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                    .setInputHint("请输入退货数量")
                    .setConfirmAction("", (v) -> onQuantityConfirm(v))
                    .setCloseAction("", (v) -> onQuantityCancel(v))
                    .build()
                    .showDialog();
        }
    }

    /**
     * 显示图片选择
     */
    public void pickImage() {
        // Asks for camera and storage read permission; the gallery opens only when the callback
        // reports a grant.
        ExplainPermissionsUtil.Companion.requestPermissions(this, Intercept.MEDIUM, new ResultCallback<Boolean>() {
            @Override
            public void onCallback(@Nullable Boolean result) {
                if (result) {
                    // Single selection of one image, returned right away with no camera entry, so
                    // onResult gets a list with one element.
                    PictureSelector.create(ApplyEditActivity.this).openGallery(SelectMimeType.ofImage())
                            .setImageEngine(ImageEngineFactory.getEngine()) //图片载入引擎
                            .setMaxSelectNum(1)         //  设置图片最多选择多少张
                            .isPreviewImage(true)      //  开启预览
                            .setSelectionMode(1)  //  单选模式
                            .isDirectReturnSingle(true) // 单选模式下直接返回
                            .isDisplayCamera(false)     //  不显示拍照按钮
                            .setImageEngine(ImageEngineFactory.getEngine()) //图片载入引擎
                            .setCompressEngine(new CompressFileEngine() { //  自定义开启压缩
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Luban leaves files under the ignoreBy(500) limit
                                    // uncompressed and sends the path of each compressed file back
                                    // to the picker.
                                    Luban.with(context).load(source)
                                            .ignoreBy(500)
                                            .setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onSuccess(String source, File compressFile) {
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());

                                                    }
                                                }

                                                @Override
                                                public void onError(String source, Throwable e) {
                                                    if (call != null) {
                                                        // A null path tells the picker that compression
                                                        // failed for this source, so onResult then falls
                                                        // back to the real path.
                                                        call.onCallback(source, null);
                                                    }
                                                }

                                                @Override
                                                public void onStart() {

                                                }
                                            }).launch();
                                }
                            })
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    LocalMedia localMedia = result.get(0);
                                    if (localMedia == null) {
                                        return;
                                    }
                                    // The compressed path is used only when the picker marks the
                                    // item as compressed.
                                    if (localMedia.isCompressed()) {
                                        startUpload(localMedia.getCompressPath());
                                    } else {
                                        startUpload(localMedia.getRealPath());
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 表情输入过滤
     */
    public class EmojiInputFilter implements InputFilter {
        // 定义表情符号的范围
        Pattern emojiPattern = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        /**
         * Rejects the whole inserted chunk when any character in it matches: pasting "ok" followed
         * by a matching symbol drops all three characters, not only the symbol.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = emojiPattern.matcher(source);
            if (matcher.find()) {
                ToastUtils.showToast(ApplyEditActivity.this, "不支持输入表情");
                // An empty string replaces the inserted text, so nothing is added.
                return ""; // 返回空字符串表示这些字符不允许输入
            }
            // Null tells the framework to keep the source text unchanged.
            return null; // 返回null表示接受全部输入
        }
    }


}
