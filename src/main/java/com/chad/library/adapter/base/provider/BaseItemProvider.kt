/*
 * Base class for handling one item type: a subclass supplies a layout id and a convert method, and
 * createViewHolder inflates that layout into a BaseViewHolder. The other open hooks default to
 * doing nothing: payload binding, attach and detach, clicks, position binding and long clicks,
 * where the long-click hooks return false. The context field must be assigned before it is read,
 * and the header and footer id lists are only created on first access.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.itemview.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * ItemProvider 对每一个数据类型处理类，负责创建对应的 ViewHolder、绑定数据以及处理点击回调
 */
abstract class BaseItemProvider<T> {
    lateinit var context: Context

    /**
     * Created lazily without synchronization, so both id lists are meant to be touched from a
     * single thread.
     */
    val headerIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    val footerIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.getItemView(getItemLayoutId()))
    }

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    open fun onViewAttached(holder: BaseViewHolder) {}

    open fun onViewDetached(holder: BaseViewHolder) {}

    open fun onItemClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    open fun onItemChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    open fun onItemLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean {
        // By default a long click is reported as not handled.
        return false
    }

    open fun onItemChildLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean {
        return false
    }

    open fun onPositionBound(viewHolder: BaseViewHolder, position: Int) {}
}
