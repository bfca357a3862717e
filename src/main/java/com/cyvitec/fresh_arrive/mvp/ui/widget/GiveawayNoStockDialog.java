/*
 * Shows a centered dialog that lists CommoditiesOrderBean entries through GiveawayNoStockAdapter.
 * Builder collects the context, the orders and an AmountListener, and build passes them to the
 * private constructor. showDialog shows the result and returns it. The views are inflated and
 * wired in onCreate, which the platform runs on first show, so the orders must already be set by
 * then. Confirm dismisses and reports true and 0.0 to the callback; cancel and close only dismiss.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.permissionutils.R;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesOrderBean;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.GiveawayNoStockAdapter;

import java.util.List;

/**
 * <pre>
 *     desc    :  赠品无货通知
 * </pre>
 */

public class GiveawayNoStockDialog extends Dialog {

    /**
     * May be null; confirm checks it before calling.
     */
    private final AmountListener callback;

    /**
     * Must be non-null by onCreate, which reads its size and hands it to the adapter.
     */
    private List<CommoditiesOrderBean> orders;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private void initViews() {
        TextView confirmView = findViewById(R.id.confirm);
        TextView cancelView = findViewById(R.id.cancel);
        ImageView closeView = findViewById(R.id.tv_close);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // More than five orders cap the list at half the screen height, for example 960 px on a
        // 1920 px screen. Five or fewer keep the layout's height.
        if (orders.size() > 5) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GiveawayNoStockAdapter adapter = new GiveawayNoStockAdapter(orders);
        int color = getContext().getResources().getColor(R.color.divider_color);
        // Adds a divider of size 1 with margin 1 in divider_color between rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(getContext()).setOrientation(3).setColor(color).setMargin(1).setSize((float) 1.0).build());
        recyclerView.setAdapter(adapter);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs after the dialog has been
                // dismissed.
                dismiss();
                if (callback != null) {
                    callback.onAmountChanged(true, 0.0);
                }
            }
        });

        // 取消
        cancelView.setOnClickListener(this::onCancelClick);

        // 关闭
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    // 关闭
    private void onCloseClick(View view) {
        dismiss();
    }


    /**
     * Shows this dialog and returns it, so display can be chained after build.
     */
    public GiveawayNoStockDialog showDialog() {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giveaway_no_stock);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private GiveawayNoStockDialog(@NonNull Context context, List<CommoditiesOrderBean> orders, AmountListener callback) {
        super(context, R.style.CenterDialogStyle);
        this.callback = callback;
        this.orders = orders;
    }


    public static class Builder {
        private Context context;
        private AmountListener callback;
        private List<CommoditiesOrderBean> orders;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Any setter that was not called leaves its value null. A null orders list fails once
         * onCreate reads its size.
         */
        public GiveawayNoStockDialog build() {
            return new GiveawayNoStockDialog(context, orders, callback);
        }

        public Builder setCallback(AmountListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setOrders(List<CommoditiesOrderBean> orders) {
            this.orders = orders;
            return this;
        }
    }

}
