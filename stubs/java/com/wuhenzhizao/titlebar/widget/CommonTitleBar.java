// Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar): a title bar with a left button, a centre title and a right text or custom view.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;

public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_BUTTON = 2;
    private static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerTextView;
    private final TextView rightTextView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the left image, centre text, right text and right custom view attributes are read
        // here; the library's other attributes, such as the title bar and status bar colours, are
        // ignored by this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int leftImage = a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
        if (leftImage != 0) {
            ImageView left = new ImageView(context);
            left.setImageResource(leftImage);
            left.setPadding(pad, pad, pad, pad);
            left.setOnClickListener(v -> report(v, ACTION_LEFT_BUTTON));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_START);
            addView(left, lp);
        }
        centerTextView = new TextView(context);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        centerTextView.setTextSize(18);
        centerTextView.setSingleLine(true);
        LayoutParams clp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, clp);
        // The right text view is always added, and the custom view too when one is given, whereas
        // the library shows only the one that its rightType attribute picks.
        rightTextView = new TextView(context);
        rightTextView.setText(a.getString(R.styleable.CommonTitleBar_rightText));
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setOnClickListener(v -> report(v, ACTION_RIGHT_TEXT));
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_END);
        addView(rightTextView, rlp);
        int customLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        if (customLayout != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(customLayout, this, false);
            LayoutParams vlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            vlp.addRule(ALIGN_PARENT_END);
            addView(rightCustomView, vlp);
        }
        a.recycle();
    }

    /** A title bar is one row high, whatever its layout asks. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void report(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
