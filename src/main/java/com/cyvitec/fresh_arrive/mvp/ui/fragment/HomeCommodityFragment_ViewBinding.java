/*
 * Binds the commodity fragment's RecyclerView field from the root view by ID, and on unbind clears
 * that field and the stored fragment, so a second unbind throws.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;

/**
 * HomeCommodityFragment的ViewBinding实现类。
 * 该类通过ButterKnife框架绑定布局中的视图，实现视图的快速注入。
 */
public class HomeCommodityFragment_ViewBinding implements Unbinder {
    /**
     * 与当前ViewBinding关联的HomeCommodityFragment实例。
     */
    private HomeCommodityFragment target;

    /**
     * 构造函数，初始化视图绑定。
     *
     * @param target HomeCommodityFragment的实例
     * @param source 与当前HomeCommodityFragment关联的View实例
     */
    @UiThread
    public HomeCommodityFragment_ViewBinding(HomeCommodityFragment target, View source) {
        this.target = target; // 保存HomeCommodityFragment的引用

        // 绑定RecyclerView到target中的mRecyclerView字段
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * 解除对视图的绑定。
     *
     * @throws IllegalStateException 如果已经解除绑定，则抛出此异常
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeCommodityFragment target = this.target; // 获取关联的HomeCommodityFragment实例
        if (target == null) { // 如果target为空，表示已经解除绑定
            throw new IllegalStateException("Bindings already cleared."); // 抛出异常
        }
        // target is cleared before the field, so any later unbind call fails the check above and
        // does not touch the fragment again.
        this.target = null; // 清除对HomeCommodityFragment的引用

        target.mRecyclerView = null; // 清空RecyclerView的引用
    }
}
