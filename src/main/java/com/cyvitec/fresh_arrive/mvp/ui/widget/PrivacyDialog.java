/*
 * Shows a modal privacy-consent dialog whose body is one of two fixed texts, chosen by
 * useNewPolicy. The user-agreement and privacy titles in the body become clickable spans that open
 * web pages through HtmlActivity. The positive and negative buttons route to listeners the caller
 * supplies, and the dialog does not dismiss itself. A Builder sets the button texts and listeners,
 * the Activity that launches the pages and the text variant, then passes everything to the private
 * constructor.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;

import java.util.Objects;

public class PrivacyDialog extends Dialog {

    private final String title;
    private final String message;
    private final String positiveText;
    private final OnPositiveClickListener positiveListener;
    private final String negativeText;
    private final OnNegativeClickListener negativeListener;

    private int buttonStyle;
    private int pageStyle;
    private Context context;
    private int linkStyle;
    private boolean centered;
    private boolean cancelable;
    private Activity activity;
    /**
     * When true, the dialog shows the full first-time notice with its short title. When false, it
     * shows the brief re-read prompt with a two-line title.
     */
    private boolean useNewPolicy;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface OnPositiveClickListener {

        void onClick(View view);

    }

    public interface OnNegativeClickListener {

        void onClick(View view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        Button btnPositive = (Button) findViewById(R.id.btnConfirm);
        Button btnNegative = (Button) findViewById(R.id.btnNegative);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        // positiveText and negativeText must be non-null because isEmpty is called on them. An
        // empty string keeps the layout's button labels.
        if (!positiveText.isEmpty()) {
            btnPositive.setText(positiveText);
        }
        if (!negativeText.isEmpty()) {
            btnNegative.setText(negativeText);
        }
        btnPositive.setOnClickListener(v -> {
            onPositiveClick(v);
        });
        btnNegative.setOnClickListener(v -> {
            onNegativeClick(v);
        });
        String messageTxt = "";
        // The title and body are set together, so each variant's body always appears with its own
        // title.
        if (useNewPolicy) {
            tvTitle.setText("温馨提示");
            messageTxt = "亲爱的用户，感谢您信任并使用绿源优选app！\n　　我们依据最新法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享、转让、公开和保护。请您仔细阅读《绿源优选用户协议》和《隐私政策》,并确认了解我们对您的个人信息处理原则。\n说明如下：\n我们将通过\"隐私政策\"向您说明：\n1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话等）。\n2、您可以对上述信息进行访问、更正、删除，我们也将提供专门的个人信息保护联系方式。\n3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。";
        } else {
            tvTitle.setText("您的隐私我们将充分的尊重\n并予以最严格的保护措施，请您放心");
            messageTxt = "亲爱的用户，您可以再次阅读《绿源优选用户协议》、《隐私协议》，如您同意我们的政策内容后，您可继续使用绿源优选app。";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(messageTxt);
        // Both body variants contain exactly two 《 marks. The first marks the user agreement title
        // and the last marks the privacy title, so any edit to either text must keep these offsets
        // and span lengths in step.
        int xy = messageTxt.indexOf("《");
        ClickableSpan clickableSpan0 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page with the Activity from setContext, not with the dialog's own
                // context.
                HtmlActivity.launchNoCheckLogin(activity, "http://static.freshmart.example/agreement/serviceAgreement.html", true, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling first, then the color and underline are
                // overridden: links are drawn in a fixed green with no underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00C580"));
                ds.setUnderlineText(false);
            }
        };
        // 用户协议书名号连同书名共 10 个字符
        spannableStringBuilder.setSpan(clickableSpan0, xy, xy + 10, 0);
        // lastIndexOf finds the second 《, so this span covers the privacy title in either variant.
        int y = messageTxt.lastIndexOf("《");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.launchNoCheckLogin(activity, "http://static.freshmart.example/agreement/privacyAgreement.html", true, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00C580"));
                ds.setUnderlineText(false);
            }
        };
        // 隐私书名号连同书名共 6 个字符
        spannableStringBuilder.setSpan(clickableSpan1, y, y + 6, 0);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans when the text is set.
        tvMessage.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Adds 1px to each line's height, then multiplies it by 1.5.
        tvMessage.setLineSpacing(1f, 1.5f);
        if (centered) {
            tvMessage.setGravity(Gravity.CENTER);
        }
    }

    private void onPositiveClick(View view) {
        // If no listener is set, the tap throws a NullPointerException.
        Objects.requireNonNull(this.positiveListener, "clicklistener is not null");
        this.positiveListener.onClick(view);
    }

    private void onNegativeClick(View view) {
        Objects.requireNonNull(this.negativeListener, "clicklistener is not null");
        this.negativeListener.onClick(view);
    }

    public boolean isDialogShowing() {
        if (isShowing()) {
            return true;
        }
        return false;
    }

    public PrivacyDialog showDialog() {
        show();
        return this;
    }

    public static class Builder {

        private String title;
        private String message;
        private String positiveText;
        private OnPositiveClickListener positiveListener;
        private String negativeText;
        private OnNegativeClickListener negativeListener;
        private int buttonStyle;
        private int pageStyle;
        private Context context;
        private int linkStyle;
        private boolean centered;
        private boolean cancelable;
        private Activity activity;
        private boolean useNewPolicy;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Fields that have no setter keep their defaults of null, 0 or false.
         */
        public PrivacyDialog build() {
            return new PrivacyDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener, buttonStyle, pageStyle, linkStyle, centered, cancelable, activity, useNewPolicy);
        }

        /**
         * Stores the Activity passed to HtmlActivity when a link is tapped. The builder's Context
         * is set separately, through newBuilder.
         */
        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Sets useNewPolicy: true shows the full first-time notice and false shows the short
         * re-read prompt.
         */
        public Builder setFirstPrompt(boolean useNewPolicy) {
            this.useNewPolicy = useNewPolicy;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnNegativeClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnPositiveClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }
    }

    /**
     * The int style values are boxed into Integer here and unboxed when they are stored in the int
     * fields.
     */
    private PrivacyDialog(@NonNull Context context, String title, String message, String positiveText, OnPositiveClickListener positiveListener, String negativeText, OnNegativeClickListener negativeListener, Integer buttonStyle, Integer pageStyle, Integer linkStyle, boolean centered, boolean cancelable, Activity activity, boolean useNewPolicy) {
        super(context, R.style.dialog);
        this.title = title;
        this.message = message;
        this.context = context;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
        this.buttonStyle = buttonStyle;
        this.pageStyle = pageStyle;
        this.linkStyle = linkStyle;
        this.centered = centered;
        this.cancelable = cancelable;
        this.activity = activity;
        this.useNewPolicy = useNewPolicy;
    }
}
