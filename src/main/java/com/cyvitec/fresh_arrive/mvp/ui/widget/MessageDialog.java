/*
 * Centred dialog showing a title, a scrollable message and one button that only dismisses it.
 * Texts given to the constructor are applied in onCreate, and a null text keeps whatever the
 * layout defines. After the first layout the scroll area is capped at half the screen height.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;

public class MessageDialog extends Dialog {

    private String title;
    private String content;
    private String confirmText;

    public MessageDialog(@NonNull Context context, String title, String content, String confirmText) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    /**
     * Texts are applied here rather than in the constructor because the views exist only after
     * setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);

        TextView titleTv = findViewById(butterknife.R.id.title);
        if (title != null) {
            titleTv.setText(title);
        }

        TextView contentTv = findViewById(R.id.content);
        if (content != null) {
            contentTv.setText(content);
        }

        TextView positiveBtn = findViewById(R.id.positive_button);
        if (confirmText != null) {
            positiveBtn.setText(confirmText);
        }
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dismiss();
            }
        });

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(null);   // 取消dialog背景

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is the display width minus 60 dp, leaving 30 dp on each side once centred.
        layoutParams.width = display.getWidth() - ScreenUtils.dip2px(getContext(), 60);
        dialogWindow.setAttributes(layoutParams);

        final ScrollView scrollView = findViewById(R.id.scroll_view);

        // 监听布局变化
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself first so it runs only once and the height change below does not
                // trigger it again.
                scrollView.removeOnLayoutChangeListener(this);

                int contentViewHeight = v.getHeight();
                // E.g. on a 2000 px tall screen the cap is 1000 px; a content height of 1400 px is
                // cut to 1000 and scrolls, while 800 px is left as it is.
                int maxHeight = (int) (ScreenUtils.getScreenHeight(v.getContext()) * 0.5);
                // 是否超过最大规定高度
                if (contentViewHeight > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    scrollView.setLayoutParams(layoutParams);
                }
            }
        });
    }

}
