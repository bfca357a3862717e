/*
 * Keeps one current index into a WheelAdapter and renders it with up to two neighbours on each
 * side. Apart from clamping in setAdapter, every change goes through setCurrentItem, which wraps
 * or rejects out-of-range indices, notifies listeners and redraws. Touch drags feed it whole-row
 * steps. Row height is twice textSize, and measuring, drawing and drag steps all use it.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel over a WheelAdapter: shows the current item in the middle with its
 * neighbours above and below; dragging moves one item per row height. Changing listeners get the
 * old and new index whenever the current item changes.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Text size in pixels.
     */
    public int textSize;
    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private boolean cyclic;
    private final List<WheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 sp converted to pixels for the current display. Because the field is public, changing
        // it later alters row height on the next measure and draw.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * The current item is kept, moved back inside the new adapter's range when it falls outside.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps into 0..count-1; an empty adapter gives max(0, -1) = 0. No listener is told of
        // this change.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indices wrap on a cyclic wheel and are ignored otherwise.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps into range on a cyclic wheel: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = (index % count + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add or remove listeners during its callback.
            for (WheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a height of five rows, e.g. 5 × 96 = 480 px for a 48 px text size.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        paint.setTextSize(textSize);
        int count = adapter.getCount();
        // The middle row's baseline, pushed a third of textSize below the centre so the text
        // appears vertically centred.
        float centerY = getHeight() / 2f + textSize / 3f;
        // With 5 visible items, offset runs from -2 to 2.
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (offset == 0 && label != null) {
                text += label;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, getWidth() / 2f, centerY + offset * itemHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Counts whole rows dragged since lastY, truncated toward zero: with 96 px rows,
                // dragging up 200 px gives 2 steps and dragging down 200 px gives -2.
                int steps = (int) ((lastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    // Only the rows used are taken off lastY, so the leftover 8 px counts toward
                    // the next step.
                    lastY -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
