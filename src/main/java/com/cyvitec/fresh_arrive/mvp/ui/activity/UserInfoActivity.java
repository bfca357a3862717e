/*
 * Displays a store's registration details on a profile screen, read from a serialized MyInfoEntity
 * passed in the launching Intent. initData fills the text fields. For the store photo and the
 * business licence it either loads the image with Glide or shows a not-uploaded label in its
 * place. The presenter is injected through setupActivityComponent and uses the remaining view
 * methods to drive the shared loading dialog, snackbar messages, screen launches and closing.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ruffian.library.widget.RImageView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.contract.BaseSearchView;
import com.cyvitec.fresh_arrive.di.UserInfoComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.UserInfoPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements BaseSearchView {
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.iv_shop_img)
    RImageView ivShopImg;
    @BindView(R.id.iv_license)
    RImageView ivLicense;
    @BindView(R.id.arrival_time)
    TextView arrivalTime;
    @BindView(R.id.tv_un_uploaded1)
    TextView tvUnUploaded1;
    @BindView(R.id.tv_un_uploaded2)
    TextView tvUnUploaded2;

    /**
     * Set once in initData from the "person" extra and read only there.
     */
    private MyInfoEntity myInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "person" extra must hold a MyInfoEntity; if it is missing, the cast yields null and
        // the first getter call below throws NullPointerException.
        myInfo = (MyInfoEntity) getIntent().getSerializableExtra("person");
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvShopName.setText(myInfo.getStoreName());
        tvShopAddress.setText(myInfo.getStoreCodeAddress());
        tvAddressDetail.setText(myInfo.getStoreAddress());
        tvUserName.setText(myInfo.getContacts());
        arrivalTime.setText(myInfo.getDeliveryTime());

        // Exactly one of the image and its not-uploaded label ends up visible: a non-empty URL
        // shows the image and an empty one shows the label. Each branch sets both visibilities, so
        // the result never depends on the layout defaults.
        if (!StringUtils.isEmpty(myInfo.getStorePhotosUrl())) {
            // The same default drawable is shown while loading and after a failed load, and
            // DiskCacheStrategy.ALL keeps both the fetched image and the resized image on disk.
            Glide.with(this).load(myInfo.getStorePhotosUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivShopImg);
            ivShopImg.setVisibility(View.VISIBLE);
            tvUnUploaded1.setVisibility(View.GONE);
        } else {
            tvUnUploaded1.setVisibility(View.VISIBLE);
            ivShopImg.setVisibility(View.GONE);
        }
        // Same rule as the store photo, applied to the licence image and the second label.
        if (!StringUtils.isEmpty(myInfo.getBusinessLicenseUrl())) {
            Glide.with(this).load(myInfo.getBusinessLicenseUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivLicense);
            ivLicense.setVisibility(View.VISIBLE);
            tvUnUploaded2.setVisibility(View.GONE);
        } else {
            tvUnUploaded2.setVisibility(View.VISIBLE);
            ivLicense.setVisibility(View.GONE);
        }


    }

    private void onTitleBarClick(View v, int action, String extra) {
        // title bar action 2 closes the page
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the UserInfoPresenter from a component built on the app component and this view.
        UserInfoComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog through the app-wide LoadingDialogManager, passing this
        // activity; hideLoading dismisses it through the same instance.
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
}
