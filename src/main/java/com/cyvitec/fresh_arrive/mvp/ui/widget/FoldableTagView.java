/*
 * Shows a commodity's tags as coloured text that, when it wraps onto more lines, can be toggled by
 * a click between one line and all lines. setData builds the spanned text once and caches it on
 * the Commodity, together with the measured line count and an open or closed status. A recycled
 * view bound to the same commodity again reuses that cache instead of measuring. The line count
 * comes from a one-shot pre-draw listener. Clicks pass through onTouchEvent, which ignores them
 * for single-line tags, to toggleStatus, which flips the status and calls changeArrowDrawable2 to
 * swap the arrow and the line limit.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.efs.sdk.base.core.util.Log;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;

import java.util.List;

/**
 * @description 可折叠的标签的view，有两个状态,一个是展开的状态，一个是折叠的状态，超过一行才显示折叠
 */
public class FoldableTagView extends AppCompatTextView {

    /**
     * 标签有两种设置方式：已保存的标签文本直接读取使用，否则根据标签列表自己拼接，
     * 标签列表为空则隐藏
     */
    private Commodity commodity;

    public FoldableTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldableTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    private void changeArrowDrawable2(boolean open) {
        Log.e("-----------> changeArrowDrawable() open = " + open);
        if (open) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_up);
            BottomAlignedDrawable bottomAlignedDrawable = new BottomAlignedDrawable(drawable);
            // setCompoundDrawables uses the drawables' own bounds, so both the wrapped drawable
            // and its wrapper get explicit bounds before being attached.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bottomAlignedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            setCompoundDrawables(null, null, bottomAlignedDrawable, null);
            //这里可以拿到当前总有多少行的，就是要显示的，根据拿到的行数来显示
            setMaxLines(getLineCount());
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down);
            BottomAlignedDrawable bottomAlignedDrawable = new BottomAlignedDrawable(drawable);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bottomAlignedDrawable.setBounds(0, -10, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            setCompoundDrawables(null, null, bottomAlignedDrawable, null);
            setMaxLines(1);
        }
    }

    private void setupClickListener() {
        setOnClickListener(this::toggleStatus);
    }

    /**
     * 点击时两种状态的切换，一种是展开，一种是收起
     */
    private void toggleStatus(View view) {
        // Status 0 and 2 count as closed and 3 as open; any other value is turned into 2, which
        // closes the view.
        if (commodity.getStatus() == 2 || commodity.getStatus() == 0) {
            //展开
            commodity.setStatus(3);
        } else {
            //收起
            commodity.setStatus(2);
        }
        changeArrowDrawable2(commodity.getStatus() == 3);
    }

    /**
     * 触摸的拦截，配合点击功能的，只有一行时不处理
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("----------------88-->", " onTouchEvent()   item.getStatus() = " + commodity.getStatus() + "  maxLine = " + getMaxLines() + "  name = " + commodity.getCommodityName());
        // Returning false for one-line tags skips TextView's handling, so the click listener never
        // fires and the status cannot toggle. super.onTouchEvent is what dispatches the click to
        // toggleStatus.
        if (commodity.getTotalTagLine() == 1) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 记录标签总行数，只有一行时去掉箭头图标，并默认显示一行
     */

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The line count is read before setMaxLines(1), so the stored total reflects the text as
        // it was laid out; a single line also loses the arrow.
        int lineCount = getLineCount();
        commodity.setTotalTagLine(lineCount);
        if (lineCount <= 1) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        setMaxLines(1);
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setData(Commodity commodity) {
        // A pre-draw listener still pending from an earlier bind of this recycled view is kept in
        // the view tag and removed here. Otherwise it would later reset this view's arrow and line
        // limit using the previous commodity's data.
        Object tag = getTag(R.id.change_tag_id);
        if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
            getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
        }
        this.commodity = commodity;
        // Cached text means this commodity was built before, so its stored line count decides
        // between the arrow for its status and a plain single line.
        if (commodity.getTagStr() != null) {
            setVisibility(View.VISIBLE);
            setText(commodity.getTagStr());
            if (commodity.getTotalTagLine() > 1) {
                changeArrowDrawable2(commodity.getStatus() == 3);
            } else {
                setMaxLines(1);
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            Log.e("----------------88-->", " 使用保存的数据 totalLine = " + commodity.getTotalTagLine() + "  maxLine = " + getMaxLines() + "  name = " + commodity.getCommodityName() + "  str = " + commodity.getTagStr());
            return;
        }
        List<CommodityTag> listTagList = commodity.getListTagList();
        if (listTagList == null || listTagList.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The line limit is lifted so the pre-draw pass counts every wrapped line of the new text.
        setMaxLines(Integer.MAX_VALUE);
        StringBuffer buffer = new StringBuffer();
        // Tags are joined with two spaces, and each tag's span offsets are recorded. For names A
        // and BC, A covers 0 to 1 and BC covers 3 to 5 of the joined text.
        for (int i = 0; i < listTagList.size(); i++) {
            if (i != 0) {
                buffer.append("  ");
            }
            listTagList.get(i).setTagNameStart(buffer.toString().length());
            buffer.append(listTagList.get(i).getTagName());
            listTagList.get(i).setTagNameEnd(buffer.toString().length());
        }
        SpannableString spannableString = new SpannableString(buffer.toString());
        for (int i = 0; i < listTagList.size(); i++) {
            // parseColor throws on a string it cannot parse, so every tag in the list needs a
            // valid colour.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(listTagList.get(i).getTagBgColor()));
            spannableString.setSpan(span, listTagList.get(i).getTagNameStart(), listTagList.get(i).getTagNameEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        commodity.setTagStr(spannableString);
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it runs only once; returning true lets
                // this frame draw.
                getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = getLineCount();
                commodity.setTotalTagLine(lineCount);
                if (commodity.getTotalTagLine() > 1) {
                    changeArrowDrawable2(commodity.getStatus() == 3);
                } else {
                    setMaxLines(1);
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // This final call leaves one line shown whichever branch ran.
                setMaxLines(1);
                return true;
            }
        };
        // The listener is kept in the tag so the next setData can remove it if it has not run yet.
        setTag(R.id.change_tag_id, preDrawListener);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        //直接设置为折叠的
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down);
        BottomAlignedDrawable bottomAlignedDrawable = new BottomAlignedDrawable(drawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        bottomAlignedDrawable.setBounds(0, -5, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setCompoundDrawables(null, null, bottomAlignedDrawable, null);
        setText(spannableString);
    }

}
