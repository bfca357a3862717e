/*
 * Hosts the order screen as a ViewPager driven by a TabPageIndicator. initData builds the single
 * page, an OrderFgtDaiFragment titled "全部", attaches the adapter and indicator, styles the tabs
 * and selects page 0. The child fragment supplies the list and its data, while this fragment's
 * lazyLoad, loading callbacks, killMyself and setData have empty bodies. It does not use the event
 * bus.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.OrderView;
import com.cyvitec.fresh_arrive.di.OrderComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The indicator and pager are bound from the layout before initData uses them.
 */
public class OrderFragment extends BaseStateFragment<OrderPresenter> implements OrderView {

    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;

    private List<Fragment> fragments = new ArrayList<>();
    private int selectedPage;

    /**
     * Status codes stored as strings. statusWaitPickup is the same "15" that OrderFgtZhongFragment
     * sends as processStatus.
     */
    public final String statusAll = "";
    public final String statusPending = "7";
    public final String statusShipping = "11";
    public final String statusWaitPickup = "15";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        OrderComponent
                .builder()    //如找不到该类,请编译一下项目
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selectedPage = this.getActivity().getIntent().getIntExtra("page", -1);
        selectedPage = 0;

        this.fragments.add(OrderFgtDaiFragment.newInstance());

        // Fragments come from getChildFragmentManager, so the pages are children of this fragment.
        // The titles list must match fragments in order and size, one each here.
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getChildFragmentManager(), this.fragments, Arrays.asList("全部"));
        pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive instead of being
        // rebuilt when off screen.
        pager.setOffscreenPageLimit(this.fragments.size());
        indicator.setViewPager(pager);
        initIndicatorStyle();
        // selectedPage is 0 at this point, the index of the only page.
        pager.setCurrentItem(selectedPage);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Selected and unselected text are the same white, and the underline color has zero alpha.
     * dp2px converts the height and text size from dp to pixels.
     */
    private void initIndicatorStyle() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#FFFFFF"));
        indicator.setIndicatorHeight(indicator.dp2px(2.0F));
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#FFFFFF"));
        indicator.setTextSize(indicator.dp2px(14.0F));
        indicator.setUnderlineColor(Color.parseColor("#00000000"));
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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

    @Override
    public boolean useEventBus() {
        return false;
    }

}
