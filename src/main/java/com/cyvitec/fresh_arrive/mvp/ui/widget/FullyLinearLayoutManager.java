/*
 * Measures a RecyclerView to fit its items instead of relying on the parent's spec, unless that
 * spec is EXACTLY in both directions. onMeasure walks the adapter positions in order and calls
 * measureChild for each one. measureChild takes the view from the recycler, measures it with
 * padding, margins and decorations subtracted, writes its size into the shared childSize array and
 * recycles it. Sizes are summed along the scroll axis, the first item sets the cross-axis size,
 * and the loop stops once the sum reaches an AT_MOST or EXACTLY limit. markInsetsDirty works
 * through a static cached reflected field, and its first failure turns reflection off for every
 * instance.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static and shared by all instances; once disableReflection sets it to false, nothing in this
     * class sets it back to true.
     */
    private static boolean reflectionEnabled = true;
    /**
     * Static cache filled on the first successful lookup, so later calls skip getDeclaredField and
     * setAccessible.
     */
    private static Field mInsetsDirtyField; // 缓存反射结果
    /**
     * Output buffer reused for every item: [0] is width and [1] is height, both including margins
     * and decorations. It keeps the last size written, so when a measurement is skipped or returns
     * early, onMeasure adds the previous item's size again.
     */
    private final int[] childSize = new int[2];
    /**
     * When true, onMeasure adds the cached childSize for every position without measuring
     * anything.
     */
    private boolean skipChildMeasure;
    /**
     * Seed for the scroll-axis entry of childSize before any item has been measured; for example,
     * a vertical list starts with height 100.
     */
    private int defaultSize = 100;
    /**
     * Chooses how onMeasure updates the over-scroll mode; with this OVER_SCROLL_ALWAYS default,
     * the switch takes its default branch and changes nothing.
     */
    private int overScrollSetting = ViewCompat.OVER_SCROLL_ALWAYS;
    /**
     * Scratch rect handed to calculateItemDecorationsForChild and reused, so no Rect is allocated
     * per item.
     */
    private final Rect childDecorRect = new Rect();
    private final RecyclerView recyclerView = null; // RecyclerView引用


    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 添加缓存子项尺寸方法
     */
    private void cacheChildSize(int widthSpec, int heightSpec, boolean canScrollVertically) {
        // 仅在尚未缓存尺寸时填入初始值
        if (childSize[0] == 0 && childSize[1] == 0) {
            // Runs only while both entries are zero, which means the first measure or the first
            // one after setOrientation cleared them. The cross axis gets the parent's spec size
            // and the scroll axis gets defaultSize; for example, vertical with a 1080 width gives
            // {1080, 100}.
            if (canScrollVertically) {
                childSize[0] = widthSpec;
                childSize[1] = defaultSize; // 使用默认高度
            } else {
                childSize[0] = defaultSize; // 使用默认宽度
                childSize[1] = heightSpec;
            }
        }
    }

    /**
     * Returns at once after reflection has been disabled; otherwise it looks the field up only on
     * the first call.
     */
    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) {
            return; // 如果反射已被禁用，则直接退出
        }
        try {
            if (mInsetsDirtyField == null) {
                mInsetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                mInsetsDirtyField.setAccessible(true); // 只调用一次
            }
            mInsetsDirtyField.set(lp, true); // 设置标志
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field or denied access disables reflection, so later calls return at the
            // first check instead of failing again.
            disableReflection();
        }
    }

    /**
     * 未指定（Unspecified）模式只是为了测量子项时，使其尺寸不受影响
     * 不意味着在实际布局时子项的尺寸是未指定的。
     */
    public static int unspecifiedSpec() {
        // Size 0 with UNSPECIFIED lets a wrap_content child report its full desired size along the
        // scroll axis.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * 根据 "位置 position" 测量子项
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] result) {
        View child;
        try {
            // getViewForPosition throws for a position outside the current item count. The method
            // then returns without writing result, so the caller keeps the previous size.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // 忽略抛出的异常
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = p.leftMargin + p.rightMargin;
        int vMargin = p.topMargin + p.bottomMargin;
        // 重置装饰标志，使装饰尺寸重新计算
        markInsetsDirty(p);
        // Fills childDecorRect from the item decorations; the get*Decoration* calls below then
        // read those insets back from the child.
        calculateItemDecorationsForChild(child, childDecorRect);
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // The parent's padding, the child's margins and its decorations are taken out of the
        // available size. Along the scroll axis the caller passes an UNSPECIFIED spec, so a
        // wrap_content item is measured without a limit.
        int childWidthSpec = getChildMeasureSpec(widthSpec,
                hPadding + hMargin + hDecoration,
                p.width,
                canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSpec,
                vPadding + vMargin + vDecoration,
                p.height,
                canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
        // Includes decorations and margins but not the parent's padding, which onMeasure adds once
        // at the end.
        result[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        result[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;
        // 回收前再次重置装饰标志
        markInsetsDirty(p);
        // Hands the view back to the recycler so the real layout pass can reuse it.
        recycler.recycleView(child);
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    /**
     * Defers to LinearLayoutManager when both specs are EXACTLY; otherwise it computes the size
     * from the items themselves.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // At first, we measure with the given specs
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // AT_MOST and EXACTLY both impose a limit, which is used below to stop early and to clamp
        // the result.
        final boolean hasWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeight = heightMode != View.MeasureSpec.UNSPECIFIED;

        final boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        // If exact dimensions are set, we can just go ahead and
        // call super for post-code.
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // Otherwise we try to compute the size manually.
        final boolean canScrollVertically = getOrientation() == VERTICAL;
        final int unspec = unspecifiedSpec();

        // 内边距
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        int widthSum = 0; // Accumulated width.
        int heightSum = 0; // Accumulated height.

        // 缓存子项尺寸
        cacheChildSize(widthSize, heightSize, canScrollVertically);
        // Empties the recycler's scrap and cached views before views are fetched for measuring.
        recycler.clear();
        int stateItemCount = state.getItemCount();
        int preLayoutItemCount = getItemCount();
        // Positions at or past state.getItemCount() go to skipItem instead of being measured.
        // childSize still holds the last measured size, and that size is added for them.
        for (int i = 0; i < preLayoutItemCount; i++) {
            if (canScrollVertically) {
                // 检查是否有新项目导致未定义状态
                if (!skipChildMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, widthSize, unspec, childSize);
                    } else {
                        skipItem(i);
                    }
                }
                // Accumulate the height.
                heightSum += childSize[1];
                // Example: three 1080x200 items under an AT_MOST 600 height give sums of 200, 400
                // and 600, and the loop breaks at the third item with width 1080 taken from item
                // 0.
                if (i == 0) {
                    // Set width. Only consider the width of the first item for straight layouts.
                    widthSum = childSize[0];
                }
                // On overflow, stop measuring.
                if (hasHeight && heightSum >= heightSize) {
                    break;
                }
            } else {
                // 检查是否有新项目导致未定义状态
                if (!skipChildMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspec, heightSize, childSize);
                    } else {
                        skipItem(i);
                    }
                }
                // Accumulate the width.
                widthSum += childSize[0];
                // Mirror of the vertical case: widths add up along the row and the height comes
                // from item 0 only.
                if (i == 0) {
                    // Set height. Only consider the height of the first item for straight layouts.
                    heightSum = childSize[1];
                }
                // On overflow, stop measuring.
                if (hasWidth && widthSum >= widthSize) {
                    break;
                }
            }
        }
        // evaluate size
        int height = heightSum + heightPadding; // 自适应高
        // Padding is added once here because measureChild's results exclude it. For example,
        // heightSum 600 with 20 top and 20 bottom padding gives 640, which an AT_MOST 600 spec
        // then clamps to 600.
        int width = widthSum + widthPadding; // 自适应宽
        if (exactWidth) { // EXACTLY
            width = widthSize;
        } else { //warp_content
            if (hasWidth) { // AT_MOST
                width = Math.min(width, widthSize);
            } // UNSPECIFIED is same as wrap_content
        }
        if (exactHeight) {
            height = heightSize;
        } else {
            if (hasHeight) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
        if (recyclerView != null) {
            switch (overScrollSetting) {
                case ViewCompat.OVER_SCROLL_NEVER:
                    break;
                case ViewCompat.OVER_SCROLL_IF_CONTENT_SCROLLS:
                    final boolean layoutOfMainAxisFilled = (canScrollVertically && hasHeight && height >= heightSize) ||
                            (!canScrollVertically && hasWidth && width >= widthSize);
                    final int overScrollMode = layoutOfMainAxisFilled ? ViewCompat.OVER_SCROLL_ALWAYS : ViewCompat.OVER_SCROLL_NEVER;
                    ViewCompat.setOverScrollMode(recyclerView, overScrollMode);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayoutManager's constructor calls setOrientation before this class's field
        // initializers run, so childSize can still be null here. Clearing it on an axis change
        // makes the next onMeasure reseed it for the new orientation.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * 跳过超出 state 数量的子项，不做处理
     *
     * @param position
     */
    private void skipItem(int position) {

    }

}
