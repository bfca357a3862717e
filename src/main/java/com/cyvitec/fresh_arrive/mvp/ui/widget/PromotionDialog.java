/*
 * Shows a full-width sheet at the bottom of the screen that describes a promotion: a title, a rule
 * heading, remark lines and a list of rules. The Builder passes the PromotionBean and the confirm
 * and close listeners to a private constructor. onCreate inflates the layout, sets the window's
 * gravity and width, and then calls bindViews to fill the views and wire both buttons. When no
 * promotion is set, only the buttons are wired and the layout's text stays as it is. Neither
 * button dismisses the dialog by itself; the listeners handle that.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.PromotionBean;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.MzAdapter;

import java.util.Objects;

public class PromotionDialog extends Dialog
{
    private final ConfirmListener confirmListener;
    private final CloseListener closeListener;
    private PromotionBean promotion;
    /**
     * Kept so bindViews can build the list's layout manager.
     */
    private Context context;
    private MzAdapter adapter;

    private PromotionDialog(@NonNull Context context, PromotionBean promotion, ConfirmListener confirmListener, CloseListener closeListener)
    {
        super(context, R.style.PromotionDialogStyle);
        this.closeListener = closeListener;
        this.confirmListener = confirmListener;
        this.promotion = promotion;
        this.context = context;
    }

    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    private void bindViews()
    {
        ImageView close = findViewById(R.id.promotion_close);
        TextView confirm = findViewById(R.id.promotion_confirm);
        RecyclerView recyclerView = findViewById(R.id.promotion_list);
        TextView promotionTitle = findViewById(R.id.title_view);
        TextView promotionName = findViewById(R.id.promotion_name);
        TextView promotionRemark =findViewById(R.id.promotion_remark);

        if (promotion != null)
        {
            // The title is replaced by the type name only for promotion type 34; other types keep
            // the layout's title.
            if (promotion.getPromotionType() == 34)
            {
                promotionTitle.setText(promotion.getPromotionTypeName());
            }
            // The rule heading is the type name followed by a fixed label suffix.
            promotionName.setText(promotion.getPromotionTypeName() + "规则:");
            String str = "";
            // Each remark is followed by a newline, so the remarks a and b become a, newline, b,
            // newline, ending in a line break. A null list clears the text instead.
            if (promotion.getRemarkList() != null)
            {
                for (String remark : promotion.getRemarkList())
                {
                    str += remark + "\n";
                }
                promotionRemark.setText(str);
            } else
            {
                promotionRemark.setText("");
            }
            recyclerView.setHasFixedSize(true);
            // Scroll listeners are cleared before the new layout manager and adapter are attached.
            recyclerView.clearOnScrollListeners();
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
            // Creates a new MzAdapter over the rule list each time the views are bound.
            adapter = new MzAdapter(promotion.getRuleList());
            recyclerView.setAdapter(adapter);
        }
        confirm.setOnClickListener((v) -> onConfirmClick(v));
        close.setOnClickListener((v) -> onCloseClick(v));
    }

    /**
     * Throws a NullPointerException with a fixed message when setConfirmListener was never called.
     * The close handler below follows the same rule for setCloseListener.
     */
    private void onConfirmClick(View v)
    {
        ConfirmListener listener = this.confirmListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(v);
    }

    private void onCloseClick(View v)
    {
        CloseListener listener = this.closeListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(v);
    }

    public boolean isDialogShowing()
    {
        return isShowing() ? true : false;
    }

    public PromotionDialog showDialog()
    {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion);
        Window window = getWindow();
        // 80 is Gravity.BOTTOM, so the sheet sits against the bottom edge.
        window.setGravity(80);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The window spans the full display width in pixels, in either orientation.
        p.width = d.getWidth();
        window.setAttributes(p);
        bindViews();
    }

    /**
     * The setters can be called in any order. build passes null for anything left unset, and each
     * button's click handler needs its listener.
     */
    public static class Builder
    {
        private Context context;
        private PromotionBean promotion;
        private ConfirmListener confirmListener;
        private CloseListener closeListener;

        private Builder(Context context)
        {
            this.context = context;
        }

        public PromotionDialog build()
        {
            return new PromotionDialog(this.context, this.promotion, this.confirmListener, this.closeListener);
        }

        public Builder setPromotion(PromotionBean promotion)
        {
            this.promotion = promotion;
            return this;
        }

        public Builder setCloseListener(CloseListener closeListener)
        {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener)
        {
            this.confirmListener = confirmListener;
            return this;
        }
    }

    public static abstract interface CloseListener
    {
        public abstract void onClick(View paramView);
    }

    public static abstract interface ConfirmListener
    {
        public abstract void onClick(View paramView);
    }
}
