/*
 * Shows the photos and remark recorded for one delivery date, chosen by the "orderTime" intent
 * extra. initData reads that date and asks the presenter for the store's info. showMyInfo then
 * keeps the store code and asks for the detail under both the date and the code, and showDetail
 * turns each picture URL into a pager page. The title reads "page/total"; showDetail sets it and a
 * page-change listener keeps it current. The two share the fragments list and currentPage, and
 * initData must create fragments before showDetail adds to it.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.contract.SeeReceiveModule;
import com.cyvitec.fresh_arrive.di.DaggerSeeReceiveComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;
import com.cyvitec.fresh_arrive.mvp.presenter.SeeReceivePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.MyFragmentPagerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeReceiveActivity extends BaseActivity<SeeReceivePresenter> implements SeeReceiveModule {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Holds one page per picture; its size is the total shown after the slash in the title.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * One-based, so it can go straight into the title without adjustment.
     */
    private int currentPage;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Comes from showMyInfo and is sent, with orderTime, as a key of the detail request.
     */
    private String storeCode;
    private String orderTime;


    /**
     * Detail arrives only after store info: showMyInfo supplies the storeCode that the detail
     * request needs.
     */
    @Override
    public void showDetail(SeeDetailBean entity) {
        if (entity == null)
            return;
        // Three URLs give three pages and the title "1/3". A null list still gives one page with
        // an empty URL, so the pager is never empty and the title reads "1/1".
        if (entity.getPicListHttp() != null) {
            for (String url : entity.getPicListHttp()) {
                MyFragment myFragment = new MyFragment(url, this);
                fragments.add(myFragment);
            }
        } else {
            MyFragment myFragment = new MyFragment("",this);
            fragments.add(myFragment);
        }
        // A blank remark clears the label rather than leaving the layout's text.
        if (CommonUtils.isEmpty(entity.getRemarks()))
            tvRemark.setText("");
        else
            tvRemark.setText(""+entity.getRemarks()+"");
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // currentPage is still the 1 set in initData, because no page has been selected yet.
        tvTitle.setText(currentPage+"/"+fragments.size());
        vp.setAdapter(pagerAdapter);
    }

    @Override
    public void showMyInfo(MyInfoEntity myInfo) {
        // This is the second step of initData → loadReceiverInfo → showMyInfo → loadSeeDetail →
        // showDetail.
        storeCode = myInfo.getStoreCode();
        // The label holds the store code, two spaces, then the store name.
        tvName.setText(storeCode+"  "+myInfo.getStoreName());
        tvSendTime.setText("送货日期："+orderTime);
        // Both keys go to loadSeeDetail, whose answer returns through showDetail.
        Map<String,String> map = new HashMap<>();
        map.put("orderTime",orderTime);
        map.put("storeCode",storeCode);
        mPresenter.loadSeeDetail(map);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent, and that null is then shown and sent
        // as it is.
        orderTime = getIntent().getStringExtra("orderTime");
        mPresenter.loadReceiverInfo();
        currentPage = 1;
        fragments = new ArrayList<>();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's position starts at zero. Selecting position 2 of 5 pages sets
                // currentPage to 3, so the title reads "3/5".
                currentPage = position+1;
                tvTitle.setText((currentPage)+"/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_see_receive;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // initData and showMyInfo call.
        DaggerSeeReceiveComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSeeReceiveActivity(this);
    }

    /**
     * Loading state, messages, errors and launch requests from the presenter have no visible
     * effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showError(ParseErrorThrowableEntity entity) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}
