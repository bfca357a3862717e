/*
 * Inflates a layout resource into a view that takes this ViewGroup's layout params but is not yet
 * attached to it, ready to wrap in a view holder.
 */
package com.chad.library.adapter.base.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * @Description : BaseItemProvider 中创建 ViewHolder的地方会用到：parent.getItemView
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
