/*
 * Base for RecyclerView dividers that holds a divider width, height and an optional solid-colour
 * drawable, leaving measurement to getItemOffsets and drawing to onDraw in subclasses.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDividerBase extends RecyclerView.ItemDecoration {

    /**
     * 分割线的宽度
     */
    protected int width;
    /**
     * 分割线的高度
     */
    protected int height;
    /**
     * 分割线的drawable
     */
    protected Drawable drawable;

    /**
     * A color of 0 leaves drawable null, so subclasses must handle a missing drawable; any other
     * value becomes a ColorDrawable.
     */
    public ItemDividerBase(int width, int height, int color) {
        this.width = width;
        this.height = height;
        if (color != 0) {
            this.drawable = new ColorDrawable(color);
        }
    }

    /**
     * 用canvas画出分割线
     */
    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    /**
     * outRect设置为分割线的宽高
     */
    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
