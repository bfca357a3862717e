/*
 * An EditText that shows a clear icon as its right compound drawable while it holds text, and
 * empties itself when a touch is released over that icon. init loads the icon, then registers the
 * view as its own focus listener and text watcher. Both callbacks go through setClearIcon, which
 * swaps only the right drawable, and onTouchEvent treats a non-null right drawable as the sign
 * that the icon is showing.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyvitec.fresh_arrive.R;

public class ClearEditTextView extends EditText implements View.OnFocusChangeListener, TextWatcher {
    //定义清除按钮的图片
    private Drawable clearIcon;
    public ClearEditTextView(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        //初始化
        init();
    }

    private void init(){
        //加载清除按钮的图片
        clearIcon = getResources().getDrawable(R.drawable.input_delete_icon);
        // setCompoundDrawables draws each drawable at its own bounds, so without these intrinsic
        // bounds the icon would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        //默认设置隐藏图标
        setClearIcon(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面的内容改变监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模仿它
     * 当我们按下的位置在清除按钮的范围内时，就清空输入的内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null){
            if (event.getAction() == MotionEvent.ACTION_UP){
                // The hit box is the icon's width ending at the right padding, centred vertically.
                // With width 300, right padding 10 and a 40-px icon, x must lie between 250 and
                // 290; with height 100, y must lie between 30 and 70.
                boolean isClean = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) &&
                        event.getX() < (getWidth() - getPaddingRight());
                boolean isInnerheight = event.getY() > ((getHeight() - clearIcon.getIntrinsicHeight())/2) &&
                        event.getY() < ((getHeight() + clearIcon.getIntrinsicHeight())/2);
                //判断点击的范围是否合理
                if (isClean && isInnerheight){
                    // Clearing fires onTextChanged with empty text, which hides the icon again.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图像的显示与否
     */
    private void setClearIcon(boolean isShow){
        Drawable right = isShow ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    /**
     * 获得焦点后，如果输入内容非空则显示删除图标
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus){
        if (hasFocus){
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 监听输入框改变的方法，目的是在输入内容的时候显示删除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // This method also overrides TextView's protected onTextChanged, so the super call keeps
        // TextView's own handling, and the icon update can run twice per edit with the same
        // result.
        super.onTextChanged(s, start, before, count);
        setClearIcon(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
