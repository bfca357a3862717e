/*
 * Wires fourteen views of the home screen layout into HomeFragment's fields by ID and sets all of
 * them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws an exception
 * naming the field when a view is missing or of the wrong type, so the fragment can rely on every
 * field being set after construction. unbind clears target before resetting the fields, so it
 * works once and throws on any later call.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.HomeTabView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.LazyViewPager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

/**
 * 首页
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target; // 指向当前Fragment的引用

    /**
     * Runs on the UI thread once the layout is inflated; source is the root searched for every ID
     * below.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target; // 绑定Fragment到target

        // 绑定刷新布局
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // 绑定根布局
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        // 绑定滚动视图
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // 绑定主布局
        target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
        // 绑定顶部图片
        target.iv_topImage = Utils.findRequiredViewAsType(source, R.id.iv_topImage, "field 'iv_topImage'", ImageView.class);
        // 绑定浮动搜索布局
        target.rl_floatSearch = Utils.findRequiredViewAsType(source, R.id.rl_floatSearch, "field 'rl_floatSearch'", ConstraintLayout.class);
        // 绑定浮动消息图标
        target.iv_floatMessage = Utils.findRequiredViewAsType(source, R.id.iv_floatMessage, "field 'iv_floatMessage'", ImageView.class);
        // 绑定浮动红点
        target.tv_floatRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_floatRedPoint, "field 'tv_floatRedPoint'", TextView.class);
        // 绑定应用栏布局
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // 绑定标签视图
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mTabView'", HomeTabView.class);
        // 绑定懒加载ViewPager
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", LazyViewPager.class);
        // 绑定工具栏
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // 绑定状态布局
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
        // 绑定浮动时间文本
        target.float_time = Utils.findRequiredViewAsType(source, R.id.float_time, "field 'float_time'", TextView.class);
    }

    /**
     * Each field set in the constructor is reset here, so a view bound above must also be cleared
     * in this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target; // 获取当前Fragment引用
        if (target == null) { // 检查是否已清除绑定
            throw new IllegalStateException("Bindings already cleared."); // 抛出异常
        }
        this.target = null; // 清除Fragment引用

        target.refreshLayout = null; // 清除刷新布局引用
        target.rl_root = null; // 清除根布局引用
        target.mNestedScrollView = null; // 清除滚动视图引用
        target.ll_home = null; // 清除主布局引用
        target.iv_topImage = null; // 清除顶部图片引用
        target.rl_floatSearch = null; // 清除浮动搜索布局引用
        target.iv_floatMessage = null; // 清除浮动消息图标引用
        target.tv_floatRedPoint = null; // 清除浮动红点引用
        target.appBarLayout = null; // 清除应用栏布局引用
        target.mTabView = null; // 清除标签视图引用
        target.mViewPager = null; // 清除懒加载ViewPager引用
        target.toolbar = null; // 清除工具栏引用
        target.mStateLayout = null; // 清除状态布局引用
        target.float_time = null; // 清除浮动时间文本引用
    }
}
