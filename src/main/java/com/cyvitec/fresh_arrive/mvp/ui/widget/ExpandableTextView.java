/*
 * Shows a text either collapsed or expanded, with the last visible line moved into a clickable
 * toggle view that carries the expand or collapse icon. setText passes through applyText to
 * setExpand, which sets the icon, notifies the listener only when the state changes, and then
 * calls updateText. updateText lays out the full text first and splits it once the line count is
 * known.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.efs.sdk.base.core.util.Log;

public class ExpandableTextView extends ConstraintLayout {
    private boolean expanded = false;
    private Drawable collapseIcon;
    private Drawable expandIcon;
    private float textSize;
    private int textColor;
    private int maxLines;
    private int collapsedLines;
    private TextView contentView;
    private ClickRightTextView toggleView;
    private OnExpandListener listener;
    private SpannableString fullText;  //完整的文本
    private SpannableString lastLineText;   //最后一行的文本
    private SpannableString collapsedText;  //折叠的文本

    public interface OnExpandListener {
        void onExpandChanged(boolean isExpanded);
    }

    /**
     * 更新显示的文字信息
     */
    private void updateText(){
        contentView.setText(fullText);
        // Line count and layout exist only after the view has been laid out, so the split runs in
        // a posted task rather than straight after setText.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                //获取总的行数
                maxLines = contentView.getLineCount();
                Log.e("------------------------88---> maxLines = " + maxLines+"  showLines = "+collapsedLines + "  name = te");
                // Text that fits within collapsedLines needs no toggle, so the content view simply
                // takes all its lines.
                if (maxLines <= collapsedLines){
                    //不可以折叠的
                    toggleView.setVisibility(GONE);
                    contentView.setLines(contentView.getLineCount());
                }else{
                    //可以折叠
                    toggleView.setVisibility(VISIBLE);
                    //获取当前控件的所有行数显示的
                    Layout layoutSet = contentView.getLayout();
                    if (expanded){
                        //去掉最后一行的文字，然后下面显示，用于收起
                        int lastStartOffset = layoutSet.getLineStart(maxLines - 1);//获取最后一行的开头
                        int lastEndOffset = layoutSet.getLineEnd(maxLines - 1);//获取最后一行的结束
                        // subSequence of a SpannableString returns a SpannableString, so the cast
                        // holds and the line keeps its spans.
                        lastLineText = (SpannableString)fullText.subSequence(lastStartOffset,lastEndOffset);//获取完整文字的最后一行
                        contentView.setLines(maxLines-1);
                        toggleView.setMaxLines(2);
                        toggleView.setText(lastLineText);
                    }else{
                        contentView.setLines(collapsedLines - 1);
                        int lineStart = layoutSet.getLineStart(collapsedLines - 1);//获取折叠后最后一行的开头
                        int lineEnd = layoutSet.getLineEnd(collapsedLines - 1); //获取折叠后最后一行的结束
                        collapsedText = (SpannableString) fullText.subSequence(lineStart,lineEnd);
                        toggleView.setMaxLines(1);
                        toggleView.setText(collapsedText);
                    }
                }
            }
        });
    }

    //应用文字信息展开和收起
    private void applyText(SpannableString text, boolean expand) {
        fullText = text;
        setExpand(expand);
    }

    private void setExpand(boolean expand) {
        if (expand){
            toggleView.setCompoundDrawables(null,null,collapseIcon,null);
        }else{
            toggleView.setCompoundDrawables(null,null,expandIcon,null);
        }

        // setText passes the current state, so setting new text redraws the view without calling
        // the listener.
        if (expanded != expand){
            if (listener != null) {
                listener.onExpandChanged(expand);
            }
            expanded = expand;
        }
        updateText();
    }

    //设置文字颜色
    private void setTextColor(int color){
        textColor = color;
        contentView.setTextColor(color);
        toggleView.setTextColor(color);
    }

    private void setTextSize(float size){
        textSize = size;
        // The size is in pixels and is applied to both views, so the line moved into the toggle
        // matches the rest of the text.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setText(SpannableString text){
        applyText(text,expanded);
    }

    protected ExpandableTextView() {
        super(null);
    }
}
