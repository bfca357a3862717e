/*
 * Shows the signed-in store's profile, its unread count and its service line, and asks for every
 * part again each time the tab resumes. refresh makes three presenter calls, whose answers arrive
 * through the show methods in whatever order they return. Failures come back through showError,
 * showTip or showEmptyInfo. The store-info and bill taps use the profile cached by showMyInfo and
 * do nothing until it has arrived.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.contract.MyInfoView;
import com.cyvitec.fresh_arrive.di.DaggerUserComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;
import com.cyvitec.fresh_arrive.mvp.presenter.UserPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SettingActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.UserInfoActivity;

import java.util.Map;

/**
 * 我的: the store the signed-in user runs, its balance, the unread-message count and the
 * customer-service line, with the store info, bills and settings screens one tap away.
 */
public class UserFragment extends BaseFragment<UserPresenter> implements MyInfoView {

    /**
     * These views are looked up by hand in initView rather than bound by annotation, so they stay
     * null until the layout is inflated.
     */
    TextView tv_store_name;
    TextView tv_store_code;
    TextView tv_balance;
    TextView tv_unread;
    TextView tv_service_line;

    /**
     * The last profile loaded; the store info and bill screens are opened with it.
     */
    private MyInfoEntity myInfo;

    /**
     * Every part is requested again; the tab is shown only to a signed-in user.
     */
    public void refresh() {
        // Also returns before injection, while mPresenter is still null.
        if (mPresenter == null || !App.getInstance().isLoggedIn()) return;
        mPresenter.loadUserInfo();
        mPresenter.loadUserSettings();
        mPresenter.loadServiceLine();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The taps are wired here, so they work before any data arrives; the null checks in
        // openUserInfo and openBills cover that window.
        View root = inflater.inflate(R.layout.fragment_user, container, false);
        tv_store_name = root.findViewById(R.id.tv_store_name);
        tv_store_code = root.findViewById(R.id.tv_store_code);
        tv_balance = root.findViewById(R.id.tv_balance);
        tv_unread = root.findViewById(R.id.tv_unread);
        tv_service_line = root.findViewById(R.id.tv_service_line);
        root.findViewById(R.id.tv_user_info).setOnClickListener(v -> openUserInfo());
        root.findViewById(R.id.tv_bill).setOnClickListener(v -> openBills());
        root.findViewById(R.id.tv_setting).setOnClickListener(v -> startActivity(new Intent(mContext, SettingActivity.class)));
        return root;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on every resume keeps the balance and unread count current after the user
        // comes back from the bill or settings screens.
        refresh();
    }

    private void openUserInfo() {
        // Until showMyInfo has stored a profile, the tap does nothing.
        if (myInfo == null) return;
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        // The whole profile goes under the key person, which putExtra accepts only because
        // MyInfoEntity is Serializable or Parcelable.
        intent.putExtra("person", myInfo);
        startActivity(intent);
    }

    private void openBills() {
        if (myInfo == null) return;
        Intent intent = new Intent(mContext, BillOrderActivity.class);
        // The bill screen gets only these four fields, all read from the same cached profile.
        intent.putExtra("storeId", myInfo.getStoreId());
        intent.putExtra("storeName", myInfo.getStoreName());
        intent.putExtra("storeCode", myInfo.getStoreCode());
        intent.putExtra("collectStatus", myInfo.getCollectStatus());
        startActivity(intent);
    }

    @Override
    public void showMyInfo(MyInfoEntity myInfo) {
        // The profile is cached before the null check, so a null profile also disables both taps.
        this.myInfo = myInfo;
        if (myInfo == null) return;
        tv_store_name.setText(myInfo.getStoreName());
        tv_store_code.setText("门店编码: " + myInfo.getStoreCode());
        tv_balance.setText("可用余额: " + myInfo.getCurrentAmount());
    }

    /**
     * The customer-service line could not be loaded.
     */
    @Override
    public void showEmptyInfo() {
        // Clears any earlier line instead of leaving stale text on screen.
        tv_service_line.setText("");
    }

    @Override
    public void showTip(String message) {
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity e) {
        // Server errors go through showTip, so an error with an empty message shows nothing.
        showTip(e.getMsg());
    }

    @Override
    public void showCounts(Map<String, Integer> counts) {
        // Sums the counts the same way as the home tab: null counts are skipped and a null map
        // gives 0. Unlike home, the text stays visible at 0.
        int unread = 0;
        if (counts != null) {
            for (Integer count : counts.values()) {
                if (count != null) unread += count;
            }
        }
        tv_unread.setText("未读消息: " + unread);
    }

    @Override
    public void showServiceLine(ServiceLine serviceLine) {
        // A null line keeps whatever text was there before.
        if (serviceLine == null) return;
        tv_service_line.setText("客服电话: " + serviceLine.getPhone() + " " + serviceLine.getPhoneTime());
    }

    @Override
    public void showLoading() {
        // Only a resumed tab opens the dialog, so a refresh running in the background shows no
        // dialog.
        if (isResumed()) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
