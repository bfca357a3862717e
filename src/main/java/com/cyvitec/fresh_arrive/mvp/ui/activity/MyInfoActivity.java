/*
 * Collects a new store's registration details and submits them through the presenter as one
 * UserInfoEntity. The details are shop name, a four-level region, a detailed address, a located
 * address, a contact, an operating status, an arrival time, two photos and an invite code.
 * initData starts three presenter requests: the region tree, the required-field config and the
 * arrival-time options. Their results come back through the RegionView callbacks, which cache them
 * and may open a dialog. A photo goes from permission, to chooser dialog, to PictureSelector with
 * Luban compression, to an upload on a background executor. Upload results return to the main
 * thread through MessageHandler using codes 1 to 3. submitInfo validates the shared fields in a
 * fixed order before building the entity.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.permissionutils.ExplainPermissionsUtil;
import com.example.permissionutils.Intercept;
import com.example.permissionutils.ResultCallback;
import com.gklee.regionselector.OnRegionDataSetListener;
import com.gklee.regionselector.RegionBean;
import com.gklee.regionselector.RegionLevel;
import com.gklee.regionselector.RegionSelectDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lonn.core.callback.PermissionCallback;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.example.permissionutils.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.LocationUtils;
import com.cyvitec.fresh_arrive.app.util.LocationUtils2;
import com.cyvitec.fresh_arrive.app.util.JsonUtils;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.app.util.UploadManager;
import com.cyvitec.fresh_arrive.contract.RegionView;
import com.cyvitec.fresh_arrive.di.DaggerMyInfoComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Address;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopStatusBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.UserInfoEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.MyInfoPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ArrivalTimeAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ImageEngineFactory;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PopupBuilder;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Implements RegionView so the injected MyInfoPresenter can push region data, config,
 * dictionaries, errors and the post-submit step back into this screen.
 */
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements RegionView {

    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.ll_shop_status)
    LinearLayout llShopStatus;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;

    @BindView(R.id.edt_user_name)
    ClearEditTextView edtUserName;

    @BindView(R.id.edt_shop_name)
    ClearEditTextView edtShopName;

    @BindView(R.id.edt_address_detail)
    ClearEditTextView edtAddressDetail;
    @BindView(R.id.iv_shop_img)
    RImageView ivShopImg;
    @BindView(R.id.tv_shop_img)
    TextView tvShopImg;

    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.iv_license)
    RImageView ivLicense;

    @BindView(R.id.locate_address)
    TextView locateAddress;

    @BindView(R.id.arrival_time)
    TextView arrivalTime;

    @BindView(R.id.invitation_code)
    TextView invitationCode;

    @BindView(R.id.tv_finish)
    RTextView tvFinish;

    @BindView(R.id.llAddress)
    LinearLayout llAddress;

    /**
     * Display names chosen in the region dialog; they are concatenated into tvShopAddress and are
     * not submitted themselves.
     */
    private String province, city, zone,town;
    /**
     * Region ids filled by the region dialog callbacks and sent with the submission; zoneId is
     * declared further down.
     */
    private String provinceId, cityId,townId;
    /**
     * Parsed from inline JSON in initShopStatusPicker; shopStatusNames is built from it in the
     * same order, so a picker index maps back to the same bean.
     */
    private List<ShopStatusBean> shopStatusList = new ArrayList<>();
    private List<String> shopStatusNames = new ArrayList<>();

    /**
     * Stays null until the presenter delivers the region tree through showRegion; the address
     * click uses null to decide whether to fetch first.
     */
    private RegionBean rootRegion;

    /**
     * Kept so showLocationPermissionPopup can see whether a popup is already showing, and so the
     * popup's buttons can dismiss it.
     */
    PopupBuilder popup;

    private OptionsPickerView shopStatusPicker;
    private RegionSelectDialog regionSelectDialog;

    /**
     * Relative URLs taken from a successful upload response; submitInfo sends them and, when
     * photos are required, rejects an empty one.
     */
    private String storePhotoUrl;
    private String businessLicenseUrl;
    /**
     * Read from the launching Intent's "phone" and "code" extras; submitInfo refuses to submit if
     * either is empty.
     */
    private String phone;
    private String code;
    /**
     * Id of the chosen shop status, set only by the status picker; until a choice is made
     * submitInfo stops at the status check.
     */
    private String operationStatus;

    private Dialog loadingDialog;
    private View loadingView;
    /**
     * Created in initData before any upload can start; the upload listener and showRegionError
     * post their result codes to it.
     */
    private Handler messageHandler;

    private Dialog photoDialog;
    private View photoDialogView;
    private TextView cameraButton;
    private TextView galleryButton;
    private TextView cancelButton;

    private Dialog arrivalTimeDialog;
    /**
     * Filled by showDictionaries; while null or empty, the arrival-time row fetches again instead
     * of opening the dialog.
     */
    private List<DictionaryBean> arrivalTimeOptions;

    /**
     * The required and optional markers for the photo rows, swapped by showPermissions. submitInfo
     * uses requiredV1's visibility to decide whether both photos are mandatory.
     */
    @BindView(R.id.required_v1)
    TextView requiredV1;
    @BindView(R.id.required_v2)
    TextView requiredV2;

    @BindView(R.id.optional_v1)
    TextView optionalV1;
    @BindView(R.id.optional_v2)
    TextView optionalV2;

    private String zoneId;
    /**
     * uploadPath holds the local file path of the last selected image. visitUrl holds the display
     * URL from the last successful upload, which case 2 of the handler loads.
     */
    private String uploadPath;
    private String visitUrl;

    /**
     * Set by the 3001 event from the location search; supplies latitude and longitude to the
     * submission when present.
     */
    private Address address;

    // 1: 显示上传弹窗, 2: 上传成功, 3: 上传失败
    private static class MessageHandler extends Handler {
        /**
         * Weak reference so queued messages do not keep a finished activity alive; once it is
         * collected, handleMessage drops the message.
         */
        private WeakReference activityRef;

        public MessageHandler(MyInfoActivity activity){
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyInfoActivity activity = (MyInfoActivity) activityRef.get();
            if (activity == null) return;
            // Code 1 opens the upload loading dialog. Code 2 closes it and shows the uploaded
            // image. Code 3 only closes it, because the failure toast comes from showUploadFailure
            // or showRegionError.
            switch (msg.what){
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                    //拍照图片上传成功
                    if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
                    // If no display URL came back, the dialog still closes but the placeholder
                    // text stays visible.
                    if (!CommonUtils.isEmpty(activity.visitUrl)){
                        // msg.obj carries selectLicense. For example, true loads the image into
                        // the license view and hides its hint text; false does the same for the
                        // shop photo views.
                        if ((Boolean) msg.obj) {
                            Glide.with(activity)
                                    .load(activity.visitUrl)
                                    .placeholder(R.color.image_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(activity.ivLicense);
                            activity.tvLicense.setVisibility(View.GONE);
                            activity.ivLicense.setVisibility(View.VISIBLE);
                        }else{
                            Glide.with(activity)
                                    .load(activity.visitUrl)
                                    .placeholder(R.color.image_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(activity.ivShopImg);
                            activity.tvShopImg.setVisibility(View.GONE);
                            activity.ivShopImg.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 3:
                    if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
                    break;
                default:break;
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout; the @BindView fields are usable only after that.
        return R.layout.activity_my_info;
    }

    //接收选择的定位地址
    @Subscriber(mode = ThreadMode.MAIN,tag = "ADD_ADDRESS_ACTIVITY")
    public void onLoginMessageEvent(MessageEvent event){
        if (event.getKey() == 3001){
            address = (Address) event.getBody();
            if (locateAddress != null) locateAddress.setText(address.getWholeAddressNoXX());
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers for events posted under the subscriber's tag. It is undone in onDestroy, so
        // each created activity registers once.
        EventBus.getDefault().registerSticky(this);
        // Builds the status picker up front; the ll_shop_status click calls show() on it without a
        // null check.
        initShopStatusPicker();
        // With showDialog false, the tree is only cached through showRegion; the dialog opens
        // later when the address row is clicked.
        mPresenter.getRegionData("264", false);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // Must exist before handleImageResult posts code 1, or sending would throw on a null
        // handler.
        messageHandler = new MessageHandler(this);
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Defaults both photos and the invite code to optional until showPermissions reports the
        // server config.
        requiredV1.setVisibility(View.GONE);
        optionalV1.setVisibility(View.VISIBLE);
        requiredV2.setVisibility(View.GONE);
        optionalV2.setVisibility(View.VISIBLE);
        disableSpaceInput(edtShopName);
        // Asks for the required-field config and the arrival-time options, the latter without
        // opening its dialog.
        mPresenter.getRequiredConfig();
        mPresenter.getArrivalTimes(false);

    }

    @OnClick({R.id.tv_finish, R.id.tv_shop_address, R.id.locate_address, R.id.ll_shop_status,R.id.rl_shop_img, R.id.iv_shop_img,
            R.id.rl_license, R.id.iv_license, R.id.ll_time})
    public void myInfoClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_address:
                // If the tree has not arrived yet, the fetch is repeated with showDialog true, so
                // showRegion opens the dialog once the data lands.
                if (rootRegion == null) {
                    mPresenter.getRegionData("264", true);
                } else {
                    showRegionSelectDialog();
                }
                break;
            case R.id.ll_shop_status:
                shopStatusPicker.show();
                break;
            case R.id.iv_shop_img:
            case R.id.rl_shop_img:
                // The dialog opens only when the camera and storage permissions are granted. false
                // marks the shop photo as the target, so the upload result fills storePhotoUrl.
                ExplainPermissionsUtil.Companion.requestPermissions(this, Intercept.MEDIUM, new ResultCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (value){
                            showPhotoDialog(false);
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            case R.id.rl_license:
            case R.id.iv_license:
                ExplainPermissionsUtil.Companion.requestPermissions(this, Intercept.MEDIUM, new ResultCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (value){
                            // true marks the business license as the target, so the upload result
                            // fills businessLicenseUrl.
                            showPhotoDialog(true);
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.locate_address:
                // With location services off, a popup offers system settings or a direct POI
                // search; otherwise the location permission is requested before opening the
                // search. The chosen address returns through onLoginMessageEvent.
                if (!LocationUtils.isLocationEnabled(this)) {
                    showLocationPermissionPopup();
                } else {

                    LocationUtils2.requestLocationPermission(this, new PermissionCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean granted) {
                            launchActivity(new Intent(MyInfoActivity.this, PoiSearchActivity.class));
                        }
                    });
                }
                break;
            case R.id.ll_time:
                // Options not loaded yet: refetch with showDialog true, so showDictionaries opens
                // the dialog when they arrive.
                if (arrivalTimeOptions == null || arrivalTimeOptions.size() == 0) {
                    mPresenter.getArrivalTimes(true);
                } else {
                    showArrivalTimeDialog();
                }
                break;
            case R.id.tv_finish:
                submitInfo();
                break;
            default:
                break;
        }
    }


    /**
     * 显示定位权限
     */
    public void showLocationPermissionPopup() {
        // Builds a new popup only when none exists or the last one is closed, so repeated taps do
        // not stack popups.
        if (popup == null || !popup.isPopupShowing()) {
            popup = PopupBuilder.create(this)
                    .setOnLocationSettingsClick(this::onLocationSettingsClick)
                    .setOnPoiSearchClick(this::onPoiSearchClick)
                    .build()
                    .showPopup(); //显示弹窗
        }
    }

    private void onLocationSettingsClick(View view) {
        if (popup != null) popup.dismiss();
        // 887 is the request code that onActivityResult matches to request location permission
        // when the user returns from settings.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void onPoiSearchClick(View view) {
        if (popup != null) popup.dismiss();
        // Lets the user search for an address without turning location services on.
        launchActivity(new Intent(this, PoiSearchActivity.class));
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        // For example, with both shop name and contact empty, only the shop-name toast is shown.
        if (CommonUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码不能为空");
            return;
        }

        if (CommonUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        // Text fields are trimmed, so input of only spaces counts as empty; the region text and
        // arrival time are not trimmed.
        if (CommonUtils.isEmpty(edtShopName.getText().toString().trim())) {
            ToastUtils.showToast(this, "门店名称不能为空");
            return;
        }
        if (CommonUtils.isEmpty(tvShopAddress.getText().toString())) {
            ToastUtils.showToast(this, "收货地址不能为空");
            return;
        }
        if (CommonUtils.isEmpty(edtAddressDetail.getText().toString().trim())) {
            ToastUtils.showToast(this, "详细地址不能为空");
            return;
        }
        if (CommonUtils.isEmpty(locateAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, "定位地址不能为空");
            return;
        }
        if (CommonUtils.isEmpty(edtUserName.getText().toString().trim())) {
            ToastUtils.showToast(this, "联系人不能为空");
            return;
        }

        // Checks the stored status id rather than tvShopStatus text, so only a picker confirmation
        // satisfies it.
        if (CommonUtils.isEmpty(operationStatus)) {
            ToastUtils.showToast(this, "门店状态不能为空");
            return;
        }

        if (CommonUtils.isEmpty(arrivalTime.getText().toString())) {
            ToastUtils.showToast(this, "到货时间不能为空");
            return;
        }

        // Both photo checks depend on requiredV1, which XDA_APP_shopImg controls; the invite code
        // check below depends on requiredV2.
        if (requiredV1.getVisibility() == View.VISIBLE && CommonUtils.isEmpty(storePhotoUrl)) {
            ToastUtils.showCustomToast(this, "请上传门头图片！");
            return;
        }

        if (requiredV1.getVisibility() == View.VISIBLE && CommonUtils.isEmpty(businessLicenseUrl)) {
            ToastUtils.showCustomToast(this, "请上传营业执照！");
            return;
        }

        if (requiredV2.getVisibility() == View.VISIBLE && CommonUtils.isEmpty(invitationCode.getText().toString())) {
            ToastUtils.showCustomToast(this, "请输入销售邀请码！");
            return;
        }



        UserInfoEntity infoEntity = new UserInfoEntity();
        infoEntity.setCode(code);
        infoEntity.setPhone(phone);
        infoEntity.setStoreName(edtShopName.getText().toString().trim());
        infoEntity.setDeliveryTime(arrivalTime.getText().toString().trim());
        infoEntity.setInviteCode(invitationCode.getText().toString().trim());

        // Ids come from the region dialog. When the selection ended at zone level, townId keeps
        // whatever value it had before, possibly null.
        infoEntity.setStoreProvince(provinceId);
        infoEntity.setStoreCity(cityId);
        infoEntity.setStoreRegion(zoneId);
        infoEntity.setStoreTown(townId);

        // Coordinates are sent only if an address came back from the location search. They are
        // turned into strings by concatenation; otherwise latitude and longitude stay unset.
        if (address != null){
            infoEntity.setLatitude(address.getBaiduLatitude()+"");
            infoEntity.setLongitude(address.getBaiduLongitude()+"");
        }

        infoEntity.setStoreAddress(edtAddressDetail.getText().toString().trim());
        infoEntity.setContacts(edtUserName.getText().toString().trim());
        infoEntity.setOperationStatus(operationStatus);
        infoEntity.setStorePhotosUrl(storePhotoUrl);
        infoEntity.setBusinessLicenseUrl(businessLicenseUrl);
        // The located-address text is sent as the abbreviated store address, separate from the
        // detailed address entered by hand.
        infoEntity.setStoreAddressAbbr(locateAddress.getText().toString().trim());

        // The outcome comes back through the RegionView callbacks; showRegionError shows any error
        // message.
        mPresenter.submitUserInfo(infoEntity);
    }


    /**
     * 标题栏点击事件
     */
    private void onTitleBarClick(View v, int action, String extra) {
        //返回
        if (action == 2) {
            finish();
        }

    }

    /**
     * 禁止输入框输入空格
     */
    public static void disableSpaceInput(EditText editText) {
        // setFilters replaces the view's whole filter array, so any filters set earlier on this
        // EditText are dropped.
        editText.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Drops the insertion only when it is exactly one space. Typing " " is
                    // blocked, but pasting "a b" passes because the source is not equal to " ".
                    if (" ".equals(source)) {
                        return "";
                    }
                    return null;
                }
        });
    }

    private void showRegionSelectDialog() {
        // Created once and reused; the listener writes straight into this activity's region
        // fields.
        if (regionSelectDialog == null) {
            regionSelectDialog = new RegionSelectDialog(this,RegionLevel.LEVEL_FOUR);
            // 设置监听器
            regionSelectDialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {
                @Override
                public List<RegionBean> setProvinceList() {
                    // Offers the cached tree root as the only top-level entry, so the dialog needs
                    // rootRegion to be loaded first.
                    List<RegionBean> provinceList = new ArrayList<>();
                    provinceList.add(rootRegion);
                    return provinceList;
                }

                @Override
                public List<RegionBean> setOnProvinceSelected(RegionBean provinceBean) {
                    // Each level stores the chosen name and id, then returns that node's children
                    // as the next level's list.
                    province = provinceBean.getName();
                    provinceId = provinceBean.getId();
                    return provinceBean.getChild();
                }

                @Override
                public List<RegionBean> setOnCitySelected(RegionBean cityBean) {
                    city = cityBean.getName();
                    cityId = cityBean.getId();
                    return cityBean.getChild();
                }

                @Override
                public List<RegionBean> setOnZoneSelected(RegionBean zoneBean, boolean isLast) {
                    zone = zoneBean.getName();
                    zoneId = zoneBean.getId();
                    // When isLast is false, the field gets the three-level name now; a later area
                    // choice overwrites it with the four-level name.
                    if (!isLast) {
                        tvShopAddress.setText(province + city + zone);
                    }
                    return zoneBean.getChild();
                }

                @Override
                public void setOnAreaSelected(RegionBean areaBean) {
                    town = areaBean.getName();
                    townId = areaBean.getId();
                    tvShopAddress.setText(province + city + zone + town);
                }
            });
        }
        // Avoids showing the reused dialog twice when it is already open.
        if (!regionSelectDialog.isShowing()) {
            regionSelectDialog.showDialog();
        }
    }

    private void initShopStatusPicker() {
        // Three fixed status options with ids 0, 1 and 2 are parsed by Gson; their ids end up in
        // operationStatus as strings.
        shopStatusList = new Gson().fromJson("[\n" +
                "    {\n" +
                "        \"id\": 0,\n" +
                "        \"optionName\": \"开业前\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 1,\n" +
                "        \"optionName\": \"营业中\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 2,\n" +
                "        \"optionName\": \"暂停营业\"\n" +
                "    }\n" +
                "]", new TypeToken<List<ShopStatusBean>>() {
        }.getType());

        // Builds the picker's labels in list order, so picker index 0 is the first bean.
        for (ShopStatusBean shopStatusBean : shopStatusList) {
            shopStatusNames.add(shopStatusBean.getOptionName());
        }

        shopStatusPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists in step; the other two option indexes are unused
                // because the picker has one column.
                operationStatus = shopStatusList.get(options1).getId();
                String name = shopStatusList.get(options1).getOptionName();
                tvShopStatus.setText(name);
            }
        }).setLayoutRes(R.layout.pickerview_shop_status, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData, which
                // triggers onOptionsSelect, then dismisses; close dismisses without selecting.
                final TextView confirm = v.findViewById(R.id.tv_sure);
                ImageView cancel = v.findViewById(R.id.iv_status_close);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopStatusPicker.returnData();
                        shopStatusPicker.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopStatusPicker.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        shopStatusPicker.setPicker(shopStatusNames);
    }

    /**
     * Two worker threads run uploads, so network I/O never happens on the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Builds a signed URL from the API base, the upload path, a fixed model type, the current
     * millisecond timestamp and a signature from SignUtils over a fixed prefix plus that
     * timestamp. It then uploads the file with businessType as a string; the response reaches the
     * listener set in handleImageResult.
     */
    private void uploadImage(String path, int businessType) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String xdaUploadUrl = ApiUrls.xdaApiUrl;
                String uploadPath = ApiUrls.uploadPath;
                String timestamp = System.currentTimeMillis() + "";
                String secretKey = SignUtils.sign("YOUR_SIGN_SECRET" + timestamp);
                String uploadUrl = xdaUploadUrl + uploadPath + "?" + "modelType=" + "XDA_STORE_SHOP_REG" + "&" + "timestamp=" + timestamp + "&" + "signature=" + secretKey;
                String uploadFile = path;
                UploadManager.getInstance().upload(uploadFile, businessType + "", uploadUrl,null);
            }
        });
    }

    /**
     * Wraps the toast in runOnUiThread so the upload listener can call it from any thread.
     */
    public void showUploadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(MyInfoActivity.this,"图片上传失败");
            }
        });
    }

    /**
     * A new non-cancelable, centered, wrap-width dialog is created on each call. The handler
     * closes whichever one was created last.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog.setContentView(loadingView);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        loadingDialog.show();
    }

    public void showArrivalTimeDialog() {
        // The first call builds the dialog, shows it, then fills its list from arrivalTimeOptions.
        // Picking an item writes its option value into arrivalTime and closes the dialog; later
        // calls only reshow it.
        if (arrivalTimeDialog == null) {
            arrivalTimeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_arrival_time, null);
            RecyclerView arrivalTimeList = view.findViewById(R.id.recycler_view);
            TextView cancel = view.findViewById(R.id.cancel);
            arrivalTimeDialog.setContentView(view);
            Window window = arrivalTimeDialog.getWindow();
            //设置弹窗在底部
            window.setGravity(Gravity.BOTTOM);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();
            // Sets the bottom sheet to the full display width; the dialog style presumably handles
            // the slide-in look.
            p.width = d.getWidth();
            window.setAttributes(p);
            arrivalTimeDialog.show();

            arrivalTimeList.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<DictionaryBean, BaseViewHolder> baseQuickAdapter = new ArrivalTimeAdapter(arrivalTimeOptions);
            arrivalTimeList.setAdapter(baseQuickAdapter);
            arrivalTimeList.addItemDecoration(new RecyclerViewDivider.Builder(this).setOrientation(1)
                    .setColor(getResources().getColor(R.color.divider_color))
                    .setSize(1f)
                    .build());
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    arrivalTime.setText(((DictionaryBean) adapter.getItem(position)).getOptionValue());
                    arrivalTimeDialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrivalTimeDialog.dismiss();
                }
            });
        } else {
            if (!arrivalTimeDialog.isShowing()) {
                arrivalTimeDialog.show();
            }
        }
    }

    /**
     * A new dialog is built on every call. selectLicense is captured by the camera and gallery
     * actions, which pass it on to the image result and then the upload.
     */
    public void showPhotoDialog(boolean selectLicense) {
        //自定义Dialog布局方式
        photoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        photoDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null);
        cameraButton = photoDialogView.findViewById(R.id.button_camera);
        galleryButton = photoDialogView.findViewById(R.id.photo_album);
        cancelButton = photoDialogView.findViewById(R.id.cancel);
        photoDialog.setContentView(photoDialogView);
        Window window = photoDialog.getWindow();
        //设置弹窗在底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取屏幕宽、高用
        Display d = getWindowManager().getDefaultDisplay();
        //设置窗口宽度为充满全屏
        lp.width = d.getWidth();
        //将设置好的属性set回去
        window.setAttributes(lp);
        photoDialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                openCamera2(selectLicense);
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                openGallery2(selectLicense);
            }
        });
    }

    /**
     * Opens the camera in portrait for one image. Luban leaves files at or below 500 KB
     * uncompressed; a failed compression reports a null compressed path, and the result then goes
     * to handleImageResult.
     */
    public void openCamera2(boolean selectLicense) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)
                .setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> localMedias) {
                        handleImageResult(localMedias, selectLicense);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showRegionLoading() {
        // Opens TrialActivity with status "0" and finishes this screen, so back navigation does
        // not return to the form.
        Intent intent = new Intent(this,TrialActivity.class);
        intent.putExtra("status","0");
        startActivity(intent);
        finish();

    }

    /**
     * Gallery picker limited to one image in single mode, with preview, no camera tile and direct
     * return on tap. Compression and result handling match openCamera2.
     */
    public void openGallery2(boolean selectLicense) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.getEngine())
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngineFactory.getEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> localMedias) {
                        handleImageResult(localMedias, selectLicense);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void handleImageResult(ArrayList<LocalMedia> localMedias, boolean selectLicense) {
        // A cancel or empty result leaves the form and any earlier upload untouched.
        if (localMedias == null || localMedias.size() == 0) return;

        // A null entry resets the target image to the default drawable. Otherwise the compressed
        // path is preferred over the real path; with several entries the last usable one wins.
        for (LocalMedia media : localMedias) {
            if (media == null){
                if (selectLicense){
                    ivLicense.setImageResource(R.drawable.ic_default_shop);
                }else{
                    ivShopImg.setImageResource(R.drawable.ic_default_shop);
                }

                continue;
            }
            if (media.isCompressed()) {
                uploadPath = media.getCompressPath();
            } else {
                uploadPath = media.getRealPath();
            }
        }
        // Without a usable path, no loading dialog is shown and nothing is uploaded.
        if (TextUtils.isEmpty(uploadPath)) return;

        // Code 1 shows the upload loading dialog on the main thread before the background upload
        // starts.
        Message message = Message.obtain();
        message.what = 1;
        messageHandler.sendMessage(message);

        // Applies 30-second connect and read timeouts on the shared UploadManager before starting.
        UploadManager.getInstance().setConnectTimeout(30 * 1000);
        UploadManager.getInstance().setReadTimeout(30 * 1000);
        uploadImage(uploadPath, 0);
        // On success, the response's data object supplies relativeUrl for the form field chosen by
        // selectLicense, and visitUrl for display, then code 2 is posted. On failure, code 3 is
        // posted and a toast is shown.
        UploadManager.getInstance().setOnUploadProcessListener(new UploadManager.UploadProcessListener() {
            @Override
            public void onStart(int parameter) {

            }

            @Override
            public void onResult(int parameter, String response) {
                boolean success = JsonUtils.getJsonBoolean(response, "success");
                if (success) {
                    String data = JsonUtils.getJsonString(response, "data");
                    if (selectLicense){
                        businessLicenseUrl = JsonUtils.getJsonString(data, "relativeUrl");
                    }else{
                        storePhotoUrl = JsonUtils.getJsonString(data, "relativeUrl");
                    }
                    String url = JsonUtils.getJsonString(data, "visitUrl");
                    visitUrl = url;
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = selectLicense;
                    messageHandler.sendMessage(message);
                }else{
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = selectLicense;
                    messageHandler.sendMessage(message);
                    showUploadFailure();
                }
            }

            @Override
            public void onProgress(int parameter) {

            }
        });
    }

    @Override
    public void showRegionError(String msg) {
        // Also posts code 3 so an open upload loading dialog closes. Messages containing the
        // invalid-invite-code text use the custom toast; all others use the plain one.
        Message message = Message.obtain();
        message.what = 3;
        messageHandler.sendMessage(message);
        if (msg != null && msg.contains("销售邀请码无效")){
            ToastUtils.showCustomToast(this,msg);
        }else{
            ToastUtils.showToast(this,msg);
        }

    }

    @Override
    public void showDictionaries(List<DictionaryBean> dictionaryBeanList, boolean showDialog) {
        // Caches the options for later clicks and opens the dialog only when the fetch came from a
        // click.
        arrivalTimeOptions = dictionaryBeanList;
        if (showDialog) {
            showArrivalTimeDialog();
        }
    }

    @Override
    public void showPermissions(Map<String,Boolean> permissionMap) {
        // A null map leaves the defaults from initData. A key that is missing or false makes the
        // field optional, and the null check avoids unboxing a missing Boolean.
        if (permissionMap == null) return;
        // XDA_APP_inviteCode true makes the invite code required, which submitInfo enforces
        // through requiredV2.
        if (permissionMap.get("XDA_APP_inviteCode") != null  && permissionMap.get("XDA_APP_inviteCode")){
            requiredV2.setVisibility(View.VISIBLE);
            optionalV2.setVisibility(View.GONE);
        }else{
            requiredV2.setVisibility(View.GONE);
            optionalV2.setVisibility(View.VISIBLE);
        }

        // XDA_APP_shopImg true makes both the shop photo and the license required, through
        // requiredV1.
        if (permissionMap.get("XDA_APP_shopImg") != null && permissionMap.get("XDA_APP_shopImg")){
            requiredV1.setVisibility(View.VISIBLE);
            optionalV1.setVisibility(View.GONE);
        }else{
            requiredV1.setVisibility(View.GONE);
            optionalV1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the user returns from location settings, the permission is requested and the POI
        // search is opened from the callback.
        if (887 == requestCode) {
            LocationUtils2.requestLocationPermission(this, new PermissionCallback<Boolean>() {
                @Override
                public void onCallback(Boolean granted) {
                    launchActivity(new Intent(MyInfoActivity.this, PoiSearchActivity.class));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in initData, so event delivery stops before the activity is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locks the screen to portrait each time it returns to the foreground.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void showRegion(RegionBean regionBean, boolean showDialog) {
        // Caches the tree for the address click; showDialog is true only when the fetch came from
        // that click.
        rootRegion = regionBean;
        if (showDialog){
            showRegionSelectDialog();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this view and injects the fields, which supplies
        // mPresenter before initData uses it.
        DaggerMyInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through ArmsUtils; both location flows use this to
        // open the POI search.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager, separate from the upload loadingDialog that
        // MessageHandler controls.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


}
